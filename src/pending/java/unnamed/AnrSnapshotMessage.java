/*
 * A protobuf-lite style message holding four repeated fields: two long lists and two message lists
 * of ProtoMessage and AttachmentMessage. A static default instance is registered with
 * GeneratedMessageBase at class load and is the source of every builder. The static add, remove
 * and clear methods mutate a given instance copy-on-write: an unmodifiable list is first replaced
 * by a mutable copy. dynamicMethod answers the base class's numbered requests for a new instance,
 * a builder, the schema or the default. The getters expose the current list objects.
 */
package unnamed;

import java.util.List;

public final class AnrSnapshotMessage extends GeneratedMessageBase<AnrSnapshotMessage, EntryListBuilder> implements BuilderOwner {
    private static final AnrSnapshotMessage defaultInstance;
    static {
        defaultInstance = new AnrSnapshotMessage();
        GeneratedMessageBase.registerDefaultInstance(AnrSnapshotMessage.class, defaultInstance);
    }

    public AnrSnapshotMessage() {
        // Fields start on the base class's shared empty lists, which the static add and remove
        // methods replace with mutable copies before writing.
        this.timestamps = GeneratedMessageBase.emptyLongList();
        this.counters = GeneratedMessageBase.emptyLongList();
        this.events = GeneratedMessageBase.emptyMessageList();
        this.attachments = GeneratedMessageBase.emptyMessageList();
    }

    private LongList timestamps;
    private LongList counters;
    private MessageList<ProtoMessage> events;
    private MessageList<AttachmentMessage> attachments;

    public static EntryListBuilder newBuilder() {
        return (EntryListBuilder) defaultInstance.createBuilder();
    }

    public static AnrSnapshotMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the shared default instance itself, the same object as getDefaultInstance.
     */
    public static AnrSnapshotMessage defaultInstanceCopy() {
        return defaultInstance;
    }

    /**
     * Copy-on-write: if the current list reports it is not modifiable, as with the shared empty
     * list, it is swapped for a mutable copy of the same values before the new ones are appended.
     */
    public static void addAllTimestamps(AnrSnapshotMessage values, Iterable timestamps) {
        LongList boxedValues = values.timestamps;
        if (!boxedValues.isModifiable()) {
            values.timestamps = GeneratedMessageBase.mutableLongListCopy(boxedValues);
        }
        MessageBase.addAll(timestamps, values.timestamps);
    }

    public static void clearTimestamps(AnrSnapshotMessage instance) {
        // Clearing assigns a fresh empty list instead of emptying the old one, so a list handed
        // out earlier keeps its contents.
        instance.timestamps = GeneratedMessageBase.emptyLongList();
    }

    public static void addAllCounters(AnrSnapshotMessage instance, Iterable counters) {
        LongList boxedCounters = instance.counters;
        if (!boxedCounters.isModifiable()) {
            instance.counters = GeneratedMessageBase.mutableLongListCopy(boxedCounters);
        }
        MessageBase.addAll(counters, instance.counters);
    }

    public static void clearCounters(AnrSnapshotMessage snapshot) {
        snapshot.counters = GeneratedMessageBase.emptyLongList();
    }

    public static void addAllEvents(AnrSnapshotMessage snapshot, Iterable values) {
        snapshot.ensureEventsMutable();
        MessageBase.addAll(values, snapshot.events);
    }

    /**
     * The index goes straight to the list's remove after the copy-on-write step.
     */
    public static void removeEvent(AnrSnapshotMessage message, int index) {
        message.ensureEventsMutable();
        message.events.remove(index);
    }
    
    public final void ensureEventsMutable() {
        MessageList<ProtoMessage> lastEvent = events;
        if (!lastEvent.isModifiable()) {
            events = GeneratedMessageBase.mutableMessageListCopy(lastEvent);
        }
    }
    
    public static void addAllAttachments(AnrSnapshotMessage message, Iterable attachments) {
        message.ensureAttachmentsMutable();
        MessageBase.addAll(attachments, message.attachments);
    }

    public static void removeAttachment(AnrSnapshotMessage message, int index) {
        message.ensureAttachmentsMutable();
        message.attachments.remove(index);
    }
    
    public final void ensureAttachmentsMutable() {
        MessageList<AttachmentMessage> existingList = attachments;
        if (!existingList.isModifiable()) {
            this.attachments = GeneratedMessageBase.mutableMessageListCopy(existingList);
        }
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Keys on methodToInvoke minus one. Request 1 returns the byte 1, 3 the field schema, 4 a
        // fresh message, 5 a new builder and 6 the default instance; every other number returns
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The schema is built over the default instance and names ProtoMessage and
                // AttachmentMessage as the element types of the two message lists.
                return GeneratedMessageBase.newMessageInfo(defaultInstance, "", new Object[]{"", "", "", ProtoMessage.class, "", AttachmentMessage.class});
            case 3:
                return new AnrSnapshotMessage();
            case 4:
                return new EntryListBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    /**
     * Returns the field's list object, not a copy. After a later copy-on-write the field points at
     * a new list, so a list fetched earlier does not see those changes.
     */
    public final List<Long> getTimestampsList() {
        return this.timestamps;
    }
    
    public final int getTimestampsCount() {
        return this.timestamps.size();
    }
    
    public final List<Long> getCountersList() {
        return this.counters;
    }
    
    public final int getCountersCount() {
        return this.counters.size();
    }

    public final List<ProtoMessage> getEventsList() {
        return this.events;
    }
    
    public final int getEventsCount() {
        return this.events.size();
    }
    
    public final ProtoMessage getEvent(int event) {
        return (ProtoMessage) this.events.get(event);
    }
    
    public final List<AttachmentMessage> getAttachmentsList() {
        return this.attachments;
    }
    
    public final int getAttachmentsCount() {
        return this.attachments.size();
    }
    
    public final AttachmentMessage getAttachment(int attachment) {
        return (AttachmentMessage) this.attachments.get(attachment);
    }
}
