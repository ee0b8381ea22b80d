/*
 * Builder for ProtoRecord messages that starts from the default instance.
 */
package unnamed;

public final class ProtoBuilder2 extends GeneratedBuilder<ProtoRecord, ProtoBuilder2> implements BuilderOwner {
    public ProtoBuilder2() {
        super(ProtoRecord.getDefaultInstance());
    }

    public ProtoBuilder2(ExtensionRegistry2 extensionRegistry2) {
        super(ProtoRecord.getDefaultInstance());
    }

    /**
     * When the message is shared, it is copied first and the flag is cleared, so only the first
     * setter call copies; payloadBuilder is built here.
     */
    public final ProtoBuilder2 setPayload(ProtobufMessageBuilder payloadBuilder) {
        if (this.shared) {
            copyOnWrite();
            this.shared = false;
        }
        ProtoRecord.setPayload((ProtoRecord) this.message, (ProtobufMessage) payloadBuilder.build());
        return this;
    }
}
