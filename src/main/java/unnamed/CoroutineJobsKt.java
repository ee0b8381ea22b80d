/*
 * Helpers that cancel or check the Job held in a CoroutineContext, and that create a child
 * CompletableJob. The WithDefaults variants read bit 0 of mask to replace the argument with null
 * before calling JobKt.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.CancellationException;

public final class CoroutineJobsKt {
    /**
     * Does nothing when the context holds no Job.
     */
    public static final void cancelJobIn(CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    // Default-argument bridge: bit 0 of mask means the cause was omitted.
    public static void cancelJobInWithDefaults(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        // For example, mask 1 passes a null cause and mask 0 passes the given cause; marker is
        // never read.
        JobKt.cancel(context, (mask & 1) != 0 ? null : cause);
    }

    /**
     * isActive is false for completed jobs as well as cancelled ones, so this throws in both
     * cases, using the job's own CancellationException.
     */
    public static final void ensureActive(Job job) {
        if (!job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final void ensureJobActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        if (job != null) {
            JobKt.ensureActive(job);
        }
    }

    /**
     * The returned job is a child of parent, so cancelling parent also cancels it.
     */
    public static final CompletableJob asJobHandle(Job parent) {
        return new JobImpl(parent);
    }

    // Default-argument bridge: bit 0 of mask means the parent was omitted.
    public static CompletableJob asJobHandleWithDefaults(Job parent, int mask, Object marker) {
        return JobKt.Job((mask & 1) != 0 ? null : parent);
    }
}
