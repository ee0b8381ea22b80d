/*
 * Getter and setter pairs for the items list, the item id and the label. The list is a raw
 * RealmList, so its element type is not checked.
 */
package unnamed;

import io.realm.RealmList;

/**
 * The stored fields of a sport's monthly totals, read and written one by one.
 */
public interface TaggedObjectAccessors {
    RealmList getItems();
    void setItems(RealmList items);
    String getItemId();
    void setItemId(String itemId);
    void setLabel(String label);
    String getLabel();
}
