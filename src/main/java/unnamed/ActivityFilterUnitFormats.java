/*
 * Holds three integer settings for filtering activities: a distance unit type, a date format and a
 * speed unit. Instances are immutable value objects, and equality, hashing and the text form all
 * use the three fields in the same order.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * 活动过滤单位格式封装类
 */
public final class ActivityFilterUnitFormats {

    public final int distanceUnitType;

    public final int dateFormat;

    public final int speedUnit;

    public ActivityFilterUnitFormats() {
        // Mask 7 sets bits 1, 2 and 4, so the masked constructor replaces all three arguments with
        // 0 and every field starts at 0.
        this(0, 0, 0,7, null);
    }

    public ActivityFilterUnitFormats(int distanceUnitType, int dateFormat, int speedUnit) {
        this.distanceUnitType = distanceUnitType;
        this.dateFormat = dateFormat;
        this.speedUnit = speedUnit;
    }

    public ActivityFilterUnitFormats(int distanceUnitType, int dateFormat, int speedUnit, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit replaces the matching argument with 0. Bit 1 covers the distance unit,
        // bit 2 the date format and bit 4 the speed unit. For example, arguments (5, 9, 3) with
        // mask 2 give (5, 0, 3).
        this((mask & 1) !=0?0: distanceUnitType, (mask & 2) !=0? 0 : dateFormat, (mask & 4) !=0?0: speedUnit);
    }

    public final int getDateFormat(){
        return dateFormat;
    }

    public final int getDistanceUnitType(){
        return distanceUnitType;
    }

    public final int getSpeedUnit(){
        return speedUnit;
    }



    @Override
    public String toString() {
        return "ActivityFilterUnitFormats(distanceUnitType=" + this.distanceUnitType + ", dateFormat=" + this.dateFormat + ", speedUnit=" + this.speedUnit + ")";
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so (1, 2, 3) hashes to ((1 * 31 + 2) * 31) +
        // 3 = 1026.
        return (((Integer.hashCode(this.distanceUnitType) * 31) + Integer.hashCode(this.dateFormat)) * 31) + Integer.hashCode(this.speedUnit);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityFilterUnitFormats)) {
            return false;
        }
        ActivityFilterUnitFormats unitFormats = (ActivityFilterUnitFormats) obj;
        // Compares the same three fields that hashCode mixes, so equal objects always get equal
        // hashes.
        if (this.distanceUnitType != unitFormats.distanceUnitType) {
            return false;
        }
        if (this.dateFormat != unitFormats.dateFormat) {
            return false;
        }
        return this.speedUnit == unitFormats.speedUnit;
    }
}
