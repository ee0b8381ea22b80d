/*
 * Diff entry for a divider row. Any two DividerItems count as the same item with the same
 * contents, so the list differ never rebinds one divider in place of another.
 */
package unnamed;

/**
 * The line between two activities of a list without month headers (view type 2). Dividers carry no
 * content, so any two compare equal.
 */
public class DividerItem extends DiffableItem {
    public DividerItem() {
        super(2);
    }

    @Override
    public boolean isContentsSame(DiffableItem diffableItem) {
        // Contents are compared through isSameItem, since a divider has nothing else to compare.
        return isSameItem(diffableItem);
    }

    @Override
    public boolean isSameItem(DiffableItem diffableItem) {
        return diffableItem instanceof DividerItem;
    }
}
