/*
 * Protocol-buffer-style message holding a name, a list of ItemMessage items, start and end
 * millisecond values and a status. Static mutators take the target message as a parameter and set
 * presence bits in bitField0_. Before any item write they swap an unmodifiable list for a mutable
 * copy. dynamicMethod answers numbered requests from the base class, and the static block builds
 * and registers the default instance that newBuilder starts from.
 */
package unnamed;

import java.util.List;

public final class ItemsMessage extends GeneratedMessageBase<ItemsMessage, ItemsMessageBuilder> implements BuilderOwner {
    private static final ItemsMessage DEFAULT_INSTANCE;
    private String name_ = "";
    /**
     * Presence bits are 1 name, 2 start, 4 end and 8 status; setStartMillis then setEndMillis
     * gives 2|4 = 6, so hasStartMillis and hasEndMillis are true while hasStatus stays false.
     */
    private int bitField0_;
    private MutableMessageList<ItemMessage> items_ = GeneratedMessageBase.emptyList();
    private long startMillis_;
    private long endMillis_;
    private int status_;

    public static ItemsMessageBuilder newBuilder() {
        return (ItemsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setItem(ItemsMessage message, int index, ItemMessage item) {
        // getClass() throws NullPointerException for a null item before the list is touched.
        item.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(index, item);
    }

    public static void addItem(ItemsMessage message, ItemMessage item) {
        item.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(item);
    }

    public static void addAllItems(ItemsMessage message, Iterable items) {
        message.ensureItemsIsMutable();
        MessageSupport.addAll(items, message.items_);
    }

    public static void clearItems(ItemsMessage message) {
        // Assigns the empty list instead of clearing in place, so the next add, set or remove goes
        // through ensureItemsIsMutable first.
        message.items_ = GeneratedMessageBase.emptyList();
    }

    public static void removeItem(ItemsMessage message, int index) {
        message.ensureItemsIsMutable();
        message.items_.remove(index);
    }

    public static void setName(ItemsMessage message, String name) {
        name.getClass();
        message.bitField0_ |= 1;
        message.name_ = name;
    }

    public static void setStartMillis(ItemsMessage message, long startMillis) {
        message.bitField0_ |= 2;
        message.startMillis_ = startMillis;
    }

    public static void setEndMillis(ItemsMessage message, long endMillis) {
        message.bitField0_ |= 4;
        message.endMillis_ = endMillis;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasStartMillis() {
        return (this.bitField0_ & 2) != 0;
    }

    public final long getStartMillis() {
        return this.startMillis_;
    }

    public final boolean hasEndMillis() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getEndMillis() {
        return this.endMillis_;
    }

    public final boolean hasStatus() {
        return (this.bitField0_ & 8) != 0;
    }

    public final int getStatus() {
        return this.status_;
    }

    public final List<ItemMessage> getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final ItemMessage getItem(int index) {
        return this.items_.get(index);
    }

    public final void ensureItemsIsMutable() {
        MutableMessageList<ItemMessage> items = this.items_;
        // A list that isn't modifiable, such as the one from emptyList(), is replaced by the list
        // mutableCopy returns before any write is made.
        if (!items.isModifiable()) {
            this.items_ = GeneratedMessageBase.mutableCopy(items);
        }

    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Requests 1, 3, 4, 5 and 6 return, in turn, the byte 1, message info built on the default
        // instance, a new message, a new builder and the default instance; any other code yields
        // null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemMessage.class, "", "", "", ""});
            case 4:
                return new ItemsMessage();
            case 5:
                return new ItemsMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Runs at class initialization, so DEFAULT_INSTANCE is set before newBuilder or
        // getDefaultInstance can run.
        ItemsMessage instance = new ItemsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ItemsMessage.class, instance);
    }
}
