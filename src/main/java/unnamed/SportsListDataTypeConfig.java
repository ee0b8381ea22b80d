/*
 * Holds up to three DataType values for a start, center and end position, with value-style equals,
 * hashCode and toString. Only the start slot is checked for null. Center and end may be null, and
 * the five-argument constructor can force end to null through its mask.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.model.sport.DataType;

public final class SportsListDataTypeConfig {

    public final DataType _start;
    public final DataType _center;
    public final DataType _end;

    /**
     * _start is rejected when null because hashCode calls its hashCode without a guard.
     */
    public SportsListDataTypeConfig(DataType _start, DataType center, DataType end) {
        Intrinsics.checkNotNullParameter(_start, "_start");
        this._start = _start;
        this._center = center;
        this._end = end;
    }

    public final DataType getCenter() {
        return this._center;
    }

    public final DataType getEnd() {
        return this._end;
    }

    public final DataType getStart() {
        return this._start;
    }

    @Override
    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof SportsListDataTypeConfig)) {
            return false;
        }
        SportsListDataTypeConfig toDataTypeConfig = (SportsListDataTypeConfig) p0;
        // Slots are compared by identity (==), not through equals.
        if (this._start != toDataTypeConfig._start) {
            return false;
        }
        if (this._center != toDataTypeConfig._center) {
            return false;
        }
        return this._end == toDataTypeConfig._end;
    }

    @Override
    public int hashCode() {
        // Computes (31*h(start) + h(center))*31 + h(end) with null counted as 0; for example,
        // hashes 1, 2 and null give (31+2)*31 + 0 = 1023.
        int result = this._start.hashCode() * 31;
        DataType center = this._center;
        int hash = 0;
        result = (result + (center == null ? 0 : center.hashCode())) * 31;
        DataType end = this._end;
        if (end != null) {
            hash = end.hashCode();
        }
        return result + hash;
    }

    @Override
    public String toString() {
        return "SportsListDataTypeConfig(_start=" + this._start + ", _center=" + this._center + ", _end=" + this._end + ")";
    }

    // Default-argument constructor: bit 4 of the mask leaves _end as null
    public SportsListDataTypeConfig(DataType start, DataType center, DataType end, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is tested, so start and center always pass through; for example, mask 5 drops
        // end, while mask 1 keeps it.
        this(start, center, (mask & 4) != 0 ? null : end);
    }
}
