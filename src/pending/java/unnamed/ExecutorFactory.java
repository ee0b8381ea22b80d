/*
 * Hands out an executor that runs tasks one at a time on a single thread, in submission order,
 * wrapped in ExecutorWrapper.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ExecutorFactory {

    public static Executor newSingleThreadExecutor() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor());
    }
}
