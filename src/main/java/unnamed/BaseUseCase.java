package unnamed;

/**
 * Common base of the use cases: each subclass holds its own repositories and exposes its own
 * operations.
 */
public abstract class BaseUseCase {
}
