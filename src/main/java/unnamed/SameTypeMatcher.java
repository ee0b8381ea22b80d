/*
 * A DiffableItem built with 4 passed to its superclass, where any two instances count as the same
 * item and as having the same contents.
 */
package unnamed;

public class SameTypeMatcher extends DiffableItem {
    public SameTypeMatcher() {
        super(4);
    }

    @Override
    public boolean isSameItem(DiffableItem newItem) {
        return newItem instanceof SameTypeMatcher;
    }

    @Override
    public boolean isContentsSame(DiffableItem newItem) {
        return this.isSameItem(newItem);
    }
}
