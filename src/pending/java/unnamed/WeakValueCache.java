/*
 * Maps keys to values held through WeakReference, so a value may be garbage-collected and later
 * read back as null. A ReentrantLock guards the map. Most methods lock it themselves, while
 * putUnlocked and getUnlocked expect the caller to hold it through lock() and unlock(). Because
 * the lock is reentrant, removeIfSame can call get and remove while already holding it. A
 * collected value leaves its key in the map until that key is removed.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WeakValueCache<K, T> implements Cache<K, T> {
  public final HashMap<K, Reference<T>> map = new HashMap<>();
  public final ReentrantLock mutex = new ReentrantLock();

  @Override
  public void putUnlocked(K key, T value) {
    map.put(key, new WeakReference<>(value));
  }

  @Override
  public T getUnlocked(K key) {
    Reference<T> tReference = map.get(key);
    if (tReference != null) {
      // A cleared reference returns null, the same as a missing key.
      return tReference.get();
    } else {
      return null;
    }
  }

  @Override
  public void onTrimMemory(int level) {}

  @Override
  public void clear() {
    mutex.lock();
    try {
      map.clear();
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public boolean removeIfSame(K key, T value) {
    mutex.lock();
    try {
      // Compares by identity. A collected value reads null, so removeIfSame(k, null) returns false
      // and keeps the key.
      T mapVal = get(key);
      if (mapVal == value) {
        if (value != null) {
          remove(key);
        } else {
          return false;
        }
      } else {
        return false;
      }
    } finally {
      mutex.unlock();
    }
    return true;
  }

  @Override
  public void removeAll(Iterable<K> keys) {
    mutex.lock();
    try {
      for (K key : keys) {
        // Keys that are not present are ignored.
        map.remove(key);
      }
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public T get(K key) {
    mutex.lock();
    Reference<T> ref;
    try {
      ref = map.get(key);
    } finally {
      mutex.unlock();
    }
    // ref.get runs after unlocking; it reads only the reference, not the map.
    if (ref != null) {
      return ref.get();
    } else {
      return null;
    }
  }

  @Override
  public void lock() {
    // Each lock() needs a matching unlock() on the same thread. ReentrantLock throws from unlock
    // when the thread doesn't hold it.
    mutex.lock();
  }

  @Override
  public void put(K key, T value) {
    mutex.lock();
    try {
      map.put(key, new WeakReference<>(value));
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public void remove(K key) {
    mutex.lock();
    try {
      map.remove(key);
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public void unlock() {
    mutex.unlock();
  }
}
