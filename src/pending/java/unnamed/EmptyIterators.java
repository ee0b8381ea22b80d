/*
 * Holds one shared EmptyIterator and one shared EmptyIterable, returned by static getters, so
 * every caller receives the same objects.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterators {

    public static final Iterator<Object> emptyIterator = new EmptyIterator();
    public static final Iterable<Object> emptyIterable = new EmptyIterable();

    public static <T> Iterable<T> getEmptyIterable() {
        // Unchecked cast; generics are erased at runtime, so this single instance serves any
        // element type T.
        return (Iterable<T>) emptyIterable;
    }


    public static Iterator getEmptyIterator() {
        return emptyIterator;
    }
}
