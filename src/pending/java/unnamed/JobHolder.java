/*
 * Base for handler nodes attached to a JobController. The job field must be set through setJob
 * before getJob, dispose or toString is used. Disposing removes this node from its job, and the
 * node always reports itself active and has no list.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public abstract class JobHolder extends HandlerNode implements Disposable, StateHolder {

    public JobController job;

    public final JobController getJob() {
        JobController job = this.job;
        if (job != null) {
            return job;
        }
        // This call always throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("job");
        return null;
    }

    public final void setJob(JobController value) {
        job = value;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void dispose() {
        JobController job = getJob();
        job.removeNode(this);
    }

    @Override
    public HandlerList getList() {
        return null;
    }

    @Override
    public String toString() {
        return DebugStrings.getClassSimpleName(this) + '@' + DebugStrings.getHexAddress(this) + "[job@" + DebugStrings.getHexAddress(getJob()) + "]";
    }


}
