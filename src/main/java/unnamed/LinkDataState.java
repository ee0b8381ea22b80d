/*
 * Three named states, ENABLED, DISABLED and DESTROYED, shared as constants; each prints as its
 * label, and the public constructor can create more.
 */
package unnamed;

public final class LinkDataState {
    public static final LinkDataState ENABLED = new LinkDataState("ENABLED");
    public static final LinkDataState DISABLED = new LinkDataState("DISABLED");
    public static final LinkDataState DESTROYED = new LinkDataState("DESTROYED");

    public final String label;

    public LinkDataState(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
