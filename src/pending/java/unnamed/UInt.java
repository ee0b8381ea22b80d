/*
 * Boxed form of an unsigned 32-bit value held in a signed int. The static _impl methods work on
 * the raw int, and the instance methods delegate to them. Equality and hashing use the raw bits,
 * while printing and ordering treat the value as unsigned.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UInt
implements Comparable {
    public final int data;
    public static final Companion Companion = new Companion(null);

    public static int constructor_impl(int data) {
        return data;
    }

    public static final UInt box_impl(int v) {
        return new UInt(v);
    }

    public String toString() {
        return UInt.toString_impl(this.data);
    }

    public int hashCode() {
        return UInt.hashCode_impl(this.data);
    }

    public boolean equals(Object other) {
        return UInt.equals_impl(this.data, other);
    }

    public UInt(int n) {
        this.data = n;
    }

    public final int unbox_impl() {
        return this.data;
    }

    public static boolean equals_impl(int $this, Object object) {
        if (!(object instanceof UInt)) {
            return false;
        }
        // Equal only to another UInt with identical bits, never to a plain Integer.
        return $this == ((UInt)object).unbox_impl();
    }

    /**
     * The raw int is its own hash, so values equal under equals always hash alike.
     */
    public static int hashCode_impl(int $this) {
        return $this;
    }

    // Formats the value as unsigned
    public static String toString_impl(int $this) {
        // Masking with 0xFFFFFFFFL after widening to long drops sign extension, so the bits of -1
        // print as 4294967295.
        return String.valueOf((long)$this & 0xFFFFFFFFL);
    }

    @Override
    public int compareTo(Object object) {
        // Casts without checking, so comparing with a non-UInt throws ClassCastException.
        int other = ((UInt)object).unbox_impl();
        return UnsignedMath.compare(this.unbox_impl(), other);
    }

    /**
     * Holds no state; the constructor that takes a DefaultConstructorMarker simply delegates to
     * the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
