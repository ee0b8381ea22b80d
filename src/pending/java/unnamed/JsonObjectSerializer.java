/*
 * Serializes JsonObject as a map from String keys to JsonElement values. The nested descriptor
 * answers getSerialName itself and forwards every other query to the descriptor of such a map
 * serializer, so formats treat a JsonObject like that map apart from its name. deserialize and
 * serialize first pass the decoder or encoder to JsonCodecUtil, then run a map serializer built on
 * the spot; deserialize wraps the decoded map in a new JsonObject.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

public final class JsonObjectSerializer implements KSerializer<JsonObject> {

    public static final JsonObjectSerializer INSTANCE;

    public static final SerialDescriptor descriptor;

    public static final class JsonObjectDescriptor implements SerialDescriptor {

        public static final JsonObjectDescriptor INSTANCE;

        public static final String SERIAL_NAME;

        /**
         * Taken from a String-to-JsonElement map serializer built when the shared INSTANCE is
         * created in the static block.
         */
        public final SerialDescriptor delegate = BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).getDescriptor();

        static {
            JsonObjectDescriptor jsonObjectDescriptor = new JsonObjectDescriptor();
            INSTANCE = jsonObjectDescriptor;
            // Replaces the map's own serial name, so this descriptor is told apart from a plain
            // map.
            SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
        }

        @Override
        public String getSerialName() {
            return SERIAL_NAME;
        }

        @Override
        public boolean c() {
            return delegate.c();
        }

        @Override
        public int getElementIndex(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return delegate.getElementIndex(name);
        }

        @Override
        public SerialKind getKind() {
            return delegate.getKind();
        }

        @Override
        public int getElementsCount() {
            return delegate.getElementsCount();
        }

        @Override
        public String getElementName(int i) {
            return delegate.getElementName(i);
        }

        @Override
        public List<Annotation> getAnnotations() {
            return delegate.getAnnotations();
        }

        @Override
        public List<Annotation> getElementAnnotations(int i) {
            return delegate.getElementAnnotations(i);
        }

        @Override
        public SerialDescriptor getElementDescriptor(int i) {
            return delegate.getElementDescriptor(i);
        }

        @Override
        public boolean isElementOptional(int i) {
            return delegate.isElementOptional(i);
        }

        @Override
        public boolean h() {
            return delegate.h();
        }
    }

    static {
        JsonObjectSerializer jsonObjectSerializer = new JsonObjectSerializer();
        INSTANCE = jsonObjectSerializer;
        // Reading JsonObjectDescriptor.INSTANCE runs the nested class's static block first, so
        // descriptor is set once this block ends.
        descriptor = JsonObjectDescriptor.INSTANCE;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public JsonObject deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonCodecUtil.verifyDecoder(decoder);
        // Builds a new map serializer on every call instead of reusing the descriptor's delegate.
        return new JsonObject((Map) BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).deserialize(decoder));
    }

    @Override
    public void serialize(Encoder encoder, JsonObject value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        JsonCodecUtil.verifyEncoder(encoder);
        // value is written as the map itself, with no extra wrapper around its entries.
        BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).serialize(encoder, value);
    }
}
