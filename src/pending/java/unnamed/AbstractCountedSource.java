/*
 * Abstract base implementing CountedSource that adds no members of its own.
 */
package unnamed;

public abstract class AbstractCountedSource implements CountedSource {
}
