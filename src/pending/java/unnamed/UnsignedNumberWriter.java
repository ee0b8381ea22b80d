/*
 * Converts each signed primitive through its unsigned helper before writing, so the int and long
 * paths print a negative input from its bit pattern instead of with a minus sign. Each write then
 * goes to one of writeString or writeRaw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes each integer type in its unsigned decimal form. The flag chooses writeString over
 * writeRaw.
 */
public final class UnsignedNumberWriter extends JsonValueWriter {
    /**
     * Despite its name, this flag changes no letter case in this class: it picks writeString when
     * true and writeRaw when false, the same choice in all four methods.
     */
    public final boolean uppercase;

    public UnsignedNumberWriter(ValueWriter writer, boolean z) {
        super(writer);
        // The null check follows super(writer) because a Java constructor must call the superclass
        // constructor first.
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.uppercase = z;
    }

    @Override
    public void writeByte(byte value) {
        String text = UByteValue.asString(UByteValue.of(value));
        if (this.uppercase) {
            writeString(text);
        } else {
            writeRaw(text);
        }
    }

    @Override
    public void writeInt(int value) {
        boolean z = this.uppercase;
        int unsignedValue = UIntValue.of(value);
        if (z) {
            // Integer.toUnsignedString reads the bits as unsigned, so an int holding -1 prints as
            // 4294967295. Long.toUnsignedString gives 18446744073709551615 for -1.
            writeString(Integer.toUnsignedString(unsignedValue));
        } else {
            writeRaw(Integer.toUnsignedString(unsignedValue));
        }
    }

    @Override
    public void writeLong(long value) {
        boolean z = this.uppercase;
        long unsignedValue = ULongValue.of(value);
        if (z) {
            writeString(Long.toUnsignedString(unsignedValue));
        } else {
            writeRaw(Long.toUnsignedString(unsignedValue));
        }
    }

    @Override
    public void writeShort(short value) {
        String text = UShortValue.asString(UShortValue.of(value));
        if (this.uppercase) {
            writeString(text);
        } else {
            writeRaw(text);
        }
    }
}
