/*
 * Keeps values and intensities in step: setValue and setIntensity write one array and let
 * updateZone recompute the matching entry of the other through the subclass formulas. load and
 * setPercentMode rebuild whole arrays, and isDefault records whether the intensities still match
 * the defaults. Both arrays are fixed at the field count given to the constructor.
 */
package unnamed;

import android.os.Parcelable;

import java.util.Arrays;

/**
 * Training zones as two arrays indexed by zone field: the absolute values (beats per minute,
 * watts) and the intensities (percentages) they stand for. Subclasses give the formulas that turn
 * one into the other.
 */
public abstract class Zones implements Parcelable {

    public final int[] values;
    public final int[] intensities;
    /**
     * Turns false in load when a saved intensity differs from its default; the setters here leave
     * it as it is.
     */
    public boolean isDefault = true;
    public boolean percentMode = true;

    public Zones(int fieldCount) {
        this.values = new int[fieldCount];
        this.intensities = new int[fieldCount];
    }

    public abstract int intensityToValue(int index, boolean clip);

    public abstract int valueToIntensity(int index, boolean clip);

    /**
     * Recomputes every intensity from its value.
     */
    public abstract void updateIntensities();

    /**
     * Puts back the default zones and recomputes every value from them.
     */
    public abstract void updateValues();

    /**
     * With fromValue the field's intensity is computed (clipped) from its value; otherwise its
     * value is computed from its intensity.
     */
    public void updateZone(int index, boolean fromValue) {
        if (fromValue) {
            // Only the value-to-intensity direction is clipped; intensities set directly are
            // converted unclipped.
            intensities[index] = valueToIntensity(index, true);
        } else {
            values[index] = intensityToValue(index, false);
        }
    }

    /**
     * Takes saved intensities and computes the values from them. The zones stay default when the
     * saved intensities are the default ones.
     */
    public void load(int[] savedIntensities) {
        // Defaults are restored first so the loop below can compare the saved intensities against
        // them; a saved array shorter than the field count leaves the remaining fields at their
        // defaults.
        updateValues();
        boolean sameAsDefault = true;
        for (int i = 0; i < intensities.length && i < savedIntensities.length; i++) {
            // The comparison runs before the overwrite on the next line, because afterwards every
            // field would match: defaults {50, 60} and saved {50, 65} make isDefault false.
            if (intensities[i] != savedIntensities[i]) {
                sameAsDefault = false;
            }
            intensities[i] = savedIntensities[i];
            updateZone(i, false);
        }
        isDefault = sameAsDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Out of percent mode the absolute values are computed from the default zones; in percent
     * mode the intensities are computed from the values.
     */
    public void setPercentMode(boolean percentMode) {
        this.percentMode = percentMode;
        if (percentMode) {
            updateIntensities();
        } else {
            updateValues();
        }
    }

    /**
     * Sets a field's value (beats per minute, watts) and computes its intensity from it.
     */
    public void setValue(int index, int value) {
        values[index] = value;
        updateZone(index, true);
    }

    /**
     * Sets a field's intensity (percentage) and computes its value from it.
     */
    public void setIntensity(int index, int intensity) {
        intensities[index] = intensity;
        updateZone(index, false);
    }

    public int[] getZoneValues() {
        return values;
    }

    public void setZoneValues(int[] zoneValues) {
        // Copies only as many entries as both arrays hold; intensities and isDefault are not
        // recomputed here.
        System.arraycopy(zoneValues, 0, values, 0, Math.min(zoneValues.length, values.length));
    }

    public int[] getIntensityZones() {
        return intensities;
    }

    public void setIntensityZones(int[] zoneIntensities) {
        System.arraycopy(zoneIntensities, 0, intensities, 0, Math.min(zoneIntensities.length, intensities.length));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Zones)) {
            return false;
        }
        Zones zones = (Zones) other;
        // Compares only the two arrays, not the flags or the concrete subclass.
        return Arrays.equals(values, zones.values) && Arrays.equals(intensities, zones.intensities);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(values) + Arrays.hashCode(intensities);
    }
}
