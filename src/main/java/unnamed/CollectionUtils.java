package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Null-tolerant collection helpers that always return new lists or maps, except nullToEmpty for
 * non-empty input.
 */
public class CollectionUtils {

  public static final long[] EMPTY_LONG_ARRAY = new long[0];

  /**
   * Replaces an old Type in a list, if not found, adds it.
   *
   * @param list        The list that old Type is replaced in.
   * @param replacement The new Type.
   * @param grouper     A {@link BinaryFunction} that determines if old Type should be replaced.
   * @return A new {@link List} with old Type replaced with new Type, or new Type appended.
   * Returns an empty list if list is null.
   */
  public static <Type> List<Type> replaceOrAdd(Collection<Type> list, Type replacement, BinaryFunction<Type, Type, Boolean> grouper) {
    if (list == null) {
      return new ArrayList<>(0);
    }

    List<Type> mutatedList = new ArrayList<>(list);
    boolean oldTypeInList = false;
    // Every matching element is replaced, not just the first, so duplicates all become the
    // replacement.
    for (int i = 0; i < mutatedList.size(); i++) {
      if (grouper.apply(mutatedList.get(i), replacement)) {
        oldTypeInList = true;
        mutatedList.set(i, replacement);
      }
    }
    if (!oldTypeInList) {
      mutatedList.add(replacement);
    }
    return mutatedList;
  }

  /**
   * Concatenates all of the elements into a single list.
   *
   * @param lists the lists to be concatenated together.
   * @return a new list where all of the elements of the parameters are in the order provided.
   * Returns an empty list if null or empty arrays are passed.
   */
  @SafeVarargs
  public static <Type> List<Type> concat(List<Type>... lists) {
    if (lists == null || lists.length == 0) {
      return new ArrayList<>();
    }

    List<Type> finalList = new ArrayList<>();
    // Iterating snapshots avoids ConcurrentModificationException if a source list changes during
    // the copy.
    for (List<Type> list : new CopyOnWriteArrayList<>(lists)) {
      if (isNotEmpty(list)) {
        for (Type s : new CopyOnWriteArrayList<>(list)) {
          finalList.add(s);
        }
      }
    }

    return finalList;
  }

  /**
   * Returns a new list without modifying the given list.
   *
   * @param list list to be copied.
   * @return Returns a copy of the given list, or an empty list if given null.
   */
  public static <Type> List<Type> copyList(List<Type> list) {
    if (list == null) {
      return new ArrayList<>();
    }
    // Snapshot first so the size and elements come from one consistent view.
    CopyOnWriteArrayList<Type> snapshot = new CopyOnWriteArrayList<>(list);
    List<Type> newList = new ArrayList<>(snapshot.size());
    for (Type t : snapshot) {
      newList.add(t);
    }
    return newList;
  }

  /**
   * Returns a new map without modifying the given map.
   *
   * @param map map to be copied.
   * @return Returns a copy of the given map, or an empty map if given null.
   */
  public static <Key, Value> Map<Key, Value> copyMap(Map<Key, Value> map) {
    if (map == null) {
      return new HashMap<>();
    }
    // Wrapping only makes putAll lock this wrapper; other code writing the original map directly
    // is not held off.
    Map<Key, Value> synchronizedMap = Collections.synchronizedMap(map);
    Map<Key, Value> newMap = new HashMap<>();
    newMap.putAll(synchronizedMap);
    return newMap;
  }

  /**
   * Returns a non null list.
   *
   * @param list list to be returned if not null or empty.
   * @return Returns list passed in if not null or empty, and a new list otherwise.
   */
  public static <Type> List<Type> nullToEmpty(List<Type> list) {
    // An empty input is replaced by a new list too, so the result is never the caller's empty
    // list.
    if (isNullOrEmpty(list)) {
      return new ArrayList<>();
    }
    return list;
  }

  /**
   * Returns a new List that has only Items in collection that f applies to them.
   *
   * @param s A collect of Items to be filtered.
   * @param p A {@link UnaryFunction} that will be applied to each element of collection.
   * @return A new List of Items that p.apply() returns true.
   */
  public static <Type> List<Type> filter(Collection<Type> s, UnaryFunction<Type, Boolean> p) {
    if (s == null) {
      return new ArrayList<>(0);
    }

    List<Type> finalList = new ArrayList<>(s.size());
    for (Type a : s) {
      // A null Boolean from p throws NullPointerException when unboxed.
      if (p.apply(a)) {
        finalList.add(a);
      }
    }
    return finalList;
  }

  /**
   * Returns true if collection is null or empty.
   *
   * @param collection The collection that is queried.
   */
  public static <Type> boolean isNullOrEmpty(Collection<Type> collection) {
    return collection == null || collection.isEmpty();
  }

  public static <Type> boolean isArrayNullOrEmpty(Type[] collection) {
    return collection == null || collection.length == 0;
  }

  /**
   * Returns false if collection is null or empty.
   *
   * @param collection The collection that is queried.
   */
  public static <Type> boolean isNotEmpty(Collection<Type> collection) {
    return !isNullOrEmpty(collection);
  }

  public static <Type> boolean isArrayNotEmpty(Type[] collection) {
    return !isArrayNullOrEmpty(collection);
  }

  /**
   * Returns a new List that has elements of collection that f applies to them.
   *
   * @param s A collection of Items to be mapped.
   * @param f A {@link UnaryFunction} that will be applied to each element of collection.
   * @return A new List of Items that f.apply()
   */
  public static <Type, Return> List<Return> map(Collection<Type> s, UnaryFunction<Type, Return> f) {
    if (s == null) {
      return new ArrayList<>(0);
    }

    List<Return> finalList = new ArrayList<>(s.size());
    for (Type a : s) {
      finalList.add(f.apply(a));
    }
    return finalList;
  }

  public static <Type> List<Type> unmodifiableOrEmpty(List<Type> list) {
    // The returned view still reflects later changes to a non-empty input list.
    return Collections.unmodifiableList(nullToEmpty(list));
  }

  /**
   * Raw type so it can be used for any element type, returning its input unchanged.
   */
  public static final UnaryFunction IDENTITY_FUNCTION =
      new UnaryFunction() {
        @Override
        public Object apply(Object input) {
          return input;
        }
      };
}
