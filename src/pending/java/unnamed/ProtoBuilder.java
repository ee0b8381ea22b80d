/*
 * Builder for Settings2 messages that starts from the default instance; setValue writes the value
 * through Settings2.setName.
 */
package unnamed;

public final class ProtoBuilder extends GeneratedBuilder<Settings2, ProtoBuilder>
        implements BuilderOwner {
    public ProtoBuilder() {
        super(Settings2.getDefaultInstance());
    }

    public final ProtoBuilder setValue(String value) {
        // While shared is set, ensureOwned runs before the write, and clearing the flag skips that
        // step on later calls.
        if (shared) {
            ensureOwned();
            shared = false;
        }
        Settings2.setName((Settings2) message, value);
        return this;
    }

    public ProtoBuilder(ProtoMarker marker) {
        super(Settings2.getDefaultInstance());
    }
}
