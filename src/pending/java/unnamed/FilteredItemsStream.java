/*
 * Answers a point query over a fixed collection. createStream keeps the active items that contain
 * the point, in draw order, and filter applies three more orderings before taking the first
 * result.
 */
package unnamed;

import java.util.Collection;

public class FilteredItemsStream implements ItemsFilter {
    public final Collection items;
    public boolean hasItems;

    public FilteredItemsStream(Collection items) {
        this.items = items;
        // Computed once here, so later changes to the collection are not reflected.
        hasItems = !items.isEmpty();
    }

    public ItemStream createStream(float x, float y) {
        return ItemQuery.from(items)
                .where(ItemConditions.isActive())
                .where(ItemConditions.containsPoint(x, y))
                .evaluate()
                .stream()
                .then(ItemConditions.inDrawOrder());

    }

    @Override
    public ItemStream filter(float x, float y) {
        return createStream(x, y)
                .then(ItemConditions.primaryOrder())
                .then(ItemConditions.secondaryOrder())
                .then(ItemConditions.tertiaryOrder())
                .finish(ItemConditions.firstResult());
    }

}
