/*
 * A protocol-buffers-lite style message with name and timestamp fields, built through
 * ProtobufMessageBuilder. A static block registers one shared default instance with MessageBase.
 */
package unnamed;

public final class ProtobufMessage extends MessageBase<ProtobufMessage, ProtobufMessageBuilder> implements BuilderOwner {
    private int bitField0;
    private long timestamp;
    private static final ProtobufMessage DEFAULT_INSTANCE = new ProtobufMessage();
    private String name = "";

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted by one: 1 returns the initialized flag 1, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the default instance; 2 and any other code return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtobufMessage();
            case 4:
                return new ProtobufMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtobufMessageBuilder newBuilder() {
        return (ProtobufMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtobufMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ProtobufMessage $this, String value) {
        // getClass() throws NullPointerException for a null value before any field changes.
        value.getClass();
        // bitField0 records which fields were set: bit 1 for name and bit 2 for timestamp.
        $this.bitField0 |= 1;
        $this.name = value;
    }

    public static void setTimestamp(ProtobufMessage $this, long value) {
        $this.bitField0 |= 2;
        $this.timestamp = value;
    }

    static {
        MessageBase.registerDefaultInstance(ProtobufMessage.class, DEFAULT_INSTANCE);
    }
}
