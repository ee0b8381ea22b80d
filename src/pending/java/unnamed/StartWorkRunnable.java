/*
 * Runnable that asks the work context's processor to start the work spec with the given id,
 * passing along its runtime extras.
 */
package unnamed;

import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable {
    public WorkContext workContext;
    public String workSpecId;
    public WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(WorkContext workContext, String workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.workContext = workContext;
        this.workSpecId = workSpecId;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        this.workContext.getProcessor().startWork(this.workSpecId, this.runtimeExtras);
    }
}
