package unnamed;

/**
 * An interface to handle cancellation when implemented.
 */
public interface Cancellable {

	/**
	 * Cancel the operation.
	 */
	void cancel();
}
