/*
 * A protobuf-lite message carrying an int version (field 1) and a bytes keyValue (field 2, empty
 * by default), built on the shaded protobuf runtime that ships with Tink. The runtime drives it
 * through dynamicMethod, which supplies new instances, builders, the field layout, the default
 * instance and a parser created on first use. The Builder and parseFrom are the two ways to get a
 * populated instance.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements VersionedKeyValueOrBuilder {
    private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile MessageParser<VersionedKeyValue> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        // Registering the default instance lets the protobuf-lite runtime look it up by class.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, Builder> implements VersionedKeyValueOrBuilder {
        public Builder(VersionedKeyValue.ConstructorMarker marker) {
            this();
        }

        public Builder() {
            super(VersionedKeyValue.getDefaultInstance());
        }

        /**
         * Each setter calls r() first, then writes through the static setter and returns the
         * builder for chaining.
         */
        public Builder setKeyValue(ByteString keyValue) {
            r();
            VersionedKeyValue.setKeyValue(this.b, keyValue);
            return this;
        }

        public Builder setVersion(int i) {
            r();
            VersionedKeyValue.setVersion(this.b, i);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                // The names must match the private fields version_ and keyValue_, because the
                // runtime reads the fields by these names together with the message-info string.
                Object[] objArr = {"version_", "keyValue_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER creates the parser once, even when
                // the first calls are concurrent.
                MessageParser<VersionedKeyValue> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (VersionedKeyValue.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Every instance reports as initialized, and SET_MEMOIZED_IS_INITIALIZED stores
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other request is unsupported and throws.
                throw new UnsupportedOperationException();
        }
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setKeyValueInternal(ByteString keyValue) {
        // getClass() throws NullPointerException on a null argument, so this setter cannot store
        // null.
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    private void setVersionInternal(int i) {
        this.version_ = i;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.u();
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferException; the registry is passed through to the
     * runtime.
     */
    public static VersionedKeyValue parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    /**
     * Static setters change the given instance in place; the Builder calls them.
     */
    public static void setKeyValue(VersionedKeyValue versionedKeyValue, ByteString keyValue) {
        versionedKeyValue.setKeyValueInternal(keyValue);
    }

    public static void setVersion(VersionedKeyValue versionedKeyValue, int i) {
        versionedKeyValue.setVersionInternal(i);
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }
}
