/*
 * Serializes byte arrays one element at a time for a primitive-array serializer base whose generic
 * methods take Object; each override unwraps the byte[] held in ByteArrayWrapper and hands it to a
 * typed method. Writing encodes each byte as an inline element at its index. Reading decodes one
 * byte per call and appends it to a ByteArrayBuilder, which toBuilder can seed from an existing
 * array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArraySerializer extends PrimitiveArraySerializerBase {
    /**
     * Shared instance.
     */
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();
    public ByteArraySerializer() {
        super(BuiltinSerializers.forElement(ByteElement.COMPANION));
    }

    @Override
    public int getSerializedSize(Object obj) {
        return getSize(((ByteArrayWrapper) obj).getStorage());
    }

    @Override
    public void readElement(ElementDecoder decoder, int i, Object obj, boolean z) {
        readElement(decoder, i, (ByteArrayBuilder) obj, z);
    }

    @Override
    public Object toBuilder(Object obj) {
        return toBuilder(((ByteArrayWrapper) obj).getStorage());
    }

    @Override
    public Object createEmptyValue() {
        return ByteArrayWrapper.box(createEmpty());
    }

    @Override
    public void writeElement(ElementEncoder encoder, Object obj, int i) {
        writeElements(encoder, ((ByteArrayWrapper) obj).getStorage(), i);
    }

    public int getSize(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$collectionSize");
        return ByteArrayWrapper.size(array);
    }

    public byte[] createEmpty() {
        // Zero-length array that createEmptyValue wraps.
        return ByteArrayWrapper.create(0);
    }

    public void readElement(ElementDecoder decoder, int i, ByteArrayBuilder builder, boolean z) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Decodes the element at index i of this serializer's descriptor and appends it, so the
        // builder's order follows the order of the calls.
        builder.append(ByteElement.of(decoder.decodeInlineElement(getDescriptor(), i).decodeByte()));
    }

    public ByteArrayBuilder toBuilder(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$toBuilder");
        return new ByteArrayBuilder(array, null);
    }

    public void writeElements(ElementEncoder encoder, byte[] array, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(array, "content");
        // Writes only the first i bytes, indexes 0 to i-1; with i of 0 nothing is written.
        for (int forward = 0; forward < i; forward++) {
            encoder.encodeInlineElement(getDescriptor(), forward).encodeByte(ByteArrayWrapper.get(array, forward));
        }
    }
}
