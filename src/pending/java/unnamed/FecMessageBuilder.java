/*
 * Builder for FecMessage that starts from its default instance. When the builder has already
 * built, each mutator first calls copyOnWrite and clears isBuilt. It then appends through
 * FecMessage's static adders and returns this for chaining.
 */
package unnamed;

public final class FecMessageBuilder extends GeneratedBuilder<FecMessage, FecMessageBuilder> implements BuilderOwner {
    public FecMessageBuilder() {
        super(FecMessage.defaultInstance());
    }

    public final FecMessageBuilder addAllValues(Iterable<? extends Long> values) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        FecMessage.addAllValues((FecMessage) this.instance, values);
        return this;
    }

    public final FecMessageBuilder addValue(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        FecMessage.addValue((FecMessage) this.instance, value);
        return this;
    }

    public FecMessageBuilder(BuilderToken token) {
        super(FecMessage.defaultInstance());
    }
}
