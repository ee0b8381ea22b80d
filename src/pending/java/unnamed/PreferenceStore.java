/*
 * Key-based storage interface for clearing, reading ints, longs and string lists, and removing
 * entries by id.
 */
package unnamed;

import java.util.List;

public interface PreferenceStore {
    void clear();

    Integer getInt(String key, int defaultValue);

    Long getLong(StoredEntry key);

    List getStringList(String key);

    void remove(int id);
}
