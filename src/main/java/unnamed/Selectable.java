/*
 * Exposes a raw list of items and selection of one or more positional indexes.
 */
package unnamed;

import java.util.List;

public interface Selectable {
    List getItems();

    void selectPositions(int... positions);
}
