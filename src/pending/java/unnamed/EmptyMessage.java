package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.f;

public final class EmptyMessage extends GeneratedMessageLite<EmptyMessage, EmptyMessage.EmptyMessageBuilder>
        implements EmptyMessageOrBuilder {

    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

    private static volatile MessageParser<EmptyMessage> PARSER;

    public static EmptyMessage parseFrom(f data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (EmptyMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    public static final class EmptyMessageBuilder
            extends GeneratedMessageLite.Builder<EmptyMessage, EmptyMessage.EmptyMessageBuilder>
            implements EmptyMessageOrBuilder {
        public EmptyMessageBuilder() {
            super(EmptyMessage.getDefaultInstanceCopy());
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        MessageParser<EmptyMessage> messageParser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyMessage();
            case NEW_BUILDER:
                return new EmptyMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser<EmptyMessage> messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (EmptyMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                    return messageParser;
                }
                return messageParser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
