/*
 * Protobuf-lite message with two fields: an int key size (field number 1) and a TagSizeMessage
 * params (field number 2). The protobuf runtime drives it through x, which hands out new
 * instances, builders, the default instance and a lazily created shared parser. parseFrom passes
 * the default instance to the runtime to decode bytes. The static setters write fields on a given
 * message, and Builder calls r() before writing through them to its message b.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.l;

public final class KeyFormat extends
        GeneratedMessageLite<KeyFormat, KeyFormat.Builder> implements
        vx4 {
    private int keySize_;
    private TagSizeMessage params_;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static final KeyFormat DEFAULT_INSTANCE;
    /**
     * Written at most once, under the class lock in x. It is volatile so other threads see the
     * parser fully built.
     */
    private static volatile v66<KeyFormat> PARSER;

    private void setParamsValue(TagSizeMessage value) {
        // Calling getClass() on a null argument throws NullPointerException, so this setter never
        // stores a null params.
        value.getClass();
        this.params_ = value;
    }

    public int getKeySize() {
        return this.keySize_;
    }

    public TagSizeMessage getParams() {
        // When params_ is unset, the result comes from TagSizeMessage.newDefaultInstance instead
        // of null. Callers therefore cannot tell an unset field from a default one through this
        // getter.
        return this.params_ == null ? TagSizeMessage.newDefaultInstance()
                : this.params_;
    }

    public final void setKeySizeValue(int value) {
        this.keySize_ = value;
    }

    @Override
    public final Object x(MethodToInvoke method,
                          Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyFormat();
            }

            case NEW_BUILDER: {
                return new Builder();
            }

            case BUILD_MESSAGE_INFO: {
                // Field names listed in the order of their field numbers, 1 then 2.
                Object[] objects = new Object[] { "keySize_", "params_" };
                String info = "";
                return GeneratedMessageLite.L(DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }

            case GET_PARSER: {
                // Double-checked locking. The unlocked read avoids the lock once the parser
                // exists. The second read under the lock keeps two threads from each creating and
                // publishing their own parser.
                v66<KeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }

            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returns 1 on every call, so the message always counts as initialized.
                return (byte) 1;
            }

            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored, because the answer above is fixed.
                return null;
            }

            default:
                // Any other method kind is rejected.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes do not decode as this message.
     */
    public static KeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.f byteString, l extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.N(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeySize(KeyFormat message, int value) {
        message.setKeySizeValue(value);
    }

    public static void setParams(KeyFormat message, TagSizeMessage value) {
        message.setParamsValue(value);
    }

    public static Builder newBuilder() {
        return (Builder)((Builder)DEFAULT_INSTANCE.u());
    }

    static {
        // The default instance exists before x can return it, and it is registered under this
        // class with GeneratedMessageLite.T.
        DEFAULT_INSTANCE = new KeyFormat();
        GeneratedMessageLite.T(KeyFormat.class, DEFAULT_INSTANCE);
    }
    public static final class Builder extends
            GeneratedMessageLite.a<KeyFormat, Builder> implements
            vx4 {
        public Builder() {
            super(KeyFormat.getDefaultInstance());
        }
        public Builder setKeySize(int value) {
            this.r();
            KeyFormat.setKeySize(b, value);
            return this;
        }

        public Builder setParams(TagSizeMessage value) {
            this.r();
            KeyFormat.setParams(b, value);
            return this;
        }
    }
}
