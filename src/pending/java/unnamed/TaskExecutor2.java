/*
 * Extends TaskExecutor with a dispatch method and a submit variant that returns a Future.
 */
package unnamed;

import java.util.concurrent.Future;

public interface TaskExecutor2 extends TaskExecutor {

    void dispatch(Task task);

    Future submit(TaskProvider provider, Task listener);

}
