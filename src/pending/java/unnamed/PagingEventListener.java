/*
 * Listener for paging events: appended, refreshed or loaded pages (the load tagged with a
 * LoadType), and invalidation.
 */
package unnamed;

import androidx.paging.LoadType;

public interface PagingEventListener<Key, Value> {
  void onAppended(androidx.paging.t<Key, Value> page);

  void onRefreshed(androidx.paging.t<Key, Value> page);

  void onPageLoaded(LoadType type, androidx.paging.t<Key, Value> page);

  void onInvalidated();
}
