/*
 * Abstract Iterator base with source and result type parameters, declaring no members.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator<F, T> implements Iterator<T> {
}
