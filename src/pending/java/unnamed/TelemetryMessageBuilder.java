/*
 * Chained builder for TelemetryMessage. It starts from the default instance, and each setter or
 * clearer edits this.instance through a static TelemetryMessage method, then returns this so calls
 * can chain. Every such method runs the same isBuilt check before its edit, so the builder can be
 * used again after a build.
 */
package unnamed;

public final class TelemetryMessageBuilder extends GeneratedBuilder<TelemetryMessage, TelemetryMessageBuilder> implements BuilderOwner {
    public TelemetryMessageBuilder() {
        super(TelemetryMessage.getDefaultInstance());
    }

    public final TelemetryMessageBuilder clearDoubleValue() {
        // When isBuilt is set, copyOnWrite runs and the flag is cleared, so later calls before the
        // next build skip the copy. The same guard opens each mutator below, and leaving it out of
        // one would let that method edit the instance without the copy step.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TelemetryMessage.clearDoubleValue((TelemetryMessage) this.instance);
        return this;
    }

    public final TelemetryMessageBuilder clearLabel() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TelemetryMessage.clearLabel((TelemetryMessage) this.instance);
        return this;
    }

    public final TelemetryMessageBuilder clearTimestamp() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TelemetryMessage.clearTimestamp((TelemetryMessage) this.instance);
        return this;
    }

    public final TelemetryMessageBuilder setDoubleValue(double d) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TelemetryMessage.setDoubleValue((TelemetryMessage) this.instance, d);
        return this;
    }

    /**
     * The long values for duration and timestamp go to TelemetryMessage unchanged.
     */
    public final TelemetryMessageBuilder setDuration(long j) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TelemetryMessage.setDuration((TelemetryMessage) this.instance, j);
        return this;
    }

    public final TelemetryMessageBuilder setLabel(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TelemetryMessage.setLabel((TelemetryMessage) this.instance, value);
        return this;
    }

    public final TelemetryMessageBuilder setName(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TelemetryMessage.setName((TelemetryMessage) this.instance, value);
        return this;
    }

    public final TelemetryMessageBuilder setTimestamp(long j) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        TelemetryMessage.setTimestamp((TelemetryMessage) this.instance, j);
        return this;
    }

    /**
     * Starts from the same default instance as the no-argument constructor.
     */
    public TelemetryMessageBuilder(ExtensionRegistry2 extensionRegistry) {
        super(TelemetryMessage.getDefaultInstance());
    }
}
