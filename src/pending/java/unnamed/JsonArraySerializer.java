/*
 * Converts a JsonArray to and from its encoded form by delegating to a list serializer built over
 * JsonElementSerializer. A nested descriptor reports its own serial name and forwards every other
 * query to that list serializer's descriptor. The serializer and descriptor are each kept as
 * single static instances.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Serializer for [JsonArray] class.
 */
public final class JsonArraySerializer implements Serializer<JsonArray> {
    public static final JsonArraySerializer INSTANCE;
    public static final Descriptor descriptor;

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public JsonArray deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoder is checked before any reading, so a decoder that fails verifyJsonDecoder
        // never reaches the list serializer.
        ExceptionsH.verifyJsonDecoder(decoder);
        // Decodes a list of elements and wraps it in a new JsonArray.
        return new JsonArray((List) ListsKt.serializer(JsonElementSerializer.INSTANCE).deserialize(decoder));
    }

    @Override
    public void serialize(Encoder encoder, JsonArray value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        ExceptionsH.verifyJsonEncoder(encoder);
        // Hands the JsonArray itself to the element-list serializer, so arrays are written exactly
        // as a list of JsonElement values.
        ListsKt.serializer(JsonElementSerializer.INSTANCE).serialize(encoder, value);
    }

    public JsonArraySerializer() {
    }

    static {
        // INSTANCE is assigned before descriptor. descriptor reads JsonArrayDescriptor.INSTANCE,
        // whose constructor builds the delegate from the list serializer.
        INSTANCE = new JsonArraySerializer();
        descriptor = JsonArrayDescriptor.INSTANCE;
    }

    public static final class JsonArrayDescriptor implements Descriptor {
        /**
         * This fixed name is what getSerialName returns. It is the only value this descriptor
         * supplies itself, and all other methods return the delegate's answer.
         */
        public static final String serialName = "kotlinx.serialization.json.JsonArray";
        public static final JsonArraySerializer.JsonArrayDescriptor INSTANCE = new JsonArraySerializer.JsonArrayDescriptor();
        public final Descriptor delegate;

        @Override
        public String getSerialName() {
            return serialName;
        }

        @Override
        public boolean isNullable() {
            return this.delegate.isNullable();
        }

        @Override
        public int getElementIndex(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return this.delegate.getElementIndex(name);
        }

        @Override
        public BaseNode getKind() {
            return this.delegate.getKind();
        }

        @Override
        public int getElementsCount() {
            return this.delegate.getElementsCount();
        }

        @Override
        public String getElementName(int index) {
            return delegate.getElementName(index);
        }

        @Override
        public List<Annotation> getAnnotations() {
            return this.delegate.getAnnotations();
        }

        @Override
        public boolean isInline() {
            return this.delegate.isInline();
        }

        @Override
        public List<Annotation> getElementAnnotations(int index) {
            return delegate.getElementAnnotations(index);
        }

        @Override
        public Descriptor getElementDescriptor(int index) {
            return delegate.getElementDescriptor(index);
        }

        @Override
        public boolean isElementOptional(int index) {
            return this.delegate.isElementOptional(index);
        }

        public JsonArrayDescriptor() {
            // The delegate comes from a list serializer built here, separate from the ones
            // deserialize and serialize build.
            this.delegate = ListsKt.serializer(JsonElementSerializer.INSTANCE).getDescriptor();
        }
    }
}
