/*
 * Captures the arguments of a Store.put call so it can run later as a Runnable. run passes the
 * key, tag, value and timestamp to store.put unchanged.
 */
package unnamed;

public final class DeferredUpdate implements Runnable {

  public final Store store;
  public final String key;
  public final String tag;
  public final Object value;
  public final long timestamp;

  public DeferredUpdate(Store store, String key, String tag, Object value, long timestamp) {
    this.store = store;
    this.key = key;
    this.tag = tag;
    this.value = value;
    this.timestamp = timestamp;
  }

  @Override public final void run() {
    store.put(key, tag, value, timestamp);
  }
}
