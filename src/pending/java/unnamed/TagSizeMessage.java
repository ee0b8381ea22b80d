/*
 * Implements a protobuf-lite message with a single int field, tagSize, number 1, wired into the
 * runtime through dynamicMethod. One default instance is created in the static block, registered,
 * and then serves as the template for builders, the parser and the message info. A builder copies
 * its instance before writing and sets the field through the static setTagSizeOf helper.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class TagSizeMessage extends
        GeneratedMessageLite<TagSizeMessage, TagSizeMessage.Builder> implements
        MessageOrBuilder {
    public static final int TAG_SIZE_FIELD_NUMBER = 1;
    private static final TagSizeMessage DEFAULT_INSTANCE;
    private int tagSize_;

    static {
        TagSizeMessage tagSize = new TagSizeMessage();
        DEFAULT_INSTANCE = tagSize;
        // Registering the default instance lets the protobuf runtime look it up by class.
        registerDefaultInstance(TagSizeMessage.class, tagSize);
    }

    public static TagSizeMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static TagSizeMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder()
    {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public int getTagSize()
    {
        return tagSize_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object first, Object second) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TagSizeMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The object array lists the backing field tagSize_ by name so the runtime can
                // locate it when building the schema.
                Object[] objs = new Object[] { "tagSize_" };
                return newMessageInfo(DEFAULT_INSTANCE, "", objs);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser parser;
                // Double-checked locking on the volatile PARSER: the first read skips the lock
                // once the parser exists, and the second read inside the lock stops two threads
                // from each creating one.
                if ((parser = PARSER) == null) {
                    synchronized (TagSizeMessage.class) {
                        if ((parser = PARSER) == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1, meaning initialized, for every instance; the matching SET request has
                // nothing to store and returns null.
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile MessageParser<TagSizeMessage> PARSER;

    public final void setTagSize(int value)
    {
        tagSize_ = value;
    }

    public static void setTagSizeOf(TagSizeMessage msg, int value) {
        msg.setTagSize(value);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TagSizeMessage, TagSizeMessage.Builder> implements MessageOrBuilder {
        public Builder() {
            super(TagSizeMessage.getDefaultInstance());
        }

        public Builder setTagSize(int value)
        {
            // copyOnWrite runs first so the write lands on the builder's own copy and not on the
            // shared default instance it started from.
            copyOnWrite();
            TagSizeMessage.setTagSizeOf(instance, value);

            return this;
        }
    }
}
