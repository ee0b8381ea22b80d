/*
 * Message with an optional int and an optional long, each with a presence bit in bitField: bit 1
 * for intValue and bit 2 for longValue. A single default instance is created and registered when
 * the class loads, and builders are made from it. The static setters write the value and set its
 * bit, so setting 0 still makes the matching has method return true.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase<ProtoMessage, ConfigBuilder> implements BuilderOwner {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private int intValue;
    private long longValue;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setIntValue(ProtoMessage protoMessage, int i) {
        protoMessage.bitField |= 1;
        protoMessage.intValue = i;
    }

    public static void setLongValue(ProtoMessage protoMessage, long j) {
        protoMessage.bitField |= 2;
        protoMessage.longValue = j;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The argument is shifted down by one: 1 yields byte 1, 3 the message info built from the
        // default instance, 4 a new empty message, 5 a new builder, 6 the default instance, and 2
        // or any other value null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final boolean hasIntValue() {
        return (this.bitField & 1) != 0;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    public final boolean hasLongValue() {
        return (this.bitField & 2) != 0;
    }

    public final long getLongValue() {
        return this.longValue;
    }
}
