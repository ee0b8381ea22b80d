/*
 * Merge rules for pairs of numeric strings: each static method parses both strings, combines the
 * two numbers and formats the result back to a string, and the MergeRule field after each method
 * wraps it as a lambda. Unparsable input throws NumberFormatException, and float results print in
 * Float's format, so adding 1 and 2 as floats gives "3.0".
 */
package unnamed;

public class MergeRules {

    /**
     * Integer overflow wraps around: "2147483647" plus "1" gives "-2147483648".
     */
    public static String addInts(String firstValue, String secondValue) {
        Integer first = Integer.valueOf(firstValue);
        Integer second = Integer.valueOf(secondValue);
        int sum = first + second;
        return String.valueOf(sum);
    }

    public static MergeRule addIntegers = (firstValue, secondValue) -> addInts(firstValue, secondValue);

    public static String maxInts(String firstValue, String secondValue) {
        return String.valueOf(Math.max(Integer.parseInt(firstValue), Integer.parseInt(secondValue)));
    }

    public static MergeRule maxIntegers = (firstValue, secondValue) -> maxInts(firstValue, secondValue);

    public static String minInts(String firstValue, String secondValue) {
        return String.valueOf(Math.min(Integer.parseInt(firstValue), Integer.parseInt(secondValue)));
    }

    public static MergeRule minIntegers = (firstValue, secondValue) -> minInts(firstValue, secondValue);

    public static String averageInts(String firstValue, String secondValue) {
        Float first = Float.valueOf(firstValue);
        Float second = Float.valueOf(secondValue);
        float sum = first + second;
        // The cast binds before the division, so the float sum is truncated first and then halved
        // with integer division: 3 and 4 give 7 then 3; 1.5 and 2.5 give 4 then 2; -3 and -4 give
        // -7 then -3.
        int average = (int) sum / 2;
        return String.valueOf(average);
    }

    public static MergeRule averageIntegers = (firstValue, secondValue) -> averageInts(firstValue, secondValue);

    public static String addFloatValues(String firstValue, String secondValue) {
        Float first = Float.valueOf(firstValue);
        Float second = Float.valueOf(secondValue);
        float sum = first + second;
        return String.valueOf(sum);
    }

    public static MergeRule addFloats = (firstValue, secondValue) -> addFloatValues(firstValue, secondValue);

    /**
     * If either input parses to NaN, Math.max and Math.min return NaN, which prints as "NaN".
     */
    public static String maxFloatValues(String firstValue, String secondValue) {
        return String.valueOf(Math.max(Float.parseFloat(firstValue), Float.parseFloat(secondValue)));
    }

    public static MergeRule maxFloats = (firstValue, secondValue) -> maxFloatValues(firstValue, secondValue);

    public static String minFloatValues(String firstValue, String secondValue) {
        return String.valueOf(Math.min(Float.parseFloat(firstValue), Float.parseFloat(secondValue)));
    }

    public static MergeRule minFloats = (firstValue, secondValue) -> minFloatValues(firstValue, secondValue);

    public static String averageFloatValues(String firstValue, String secondValue) {
        Float first = Float.valueOf(firstValue);
        Float second = Float.valueOf(secondValue);
        float sum = first + second;
        // Keeps the fraction: 3 and 4 give "3.5".
        float average = sum / 2;
        return String.valueOf(average);
    }

    public static MergeRule averageFloats = (firstValue, secondValue) -> averageFloatValues(firstValue, secondValue);

    /**
     * Keeps the first value and ignores the second without parsing either, so a non-numeric first
     * value passes through unchanged.
     */
    public static String identity(String firstValue, String secondValue) {
        return firstValue;
    }

    public static MergeRule identityOperator = (firstValue, secondValue) -> identity(firstValue, secondValue);
}
