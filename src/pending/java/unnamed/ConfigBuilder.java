/*
 * Builder for ProtoMessage that sets a long field and an int field on its held instance. When
 * isBuilt is set, each setter calls copyOnWrite and clears the flag before it writes. Later sets
 * in a row therefore skip that call until the next build.
 */
package unnamed;

public final class ConfigBuilder extends GeneratedBuilder<ProtoMessage, ConfigBuilder> implements BuilderOwner {
    public ConfigBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }

    public final ConfigBuilder setDurationMillis(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ProtoMessage.setLongValue((ProtoMessage)this.instance, value);
        return this;
    }

    public final ConfigBuilder setCount(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ProtoMessage.setIntValue((ProtoMessage)this.instance, value);
        return this;
    }
}
