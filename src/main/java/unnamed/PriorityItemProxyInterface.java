/*
 * Getter and setter pairs for a long priority, a title and an untyped RealmList of items.
 */
package unnamed;

import io.realm.RealmList;

/**
 * The stored fields of a data stream point, read and written one by one.
 */
public interface PriorityItemProxyInterface {
    long getPriority();
    void setPriority(long priority);
    String getTitle();
    void setTitle(String title);
    RealmList getItems();
    void setItems(RealmList items);
}
