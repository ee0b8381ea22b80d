/*
 * Serializer for a single byte: its descriptor is a primitive BYTE kind named kotlin.Byte,
 * encoding writes one byte and decoding reads one back boxed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The generic entry point unboxes through Number.byteValue, so wider values are narrowed,
        // e.g. 300 becomes 44, and a value that is not a Number throws ClassCastException.
        serialize(encoder, ((Number) value).byteValue());
    }

    @Override
    public Byte deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeByte();
    }

    public void serialize(Encoder encoder, byte b) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeByte(b);
    }
}
