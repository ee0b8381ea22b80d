package unnamed;

import java.util.List;

/**
 * Storage for measure items, with ranged saves and key removal.
 */
public interface MeasureStore {
    /**
     * set the measure items.
     *
     * @param measureItems the list of items.
     */
    void setItems(List<IMeasureItem> measureItems);

    /**
     * save a range of measures.
     */
    void saveRange(String agarId, long beginTime, long endTime, boolean trackerData);
    /**
     * Gets the stored items.
     */
    List<IMeasureItem> getItems();

    /**
     * Flush all pending writes.
     */
    void flush();

    /**
     * Remove list of keys.
     *
     * @param keySetToRemove the keys of the measure items to remove.
     */
    void removeKeys(final String[] keySetToRemove);

    /**
     * Clear all.
     */
    void clear();
}
