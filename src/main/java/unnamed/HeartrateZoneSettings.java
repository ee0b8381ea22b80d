/*
 * Heart rate training zones as a Parcelable, where each HeartrateZoneField has a heart rate in
 * values and a percentage in intensities, both indexed by the field's index. Percentages map
 * linearly to heart rates between minHeartrate and maxHeartrate, and each field's neighbours bound
 * it so the zones stay ordered. updateValues resets every intensity to its field default before
 * running updateZone on it, while updateIntensities runs updateZone with true for each field.
 * getZoneMin and getZoneMax read heart rates back from the intensities.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZone;
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZoneField;

public class HeartrateZoneSettings extends Zones {
    /**
     * Android rebuilds the object from a Parcel by finding this static field by name; it defers to
     * the Parcel constructor, which reads the fields in writeToParcel's order.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Zones createFromParcel(Parcel parcel) {
            return new HeartrateZoneSettings(parcel);
        }

        @Override
        public HeartrateZoneSettings[] newArray(int i) {
            return new HeartrateZoneSettings[i];
        }
    };
    /**
     * Top and bottom of the percentage scale; their difference is the divisor in valueToIntensity
     * and the multiplier in intensityToValue.
     */
    public int maxHeartrate;
    public int minHeartrate;

    @Override
    public int describeContents() {
        return 0;
    }

    public HeartrateZoneSettings() {
        // One slot per HeartrateZoneField; the defaults 175 and 60 give a range of 115.
        super(HeartrateZoneField.values().length);
        this.maxHeartrate = 175;
        this.minHeartrate = 60;
    }

    @Override
    public void updateIntensities() {
        for (HeartrateZoneField field : HeartrateZoneField.values()) {
            updateZone(field.getIndex(), true);
        }
    }

    @Override
    public void updateValues() {
        for (HeartrateZoneField heartrateZoneField : HeartrateZoneField.values()) {
            // The default intensity is written before updateZone runs for the same field, and
            // fields are visited in the order of HeartrateZoneField.values().
            this.intensities[heartrateZoneField.getIndex()] = heartrateZoneField.getDefaultValue();
            updateZone(heartrateZoneField.getIndex(), false);
        }
    }

    public int getMinHeartrate() {
        return this.minHeartrate;
    }

    public int getMaxHeartrate() {
        return this.maxHeartrate;
    }

    public void setMinHeartrate(int minHeartrate) {
        this.minHeartrate = minHeartrate;
    }

    public void setMaxHeartrate(int maxHeartrate) {
        this.maxHeartrate = maxHeartrate;
    }

    @Override
    public int valueToIntensity(int fieldIndex, boolean clamp) {
        HeartrateZoneField field = HeartrateZoneField.fromIndex(fieldIndex);
        // The range must be nonzero. If max equals min, the integer division below throws
        // ArithmeticException.
        int heartRateRange = this.maxHeartrate - this.minHeartrate;
        // Neighbour bounds come from the stored intensities, not from values. With neighbours at
        // 40 and 60 the allowed range is 41 to 59, so a raw 65 returns 59.
        int fieldMinIntensity = fieldMinIntensity(field);
        int fieldMaxIntensity = fieldMaxIntensity(field);
        // Maps a heart rate to a percentage of the range. For example, with min 60, max 175 and a
        // heart rate of 117, the result is (57*100)/115 = 49, truncated.
        int intensity = ((this.values[field.getIndex()] - this.minHeartrate) * 100) / heartRateRange;
        Logger.debug("DEBUG", "updateIntensity: min=" + fieldMinIntensity + " max=" + fieldMaxIntensity + " result=" + intensity);
        // When clamping, the result stays strictly between the neighbouring fields' intensities,
        // keeping the zones ordered.
        return clamp ? Math.min(fieldMaxIntensity, Math.max(fieldMinIntensity, intensity)) : intensity;
    }

    /**
     * Returns the stored heart rate of the zone's lower field, whereas getZoneMin recomputes it
     * from the intensity.
     */
    public int lowerBound(HeartrateZone heartrateZone) {
        return this.values[heartrateZone.getLowerField().getIndex()];
    }

    public int upperBound(HeartrateZone heartrateZone) {
        return this.values[heartrateZone.getUpperField().getIndex()];
    }

    /**
     * The zone's lowest heart rate, from the current min and max heart rates and the intensity of
     * its lower field.
     */
    public int getZoneMin(HeartrateZone heartrateZone) {
        // Not clamped, so the result can cross a neighbouring field's heart rate.
        return intensityToValue(heartrateZone.getLowerField().getIndex(), false);
    }

    /**
     * The zone's highest heart rate, from the current min and max heart rates and the intensity of
     * its upper field.
     */
    public int getZoneMax(HeartrateZone heartrateZone) {
        return intensityToValue(heartrateZone.getUpperField().getIndex(), false);
    }

    public int fieldLowerBound(HeartrateZoneField heartrateZoneField) {
        // The first field is bounded below by minHeartrate. Every other field stays one above the
        // previous field's heart rate, so no zone ends where it starts.
        return heartrateZoneField.getIndex() == HeartrateZoneField.WARM_UP_MIN.getIndex() ? this.minHeartrate : this.values[heartrateZoneField.getIndex() - 1] + 1;
    }

    public int fieldUpperBound(HeartrateZoneField heartrateZoneField) {
        // The last field is bounded above by maxHeartrate. Every other field stays one below the
        // next field's heart rate, so adjacent fields never share a value.
        return heartrateZoneField.getIndex() == HeartrateZoneField.HARD_MAX.getIndex() ? this.maxHeartrate : this.values[heartrateZoneField.getIndex() + 1] - 1;
    }

    public int fieldMinIntensity(HeartrateZoneField heartrateZoneField) {
        // Every field but WARM_UP_MIN reads the slot at its index minus one, so WARM_UP_MIN must
        // hold the lowest index; likewise fieldMaxIntensity needs HARD_MAX to hold the highest.
        return heartrateZoneField.getIndex() == HeartrateZoneField.WARM_UP_MIN.getIndex() ? 0 : this.intensities[heartrateZoneField.getIndex() - 1] + 1;
    }

    public int fieldMaxIntensity(HeartrateZoneField heartrateZoneField) {
        // With the next intensity at 70 this returns 69; for HARD_MAX the ceiling is 100.
        return heartrateZoneField.getIndex() == HeartrateZoneField.HARD_MAX.getIndex() ? 100 : this.intensities[heartrateZoneField.getIndex() + 1] - 1;
    }

    @Override
    public int intensityToValue(int fieldIndex, boolean clamp) {
        HeartrateZoneField field = HeartrateZoneField.fromIndex(fieldIndex);
        int heartRateRange = this.maxHeartrate - this.minHeartrate;
        int fieldLowerBound = fieldLowerBound(field);
        // Clamping example: if the neighbouring fields hold 100 and 130, the bounds are 101 and
        // 129, so a computed 135 returns 129.
        int fieldUpperBound = fieldUpperBound(field);
        // Inverse of computeIntensity. For example, 50% of the range 60..175 gives round(57.5 +
        // 60) = 118.
        int round = Math.round(((float) heartRateRange) * (((float) this.intensities[field.getIndex()]) / 100.0f) + ((float) this.minHeartrate));
        Logger.debug("DEBUG", "updateHeartrate: min=" + fieldLowerBound + " max=" + fieldUpperBound + " result=" + round);
        // Without clamping, HARD_MAX always snaps to maxHeartrate.
        return clamp ? Math.min(fieldUpperBound, Math.max(fieldLowerBound, round)) : field == HeartrateZoneField.HARD_MAX ? this.maxHeartrate : round;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another HeartrateZoneSettings can be equal; the rest of the comparison is left to
        // Zones.equals, and hashCode stays consistent by also deferring to Zones.
        if (!(obj instanceof HeartrateZoneSettings)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * The field order must match the Parcel constructor: max, min, heartrates, intensities.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.maxHeartrate);
        parcel.writeInt(this.minHeartrate);
        parcel.writeIntArray(this.values);
        parcel.writeIntArray(this.intensities);
    }

    public HeartrateZoneSettings(Parcel parcel) {
        super(HeartrateZoneField.values().length);
        this.maxHeartrate = parcel.readInt();
        this.minHeartrate = parcel.readInt();
        // readIntArray fills the existing arrays, so their length must equal the written length,
        // which is the field count.
        parcel.readIntArray(this.values);
        parcel.readIntArray(this.intensities);
    }
}
