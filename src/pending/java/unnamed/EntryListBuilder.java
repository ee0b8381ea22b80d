/*
 * Builds an AnrSnapshotMessage by changing a working message held in this.message, which starts as
 * AnrSnapshotMessage.defaultInstanceCopy(). Every mutator takes the same two steps: if isBuilt is
 * set, it calls copyOnWrite and clears the flag. Then it delegates to a static helper on
 * AnrSnapshotMessage and returns this for chaining.
 */
package unnamed;

public final class EntryListBuilder extends GeneratedMessageBuilder<AnrSnapshotMessage, EntryListBuilder> implements MessageBuilderOwner {
    public EntryListBuilder() {
        super(AnrSnapshotMessage.defaultInstanceCopy());
    }

    public final EntryListBuilder addAllEntries(Iterable<? extends AttachmentMessage> iterable) {
        // Clearing isBuilt right after copyOnWrite means later calls in the same chain skip the
        // copy until the flag is set again.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnrSnapshotMessage.addAllAttachments((AnrSnapshotMessage) this.message, iterable);
        return this;
    }

    /**
     * Removes the attachment at index i from the working message.
     */
    public final EntryListBuilder addEntry(int i) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnrSnapshotMessage.removeAttachment((AnrSnapshotMessage) this.message, i);
        return this;
    }

    /**
     * Appends every timestamp from the iterable to the working message.
     */
    public final EntryListBuilder addAllKeyIds(Iterable<? extends Long> iterable) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnrSnapshotMessage.addAllTimestamps((AnrSnapshotMessage) this.message, iterable);
        return this;
    }

    /**
     * Clears the message's timestamps.
     */
    public final EntryListBuilder clearKeyIds() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnrSnapshotMessage.clearTimestamps((AnrSnapshotMessage) this.message);
        return this;
    }

    /**
     * Appends every counter from the iterable.
     */
    public final EntryListBuilder addAllIds(Iterable<? extends Long> iterable) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnrSnapshotMessage.addAllCounters((AnrSnapshotMessage) this.message, iterable);
        return this;
    }

    /**
     * Clears the message's counters.
     */
    public final EntryListBuilder clearEntries() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnrSnapshotMessage.clearCounters((AnrSnapshotMessage) this.message);
        return this;
    }

    public final EntryListBuilder addAllValues(Iterable<? extends ProtoMessage> iterable) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnrSnapshotMessage.addAllEvents((AnrSnapshotMessage) this.message, iterable);
        return this;
    }

    /**
     * Removes the event at index i from the working message.
     */
    public final EntryListBuilder setValue(int i) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnrSnapshotMessage.removeEvent((AnrSnapshotMessage) this.message, i);
        return this;
    }

    /**
     * Starts from the same default-instance copy as the no-argument constructor; the marker is not
     * used.
     */
    public EntryListBuilder(BuilderConstructorMarker marker) {
        super(AnrSnapshotMessage.defaultInstanceCopy());
    }
}
