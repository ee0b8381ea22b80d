/*
 * Contract for storage that is cleared, flushed and queried with SQL into lists.
 */
package unnamed;

import java.util.List;

public interface ListStorage {
    void clearAll();

    void flush();

    List queryList(String sql);
}
