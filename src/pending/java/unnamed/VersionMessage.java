/*
 * Defines a protobuf-lite message with a single int field, version_, at field number 1. A static
 * block creates the default instance and hands it to the base class; the builder and parseFrom
 * both start from that instance, and the base class calls x for each per-message operation, from
 * creating instances to supplying a shared parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.l;

public final class VersionMessage extends GeneratedMessageLite<VersionMessage, VersionMessage.Builder> implements MessageLiteOrBuilder {
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionMessage DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser built under the lock in x is seen fully constructed by threads
     * that read it without locking.
     */
    private static volatile Parser<VersionMessage> PARSER;
    private int version_;

    static {
        VersionMessage versionMessage = new VersionMessage();
        DEFAULT_INSTANCE = versionMessage;
        GeneratedMessageLite.T(VersionMessage.class, versionMessage);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.a<VersionMessage, VersionMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionMessage.getDefaultInstance());
        }
    }

    public static VersionMessage getFallbackDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionMessage parseFrom(com.google.crypto.tink.shaded.protobuf.f input, l registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.N(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public final Object x(MethodToInvoke methodToInvoke, Object first, Object second) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.L(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case GET_PARSER:
                Parser<VersionMessage> parser = PARSER;
                // Double-checked locking: the unlocked read skips the lock once the parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                if (parser == null) {
                    synchronized (VersionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized (1), so the request to store that
                // state has nothing to keep and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
