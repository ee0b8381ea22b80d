/*
 * Supplies an I/O executor, a background executor and a task dispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    Executor getIoExecutor();

    TaskDispatcher getDispatcher();

    Executor getBackgroundExecutor();
}
