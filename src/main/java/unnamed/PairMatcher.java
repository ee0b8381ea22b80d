/*
 * Tests whether two items of the same type count as a match.
 */
package unnamed;

public interface PairMatcher<E> {
	boolean matches(E item1, E item2);
}
