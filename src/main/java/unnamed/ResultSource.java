/*
 * Contract for a source that returns an untyped list of matches for a query string and can be
 * refreshed.
 */
package unnamed;

import java.util.List;

public interface ResultSource {
    List find(String query);

    void refresh();
}
