package unnamed;

import io.realm.RealmList;

/**
 * The stored fields of PriorityItem, read and written through its accessors.
 */
public interface PriorityItemProxyInterface {
    long getPriority();
    void setPriority(long priority);
    String getTitle();
    void setTitle(String title);
    RealmList getItems();
    void setItems(RealmList items);
}
