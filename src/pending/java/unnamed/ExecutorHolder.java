/*
 * Two shared executors, a WorkerExecutor and a SerialExecutor, created once when the class loads.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor workerExecutor;
    public static final Executor serialExecutor;

    static {
        workerExecutor = new WorkerExecutor();
        serialExecutor = new SerialExecutor();
    }
}
