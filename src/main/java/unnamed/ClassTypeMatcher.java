/*
 * Treats every other ClassTypeMatcher instance as both the same item and equal in contents, so
 * diffing sees all instances as one.
 */
package unnamed;

public class ClassTypeMatcher extends DiffableItem {
    public ClassTypeMatcher() {
        super(3);
    }

    @Override
    public boolean isContentsSame(DiffableItem diffableItem) {
        return isSameItem(diffableItem);
    }

    @Override
    public boolean isSameItem(DiffableItem diffableItem) {
        return diffableItem instanceof ClassTypeMatcher;
    }
}
