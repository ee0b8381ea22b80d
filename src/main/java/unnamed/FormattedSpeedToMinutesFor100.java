/*
 * Holds a formatted speed text together with its suffix as an immutable value; the constructor
 * rejects null for either part, and equality, hashing and the string form are all built from both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FormattedSpeedToMinutesFor100 {

    public final String formatted;

    public final String suffix;

    public FormattedSpeedToMinutesFor100(String formatted, String suffix) {
        // Both checks throw before any field is set, so hashCode can call hashCode on either field
        // without a null test.
        Intrinsics.checkNotNullParameter(formatted, "formatted");
        Intrinsics.checkNotNullParameter(suffix, "suffix");

        this.formatted = formatted;
        this.suffix = suffix;
    }

    public final String getFormatted() {
        return this.formatted;
    }

    public final String getSuffix() {
        return this.suffix;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormattedSpeedToMinutesFor100)) {
            return false;
        }
        FormattedSpeedToMinutesFor100 speed = (FormattedSpeedToMinutesFor100) other;
        return Intrinsics.areEqual(this.formatted, speed.formatted) && Intrinsics.areEqual(this.suffix, speed.suffix);
    }

    @Override
    public int hashCode() {
        return this.formatted.hashCode() * 31 + this.suffix.hashCode();
    }

    @Override
    public String toString() {
        return "FormattedSpeedToMinutesFor100(formatted=" + this.formatted + ", suffix=" + this.suffix + ")";
    }
}
