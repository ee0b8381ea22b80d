package unnamed;

/**
 * Wraps an exception thrown by code that is not part of Glide.
 */
public final class NonGlideException extends RuntimeException {
	public NonGlideException(Throwable cause) {
		super("Unexpected exception thrown by non-Glide code", cause);
	}
}
