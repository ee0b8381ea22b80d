/*
 * Static helpers that give List implementations shared equals, indexOf and lastIndexOf logic, plus
 * ArrayList factories. Each search uses indexed loops for RandomAccess lists and an iterator walk
 * for other lists, so both paths stay linear. The iterator paths compare through
 * ObjectUtils.equal, while the indexed helpers handle null and non-null searches separately. The
 * factories reject a null Iterable or a negative capacity up front through the precondition
 * helpers.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Static utility methods pertaining to lists.
 */
public final class Lists {

  /**
   * An implementation of {@link List#equals(Object)}.
   */
  public static boolean listEquals(List<?> list, Object object) {
    // The identity check comes first and also rejects a null list; a null object fails the
    // instanceof test below.
    if (object == NullPreconditions.checkNotNull(list)) {
      return true;
    }
    if (!(object instanceof List)) {
      return false;
    }

    // From here on both lists are known to be non-null Lists.
    List<?> o = (List<?>) object;

    int size = list.size();
    // Different sizes settle the result without comparing elements.
    if (size != o.size()) {
      return false;
    }

    // Indexed access is used only when both lists are RandomAccess, because get(i) on a linked
    // list walks the list and would make the loop quadratic.
    if (list instanceof RandomAccess && o instanceof RandomAccess) {
      for (int i = 0; i < size; i++) {
        if (!ObjectUtils.equal(list.get(i), o.get(i))) {
          return false;
        }
      }
      return true;
    } else {
      // Otherwise compares pairwise through iterators in a single pass.
      return Iterators.elementsEqual(list.iterator(), o.iterator());
    }
  }

  /**
   * An implementation of {@link List#indexOf(Object)}.
   */
  public static int indexOf(List<?> list, Object element) {
    // RandomAccess lists use indexed loops; other lists are walked once with an iterator.
    if (list instanceof RandomAccess) {
      return indexOfElement(list,element);
    } else {
      ListIterator<?> listIterator = list.listIterator();
      while (listIterator.hasNext()) {
        if (ObjectUtils.equal(element,listIterator.next())) {
          // After next(), previousIndex() is the index of the element just returned.
          return listIterator.previousIndex();
        }
      }
      // Also -1 for an empty list, where the loop never runs.
      return -1;
    }
  }

  /** Implementation of {@code List.indexOf} specialized for {@link RandomAccess} lists. */
  public static int indexOfElement(List<?> list, Object element) {
    // The size is read once, so the list must not change during the search.
    int size = list.size();
    // Null is searched with == so equals is never called on a null element.
    if (element == null) {
      for (int i = 0; i < size; i++) {
        if (list.get(i) == null) {
          return i;
        }
      }
    } else {
      // equals is called on the searched element, not on the list elements, so the element's
      // equals decides what counts as a match.
      for (int i = 0; i < size; i++) {
        if (element.equals(list.get(i))) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * An implementation of {@link List#lastIndexOf(Object)}.
   */
  public static int lastIndexOf(List<?> list, Object element) {
    if (list instanceof RandomAccess) {
      return lastIndexOfElement(list,element);
    } else {
      // Starts the iterator at size so it walks backward from the last element.
      ListIterator<?> listIterator = list.listIterator(list.size());
      while (listIterator.hasPrevious()) {
        if (ObjectUtils.equal(element,listIterator.previous())) {
          // After previous(), nextIndex() is the index of the element just returned.
          return listIterator.nextIndex();
        }
      }
      return -1;
    }
  }

  /** Implementation of {@code List.lastIndexOf} specialized for {@link RandomAccess} lists. */
  public static int lastIndexOfElement(List<?> list, Object element) {
    if (element == null) {
      // Scans from the end, so the highest matching index wins.
      for (int i = list.size() - 1; i >= 0; i--) {
        if (list.get(i) == null) {
          return i;
        }
      }
    } else {
      // As in indexOfElement, equals is called on the searched element.
      for (int i = list.size() - 1; i >= 0; i--) {
        if (element.equals(list.get(i))) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * Returns a new, empty {@code ArrayList} instance.
   */
  public static <E> ArrayList<E> newArrayList() {
    return new ArrayList<E>();
  }

  /**
   * Returns a new {@code ArrayList} instance containing the given elements.
   * @param elements the elements that the list should contain, in order
   */
  public static <E> ArrayList<E> newArrayList(Iterable<? extends E> elements) {
    NullPreconditions.checkNotNull(elements);

    // A Collection is copied in one step; any other Iterable is drained through its iterator.
    return (elements instanceof Collection) ? new ArrayList<E>(CollectionCasts.cast(elements))
        : newArrayList(elements.iterator());
  }

  /**
   * Returns a new {@code ArrayList} instance containing the given elements.
   * @param elements the elements that the list should contain, in order
   */
  public static <E> ArrayList<E> newArrayList(Iterator<? extends E> elements) {
    ArrayList<E> list = newArrayList();
    // addAll drains the iterator, so it is exhausted when the method returns.
    Iterators.addAll(list, elements);
    return list;
  }

  /**
   * Creates an {@code ArrayList} instance with the specified initial size, after checking the size.
   */
  public static <E> ArrayList<E> newArrayListWithCapacity(int initialArraySize) {
    // Rejects a negative size here, with an error that names initialArraySize.
    CollectPreconditions.checkNonnegative(initialArraySize, "initialArraySize");

    // The argument is capacity, not size: the list starts empty, and 0 is allowed.
    return new ArrayList<E>(initialArraySize);
  }


}
