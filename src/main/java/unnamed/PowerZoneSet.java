/*
 * Holds power training zones as two int arrays inherited from Zones, with one slot per
 * PowerZoneField. The intensities array holds percentages of ftp and the values array holds the
 * matching absolute values. Conversion is ftp × percent ÷ 100 one way and value × 100 ÷ ftp the
 * other, optionally clipped to 0–900 and 0–200. The min/max helpers bound each field by its
 * neighbours, so adjacent fields cannot overlap. The Parcel constructor reads the fields in the
 * same order that writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.power.PowerZone;
import com.torrodex.decathlonconnect.utils.power.PowerZoneField;

public class PowerZoneSet extends Zones {

    /**
     * Reference value for both conversions, 250 until setFtp changes it. setFtp only stores the
     * number and recomputes neither array.
     */
    public int ftp = 250;

    public PowerZoneSet() {
        super(PowerZoneField.values().length);
    }

    public int getIntensity(PowerZone zone) {
        // A PowerZone spans two fields: this reads the intensity at its min field, while
        // getZoneIntensity reads it at its max field.
        return intensities[zone.getMin().getIndex()];
    }

    public int getZoneIntensity(PowerZone zone) {
        return intensities[zone.getMax().getIndex()];
    }

    public int getZoneMin(PowerZone zone) {
        return values[zone.getMin().getIndex()];
    }

    public int getZoneMax(PowerZone zone) {
        return values[zone.getMax().getIndex()];
    }

    public int getValueMin(PowerZoneField field) {
        if (field.getIndex() == PowerZoneField.EASY_MIN.getIndex())
            return 0;

        // A field's lowest allowed intensity is one above the previous field's intensity, and the
        // first field starts at 0. For example, a previous intensity of 55 gives 56.
        return intensities[field.getIndex() - 1] + 1;
    }

    public int getValueMax(PowerZoneField field) {
        if (field.getIndex() == PowerZoneField.VERY_HARD_MAX.getIndex())
            return 200;

        // A field's highest allowed intensity is one below the next field's intensity, and the
        // last field is capped at 200.
        return intensities[field.getIndex() + 1] - 1;
    }

    public int getIntensityMin(PowerZoneField zone) {
        if (zone.getIndex() == PowerZoneField.EASY_MIN.getIndex()) {
            return 0;
        }

        // Same neighbour rule as getValueMin, applied to the values array.
        return values[zone.getIndex() - 1] + 1;
    }

    public int getIntensityMax(PowerZoneField zone) {
        if (zone.getIndex() == PowerZoneField.VERY_HARD_MAX.getIndex()) {
            // The top field's limit is twice ftp, capped at 900: ftp 250 gives 500, and ftp 500
            // gives 900.
            return Math.min(ftp * 200 / 100, 900);
        }

        return values[zone.getIndex() + 1] - 1;
    }

    @Override
    public int intensityToValue(int index, boolean clip) {
        PowerZoneField zone = PowerZoneField.fromIndex(index);
        //ftp * intensity(%) / 100 = value
        int value = (int) (ftp * (intensities[zone.getIndex()] / 100f));
        Logger.debug("PowerZones", "applyValueFormula: ftp=" + ftp + " result=" + value);
        return clip ? Math.min(900, Math.max(0, value)) : value;
    }

    @Override
    public int valueToIntensity(int index, boolean clip) {
        PowerZoneField zone = PowerZoneField.fromIndex(index);
        //value * 100 / ftp = intensity
        int intensity = (int) (values[zone.getIndex()] * 100f / ftp);
        Logger.debug("PowerZones", "applyIntensityFormula: ftp=" + ftp + " result=" + intensity);
        return clip ? Math.min(200, Math.max(0, intensity)) : intensity;
    }

    @Override
    public void updateIntensities() {
        for (PowerZoneField field : PowerZoneField.values()) {
            updateZone(field.getIndex(), true);
        }
    }

    @Override
    public void updateValues() {
        for (PowerZoneField field : PowerZoneField.values()) {
            // Each intensity is reset to the field's default first, so earlier edits are discarded
            // before the zone is recomputed.
            intensities[field.getIndex()] = field.getDefaultValue();
            updateZone(field.getIndex(), false);
        }
    }

    public void setFtp(int ftp) {
        this.ftp = ftp;
    }

    // PARCELABLE

    public PowerZoneSet(Parcel in) {
        super(PowerZoneField.values().length);
        this.ftp = in.readInt();
        // readIntArray fills the arrays that super has already sized, so the parcel's array
        // lengths must equal the PowerZoneField count.
        in.readIntArray(this.intensities);
        in.readIntArray(this.values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ftp);
        dest.writeIntArray(intensities);
        dest.writeIntArray(values);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public PowerZoneSet createFromParcel(Parcel source) {
            return new PowerZoneSet(source);
        }

        @Override
        public PowerZoneSet[] newArray(int size) {
            return new PowerZoneSet[size];
        }
    };

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Only another PowerZoneSet can be equal; Zones does the rest of the comparison.
        return !(o instanceof PowerZoneSet) ? false : super.equals(o);
    }
}
