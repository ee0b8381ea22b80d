/*
 * A protocol-buffer style message with repeated lists, a name, a timestamp, a label, flags and an
 * active flag. A single default instance, built and registered in the static block, backs
 * newBuilder and both default accessors. dynamicMethod answers the base class's numbered requests.
 * records_ is copied before a write whenever its list is not modifiable.
 */
package unnamed;

import java.util.List;

public final class MetricsBatch extends GeneratedMessageBase<MetricsBatch, MetricsBatchBuilder> implements BuilderOwner {
    private static final MetricsBatch DEFAULT_INSTANCE;
    private int bitField0_;
    private MessageList<SdkInfoMessage> entries_ = GeneratedMessageBase.emptyList();
    private MessageList<Profile2> records_ = GeneratedMessageBase.emptyList();
    private MessageList<EventEntry> events_ = GeneratedMessageBase.emptyList();
    private String name_ = "";
    private long timestampMillis_;
    private String label_ = "";
    private MessageList<BatchItem> items_ = GeneratedMessageBase.emptyList();
    private int flags_;
    private boolean active_;

    public static MetricsBatchBuilder newBuilder() {
        return (MetricsBatchBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MetricsBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetricsBatch defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List<SdkInfoMessage> getEntriesList() {
        return this.entries_;
    }

    public final int getRecordCount() {
        return this.records_.size();
    }

    public final Profile2 getRecord(int i) {
        return this.records_.get(i);
    }

    /**
     * record.getClass() makes a null record throw NullPointerException before anything changes. A
     * list that is not modifiable is first replaced by a mutable copy, and only then is slot i
     * set.
     */
    public static void setRecord(MetricsBatch batch, int i, Profile2 record) {
        record.getClass();
        MessageList<Profile2> records = batch.records_;
        if (!records.isModifiable()) {
            batch.records_ = GeneratedMessageBase.mutableCopy(records);
        }
        batch.records_.set(i, record);
    }

    public final List<EventEntry> getEventsList() {
        return this.events_;
    }

    public final boolean isActive() {
        return this.active_;
    }

    /**
     * Replaces the list with the empty list instead of clearing it in place, so a list returned
     * earlier by getEventsList keeps its items.
     */
    public static void clearEvents(MetricsBatch batch) {
        batch.events_ = GeneratedMessageBase.emptyList();
    }

    public final List<BatchItem> getItemsList() {
        return this.items_;
    }

    public final int getItemCount() {
        return this.items_.size();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request number is shifted down by one. Request 1 returns byte 1, 3 the message info,
        // 4 a new message, 5 a new builder, 6 the default instance, and any other number null.
        int b = i - 1;
        if (b != 0) {
            if (b == 2) {
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", SdkInfoMessage.class, "", Profile2.class, "", EventEntry.class, "", "", "", BatchItem.class});
            } else if (b == 3) {
                return new MetricsBatch();
            } else {
                if (b == 4) {
                    return new MetricsBatchBuilder(null);
                }
                if (b != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
        } else {
            return (byte) 1;
        }
    }

    /**
     * Presence bits: bit 1 marks the timestamp and bit 2 the name. A bitField0_ of 3 means both
     * are set, and 2 means only the name is set. The getters return the field either way.
     */
    public final boolean hasTimestamp() {
        return (this.bitField0_ & 1) != 0;
    }

    public final long getTimestampMillis() {
        return this.timestampMillis_;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    static {
        MetricsBatch instance = new MetricsBatch();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(MetricsBatch.class, instance);
    }
}
