package unnamed;

/**
 * Builder for ProtoMessage; each new builder starts from the default instance.
 */
public final class ProtoMessageBuilder extends GeneratedBuilder<ProtoMessage, ProtoMessageBuilder> implements BuilderOwner {

    // The marker argument only selects this constructor and is not used.
    public ProtoMessageBuilder(ProtoMessageMarker marker) {
        super(ProtoMessage.getDefaultInstance());
    }
}
