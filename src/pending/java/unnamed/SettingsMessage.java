/*
 * Protocol-buffer style message with four optional fields (enabled, interval, start time and end
 * time) whose presence is tracked in bitField0_. One default instance is created and registered at
 * class load, and newBuilder builds from it. The static setters write a field and set its bit,
 * has* reads the bit, and the time getters fall back to the default AnrSnapshotMessage when unset.
 * dynamicMethod answers the numbered requests of the base class.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase<SettingsMessage, SettingsMessageBuilder> implements BuilderOwner {
    private static final SettingsMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 interval, 2 start time, 4 end time, 8 enabled.
     */
    private int bitField0_;
    private boolean enabled_;
    private int interval_;
    private AnrSnapshotMessage startTime_;
    private AnrSnapshotMessage endTime_;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the same instance that getDefaultInstance returns.
        registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setInterval(SettingsMessage message, int interval) {
        // Any value, even 0, marks the field present, so hasInterval becomes true.
        message.bitField0_ |= 1;
        message.interval_ = interval;
    }

    public static void setStartTime(SettingsMessage message, AnrSnapshotMessage startTime) {
        // Rejects a null value
        startTime.getClass();
        message.startTime_ = startTime;
        message.bitField0_ |= 2;
    }

    public static void setEndTime(SettingsMessage message, AnrSnapshotMessage endTime) {
        message.endTime_ = endTime;
        message.bitField0_ |= 4;
    }

    public static void setEnabled(SettingsMessage message, boolean enabled) {
        message.bitField0_ |= 8;
        message.enabled_ = enabled;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean hasEndTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public final AnrSnapshotMessage getEndTime() {
        // An unset time reads as the default instance rather than null; hasEndTime tells the two
        // cases apart.
        AnrSnapshotMessage endTime = this.endTime_;
        return endTime == null ? AnrSnapshotMessage.getDefaultInstance() : endTime;
    }

    public final AnrSnapshotMessage getStartTime() {
        AnrSnapshotMessage startTime = this.startTime_;
        return startTime == null ? AnrSnapshotMessage.getDefaultInstance() : startTime;
    }

    public final boolean hasInterval() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getInterval() {
        return this.interval_;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The operation number is one past the dispatch index
        int operation = method - 1;
        // E.g. method 1 gives operation 0, which returns the byte 1; methods 4, 5 and 6 return a
        // new message, a new builder and the default instance.
        if (operation == 0) {
            return (byte) 1;
        }

        if (operation == 2) {
            Object[] fieldInfo = {"", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
        }

        if (operation == 3) {
            return new SettingsMessage();
        }

        if (operation == 4) {
            return new SettingsMessageBuilder(null);
        }

        // Any other operation, including 1, yields null.
        if (operation != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
