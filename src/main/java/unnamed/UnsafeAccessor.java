/*
 * Wraps a sun.misc.Unsafe instance for raw access to object fields and array elements by memory
 * offset. Offset lookups and int, long and object reads and writes delegate straight to Unsafe and
 * are final. Byte, boolean, float and double access is left abstract for subclasses. Callers get
 * an offset from fieldOffset, or compute one for an array element, and pass it with the target
 * object to a get or put method.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor {

    public final Unsafe unsafe;
    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final long fieldOffset(Field f) {
        return this.unsafe.objectFieldOffset(f);
    }

    /**
     * An element's offset is arrayBaseOffset plus index times arrayIndexScale; with a scale of 4,
     * element 3 lies at base + 12.
     */
    public final int arrayBaseOffset(Class<?> clz) {
        return this.unsafe.arrayBaseOffset(clz);
    }

    public final int arrayIndexScale(Class<?> clz) {
        return this.unsafe.arrayIndexScale(clz);
    }

    public final int getInt(Object target, long offset) {
        return this.unsafe.getInt(target, offset);
    }

    public final void putInt(Object target, long offset, int value) {
        this.unsafe.putInt(target, offset, value);
    }

    public final long getLong(Object target, long offset) {
        return this.unsafe.getLong(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        this.unsafe.putLong(target, offset, value);
    }

    /**
     * Unsafe does no bounds or type checks, so the offset must belong to the target's class or
     * array type.
     */
    public final Object getObject(Object target, long offset) {
        return this.unsafe.getObject(target, offset);
    }

    public final void putObject(Object target, long offset, Object value) {
        this.unsafe.putObject(target, offset, value);
    }

    public abstract void putByte(Object target, long offset, byte value);

    public abstract boolean getBoolean(Object target, long offset);
    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract float getFloat(Object target, long offset);
    public abstract void putFloat(Object target, long offset, float value);

    public abstract double getDouble(Object target, long offset);
    public abstract void putDouble(Object target, long offset, double value);

}
