/*
 * Callback contract for clearing, toggling, and reporting new or changed items of type T.
 */
package unnamed;

public interface ValueListener<T> {

    void onCleared();

    void onToggle(boolean v);

    void onItem(T item);

    void onItemChanged(T item, boolean relatedItemUpdated);
}
