package unnamed;

import java.util.List;

public interface ItemRepository {
    // The repository interface, defines methods for accessing and updating items in the repository
    void add(Item item);
    void remove(int itemId);
    /**
     * Replaces the start and end times of the item with this itemId.
     */
    void update(int itemId, long startTime, long endTime);
    Item get(int itemId);
    List<Item> getList(int itemType);
}
