/*
 * Declares a generic pool: acquiring objects, releasing them, and filling from an array.
 */
package unnamed;

public interface Pool<T> {
    public T acquire();

    public boolean release(T object);

    public void fill(T[] object, int freeObjects);
}
