/*
 * Loads SessionKeys for a list of keys and saves an iterable of keys.
 */
package unnamed;

import java.util.List;

public interface DataSource {
    SessionKeys load(List keys);

    void save(Iterable keys);
}
