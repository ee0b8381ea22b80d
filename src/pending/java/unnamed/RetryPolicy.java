/*
 * Policy that decides from a throwable whether to retry and exposes its parent retry node.
 */
package unnamed;

public interface RetryPolicy extends BasePolicy {

	boolean shouldRetry(Throwable throwable);

	RetryNode getParent();

}
