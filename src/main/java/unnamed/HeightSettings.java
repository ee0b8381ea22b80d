/*
 * Holds a height as two ints. By default primaryValue is 170 in centimetres. normalizeToFeetInches
 * turns it into feet in primaryValue and inches in secondaryValue. readStoredHeight expects that
 * feet and inches form and yields centimetres clamped to 100..250, so it should only follow
 * normalization.
 */
package unnamed;

public class HeightSettings {
    public int primaryValue;
    public int secondaryValue = 0;

    public HeightSettings() {
        primaryValue = 170;
    }

    /**
     * Unit 1 gets 8 and any other unit 250, the same upper bound readStoredHeight clamps to.
     */
    public static int maxForUnit(int unit) {
        if (unit == 1) {
            return 8;
        } else {
            return 250;
        }
    }

    public static int minForUnit(int unit) {
        if (unit == 1) {
            return 3;
        } else {
            return 100;
        }
    }

    public int getPrimaryValue() {
        return primaryValue;
    }

    public int getSecondaryValue() {
        return secondaryValue;
    }

    public void setPrimaryValue(int value) {
        primaryValue = value;
    }

    public void setSecondaryValue(int value) {
        secondaryValue = value;
    }

    /**
     * Total inches are primary*12+secondary (5 and 7 give 67). They are passed to
     * UnitFormatter.toCentimeters, truncated to int, then raised to at least 100 and capped at
     * 250.
     */
    public final int readStoredHeight() {
        return Math.min(
                Math.max((int) UnitFormatter.getInstance().toCentimeters(primaryValue * 12 + secondaryValue),
                        100),
                250);
    }

    public void normalizeToFeetInches() {
        // centimetres to inches, then to feet
        float totalFeet = primaryValue * 0.3937008F / 12.0f;
        primaryValue = (int) totalFeet;
        // Example: 170 gives 5.5774 feet, so primary is 5 and inches are (0.5774*12+0.5)
        // truncated, which is 7.
        secondaryValue = (int) ((totalFeet - primaryValue) * 12 + 0.5f);
        // Rounding can reach 12 inches (5.97 feet gives 12.14, truncated to 12), which is carried
        // into one more foot.
        if (secondaryValue == 12) {
            primaryValue++;
            secondaryValue = 0;
        }
    }

    public void loadDefault() {
        // Replaces the feet value with clamped centimetres, so the pair is back in the centimetre
        // form.
        primaryValue = readStoredHeight();
        secondaryValue = 0;
    }

    public int getHeight() {
        return readStoredHeight();
    }

    @Override
    public String toString() {
        return "HeightModel{primary = " + primaryValue + ", secondary = " + secondaryValue + '}';
    }
}
