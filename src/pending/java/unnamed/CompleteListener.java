/*
 * Callback invoked with the task once that task has completed.
 */
package unnamed;

public interface CompleteListener<TResult> {
	void onComplete(Observable2<TResult> completedTask);
}
