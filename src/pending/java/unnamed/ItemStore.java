/*
 * Declares storage of items with lookup, removal and update by string id.
 */
package unnamed;

import java.util.List;

public interface ItemStore {
    void insert(Item item);
    List getAll();
    List getByIds(String... ids);
    void delete(String id);
    void update(String id, String what);
}
