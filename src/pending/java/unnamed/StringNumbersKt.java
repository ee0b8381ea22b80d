package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parsing helpers that return null instead of throwing on bad input. The Int and Long versions
 * follow the same steps.
 */
public class StringNumbersKt extends NumericStringsKt {

    public static final Void throwNumberFormat(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        throw new NumberFormatException("Invalid number format: '" + input + "'");
    }

    /**
     * Parses the string as an [Int] number and returns the result
     * or `null` if the string is not a valid representation of a number.
     */
    public static Integer toIntOrNull(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        // Parses in base 10.
        return toIntOrNull(s, 10);
    }

    /**
     * Parses the string as an [Int] number and returns the result
     * or `null` if the string is not a valid representation of a number.
     */
    public static final Integer toIntOrNull(String s, int radix) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        RadixChecks.checkRadix(radix);

        int length = s.length();
        // An empty string returns null; it is never parsed as zero.
        if (length == 0) return null;

        int i = 0;
        boolean negative = false;
        // Digits are summed as a negative number, so Integer.MIN_VALUE fits even though its
        // positive form does not. A positive result may reach only -limit.
        int limit = -2147483647;

        char firstChar = s.charAt(0);
        // Only characters that sort below '0', such as '+' and '-', can be a sign. A lone "+" or
        // "-" returns null.
        if (Intrinsics.compare(firstChar, '0') < 0) {
            if (length == 1) return null;

            if (firstChar == '-') {
                negative = true;
                limit = Integer.MIN_VALUE;
            } else if (firstChar != '+')
                return null;

            i = 1;
        }
        // This is a first threshold. The first time result falls below it, it is replaced once by
        // limit / radix. Falling below that value returns null before the multiply can overflow.
        int limitBeforeMul = -59652323;
        int result = 0;

        for (; i < length; i++) {
            int digit = kotlin.text.a.b(s.charAt(i), radix);
            if (digit < 0) return null;
            if (result < limitBeforeMul) {
                if (limitBeforeMul == -59652323) {
                    limitBeforeMul = limit / radix;
                    if (result < limitBeforeMul) return null;
                } else {
                    return null;
                }
            }
            result *= radix;
            // This checks the subtract before doing it. For "2147483648" the last step gives
            // -2147483640, which is below -2147483647 + 8, so the result is null.
            if (result < limit + digit) return null;
            result -= digit;
        }
        // For example, "-128" builds 0, -1, -12, -128 and is returned as is.
        return negative ? result : -result;
    }

    /**
     * Parses the string as a [Long] number and returns the result
     * or `null` if the string is not a valid representation of a number.
     */
    public static Long toLongOrNull(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        return toLongOrNull(s, 10);
    }

    /**
     * Parses the string as a [Long] number and returns the result
     * or `null` if the string is not a valid representation of a number.
     */
    public static final Long toLongOrNull(String s, int radix) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        RadixChecks.checkRadix(radix);

        int length = s.length();
        if (length == 0) return null;

        char firstChar = s.charAt(0);
        int i = 0;
        boolean negative = false;
        // Same scheme as the Int version, using the Long bounds.
        long limit = -9223372036854775807L;

        if (Intrinsics.compare(firstChar, '0') < 0) {
            if (length == 1) return null;
            if (firstChar == '-') {
                negative = true;
                limit = Long.MIN_VALUE;
            } else if (firstChar != '+')
                return null;

            i = 1;
        }

        long limitBeforeMul = -256204778801521550L;
        long result = 0;

        for (; i < length; i++) {
            int digit = kotlin.text.a.b(s.charAt(i), radix);
            if (digit < 0) return null;
            if (result < limitBeforeMul) {
                // The limit is computed once. A second crossing means overflow.
                if (limitBeforeMul == -256204778801521550L)
                    limitBeforeMul = limit / (long) radix;
                else
                    return null;
                // Check before multiplying
                if (result < limitBeforeMul)
                    return null;
            }
            result *= radix;
            if (result < limit + digit) return null;
            result -= digit;
        }

        return negative ? result : -result;
    }
}
