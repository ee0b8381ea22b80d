/*
 * Interface with a Collection getter and a setter taking an ItemSet.
 */
package unnamed;

import java.util.Collection;

public interface ItemSource2 {

    Collection getItems();

    void setItems(ItemSet items);
}
