/*
 * A protobuf-lite message with two fields: an int version (field 1) and a nested
 * KmsEnvelopeAeadKeyFormat params (field 2). The runtime drives it through dynamicMethod, which
 * returns new instances, builders, the shared default instance and a lazily created parser.
 * Builder works on a copy through copyOnWrite and reaches the private setters through the static
 * setVersionOf and setParamsOf helpers. parseFrom decodes bytes against DEFAULT_INSTANCE, which
 * the static block creates and registers when the class loads.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KmsEnvelopeAeadKey extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
                KmsEnvelopeAeadKey, KmsEnvelopeAeadKey.Builder> implements
        MessageLiteOrBuilder {
    public KmsEnvelopeAeadKey() {
    }
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    private void setVersion(int value) {
        version_ = value;
    }

    public static final int PARAMS_FIELD_NUMBER = 2;
    private KmsEnvelopeAeadKeyFormat params_;
    public final void setParams(KmsEnvelopeAeadKeyFormat value) {
        // getClass throws NullPointerException on null, so this setter never stores null; the null
        // branch in getParams only covers a field that was never set.
        value.getClass();
        params_ = value;
    }

    public static KmsEnvelopeAeadKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KmsEnvelopeAeadKey parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Parsing starts from the registered default instance, so fields missing from the bytes
        // keep their default values.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KmsEnvelopeAeadKey();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names must match the fields declared above, in field-number order, because
                // the runtime binds them to version_ and params_.
                Object[] objects = new Object[] {
                        "version_",
                        "params_",
                };
                String info =
                        ""
                        ;
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once, read again under the
                // class lock, and assigned only if still null, so concurrent callers share one
                // parser.
                var parser = PARSER;
                if (parser == null) {
                    synchronized (KmsEnvelopeAeadKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1, so the message counts as initialized without a check; the matching SET
                // case stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    private static final KmsEnvelopeAeadKey DEFAULT_INSTANCE;
    static {
        // Registration ties the default instance to the class so the runtime can find it, and it
        // runs at class load, before newBuilder or parseFrom can read DEFAULT_INSTANCE.
        KmsEnvelopeAeadKey defaultInstance = new KmsEnvelopeAeadKey();
        GeneratedMessageLite.registerDefaultInstance(
                KmsEnvelopeAeadKey.class, defaultInstance);
                DEFAULT_INSTANCE = defaultInstance;
    }
    private static volatile Parser<KmsEnvelopeAeadKey> PARSER;
    public static final class Builder extends GeneratedMessageLite.Builder<KmsEnvelopeAeadKey, Builder>
            implements MessageLiteOrBuilder {
        public Builder() {
            // The builder starts from the shared default; copyOnWrite in each setter copies before
            // the first change, so DEFAULT_INSTANCE itself is never changed.
            super(DEFAULT_INSTANCE);
        }


        public Builder setVersion(int value) {
            copyOnWrite();
            KmsEnvelopeAeadKey.setVersionOf(
                    instance, value);
            return this;
        }

        public Builder setParams(KmsEnvelopeAeadKeyFormat value) {
            copyOnWrite();
            KmsEnvelopeAeadKey.setParamsOf(
                    instance, value);
            return this;
        }
    }
    public static void setParamsOf(KmsEnvelopeAeadKey instance, KmsEnvelopeAeadKeyFormat value) {
        instance.setParams(value);
    }

    public static void setVersionOf(KmsEnvelopeAeadKey instance, int value) {
        instance.setVersion(value);
    }

    public static Builder newBuilder() {
        // createBuilder is called on the default instance, so every new builder starts with
        // version 0 and params unset.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public KmsEnvelopeAeadKeyFormat getParams() {
        // Never returns null: an unset params reads as the format's default instance.
        return params_ == null ? KmsEnvelopeAeadKeyFormat.getDefaultInstance() : params_;
    }

    public int getVersion() {
        // 0 when the field was never set, since that is the int default.
        return version_;
    }
}
