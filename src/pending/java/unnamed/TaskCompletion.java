/*
 * Producer-side wrapper around one CompletableTask. Consumers read the task through getTask as an
 * Observable2, while the set and trySet methods pass outcomes to it, and trySet returns the task's
 * boolean result.
 */
package unnamed;

public class TaskCompletion<TResult> {
    public final CompletableTask taskSource = new CompletableTask<>();

    public Observable2<TResult> getTask() {
        return taskSource;
    }

    public void setException(Exception exception) {
        taskSource.setException(exception);
    }

    public void setResult(TResult result) {
        taskSource.setResult(result);
    }

    public boolean trySetException(Exception exception) {
        return taskSource.trySetException(exception);
    }

    public boolean trySetResult(TResult result) {
        return taskSource.trySetResult(result);
    }
}
