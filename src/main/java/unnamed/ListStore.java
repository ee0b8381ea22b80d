/*
 * Stores and retrieves raw lists under string keys and can empty the whole store.
 */
package unnamed;

import java.util.List;

public interface ListStore {
    /**
     * Returns a long whose meaning is up to the implementation.
     */
    long insertList(List list, String key);

    List getList(String key);

    void clear();
}
