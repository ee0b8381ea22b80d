/*
 * Routes byte and boolean accesses to the big- or little-endian variants in UnsafeMemory, chosen
 * by its bigEndian flag. Float and double accesses reuse the int and long accessors on the raw bit
 * patterns. The Unsafe instance is passed unchanged to the parent.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeMemory.bigEndian) {
            UnsafeMemory.putByteBigEndian(obj, j, b);
            return;
        }
        UnsafeMemory.putByteLittleEndian(obj, j, b);
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        return UnsafeMemory.bigEndian ? UnsafeMemory.getBooleanBigEndian(obj, j) : UnsafeMemory.getBooleanLittleEndian(obj, j);
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeMemory.bigEndian) {
            UnsafeMemory.putBooleanBigEndian(obj, j, z);
        } else {
            UnsafeMemory.putBooleanLittleEndian(obj, j, z);
        }
    }

    @Override
    public final float getFloat(Object obj, long j) {
        // Reads the int at the same offset that putFloat writes. Since floatToIntBits maps every
        // NaN to one canonical pattern, a NaN's payload is not preserved.
        return Float.intBitsToFloat(getInt(obj, j));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final double getDouble(Object obj, long j) {
        return Double.longBitsToDouble(getLong(obj, j));
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        // Uses the long slot at the offset, mirroring getDouble; doubleToLongBits likewise
        // collapses NaNs to one pattern.
        putLong(obj, j, Double.doubleToLongBits(d));
    }
}
