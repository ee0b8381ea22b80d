/*
 * Immutable pair of strings. The fields are public final and the getters return the same
 * references, so field access and getter access always agree.
 */
package unnamed;

/**
 * A speed ready to show: the number as text and its unit label.
 */
public final class FormattedSpeed {

    public final String value;
    public final String unit;

    public FormattedSpeed(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
