package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Common interface for logging controller.
 */
public interface LogController {

	/**
	 * Sets the limit size of the flushing batch.
	 *
	 * @param limit the size of the flushing batch
	 */
	void setLimit(int limit);

	/**
	 * Sets the time out of the flushing batch.
	 *
	 * @param timeout the time out of the flushing batch
	 */
	void setTimeout(long timeout);

	/**
	 * Flushes the batch.
	 */
	void flush();

	/**
	 * Returns the size of the given entry.
	 */
	int sizeOf(JsonConvertible entry);

	/**
	 * Returns the count of the events in the given document.
	 */
	int countOf(JsonConvertible document);

	/**
	 * Waits for the given result.
	 */
	void await(Future result)
			throws InterruptedException, ExecutionException;
}
