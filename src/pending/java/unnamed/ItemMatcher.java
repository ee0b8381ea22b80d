/*
 * Filter that matches when the stored item equals the given one via equals().
 */
package unnamed;

public class ItemMatcher implements ItemFilter {

    public ItemModel item;

    public ItemMatcher(ItemModel item) {
        this.item = item;
    }

    @Override
    public boolean matches (ItemModel other) {
        return item.equals(other);
    }
}
