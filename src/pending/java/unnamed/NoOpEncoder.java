/*
 * An encoder whose shared instance discards the primitive, string, enum and null values passed to
 * it. Its only behaviour is returning a SerializersModule from so7.a() and null-checking string
 * values and enum descriptors.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpEncoder extends AbstractEncoder {
    public static final NoOpEncoder instance = new NoOpEncoder();
    /**
     * Created once when the class loads and returned unchanged by every getSerializersModule call.
     */
    public static final SerializersModule descriptor = so7.a();

    @Override
    public SerializersModule getSerializersModule() {
        return descriptor;
    }

    @Override
    public void encodeBoolean(boolean value) {
        // Intentionally no-op
    }

    @Override
    public void encodeByte(byte value) {
        // Intentionally no-op
    }

    @Override
    public void encodeShort(short value) {
        // Intentionally no-op
    }

    @Override
    public void encodeInt(int value) {
        // Intentionally no-op
    }

    @Override
    public void encodeLong(long value) {
        // Intentionally no-op
    }

    @Override
    public void encodeFloat(float value) {
        // Intentionally no-op
    }

    @Override
    public void encodeDouble(double value) {
        // Intentionally no-op
    }

    @Override
    public void encodeChar(char value) {
        // Intentionally no-op
    }

    /**
     * A null string fails this parameter check and throws, even though nothing would have been
     * written.
     */
    @Override
    public void encodeString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Intentionally no-op
    }

    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int index) {
        // The descriptor is null-checked but index is not checked against it.
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
        // Intentionally no-op
    }

    /**
     * Null is accepted and dropped like any other value.
     */
    @Override
    public void encodeNull() {
        // Intentionally no-op.
    }
}
