/*
 * Links form a singly linked chain through next; each carries an int priority seeded from the
 * SdkRegistry default at construction and changeable afterwards, and subclasses implement copy to
 * duplicate a link.
 */
package unnamed;

/**
 * Base class for chain links.
 */
public abstract class ChainLink {
    public int priority;
    
    /** Next link in the chain. */
    public ChainLink next;

    public ChainLink() {
        this.priority = SdkRegistry.getInstance().getDefaultPriority();
    }

    public final ChainLink getNext() {
        return next;
    }

    public final void setNext(ChainLink next) {
        this.next = next;
    }

    public final int getPriority() {
        return priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }
    
    public abstract ChainLink copy();
}
