/*
 * Serializes short arrays by supplying the element-level hooks that the PrimitiveArraySerializer
 * base calls. It reports an array's length, gives an empty array, decodes one short and appends it
 * to a ShortArrayBuilder, wraps an existing array in a builder, and encodes the first size
 * elements. One shared instance is exposed as INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShortArraySerializer extends PrimitiveArraySerializer<Short, short[], ShortArrayBuilder> {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer();

    public ShortArraySerializer() {
        // The base receives the Short element serializer taken from ShortCompanionObject.
        super(SerializerBuilder.serializer(ShortCompanionObject.INSTANCE));
    }

    @Override
    public int collectionSize(short[] content) {
        // A null array throws NullPointerException here instead of returning a size.
        Intrinsics.checkNotNullParameter(content, "<this>");
        return content.length;
    }

    @Override
    public short[] empty() {
        return new short[0];
    }

    @Override
    public void readElement(ValueDecoder decoder, int index, ShortArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The decoded value is appended, so builder positions follow the order of calls; index
        // only tells the decoder which element to read.
        builder.append(decoder.decodeShort(getDescriptor(), index));
    }

    @Override
    public ShortArrayBuilder toBuilder(short[] content) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        // The builder starts from the given array's contents.
        return new ShortArrayBuilder(content);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, short[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Only indices below size are written; a size larger than content.length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.encodeShortElement(getDescriptor(), i, content[i]);
        }
    }
}
