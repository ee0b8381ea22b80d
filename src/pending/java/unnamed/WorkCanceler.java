/*
 * Runnable that cancels WorkManager work and reports the outcome through a SettableFuture2
 * returned as an Operation. Three factory methods build anonymous subclasses whose runWork cancels
 * one id, all unfinished work with a tag, or all unfinished work with a unique name. Each does its
 * cancelling inside one database transaction and then reschedules through WorkSchedulerHelper; the
 * tag variant skips rescheduling when needsScheduler is false. Cancelling an id marks it and all
 * its dependents CANCELLED unless already finished, stops it in the Processor and cancels it in
 * every scheduler. run() wraps runWork so any Throwable becomes a FAILURE state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public abstract class WorkCanceler implements Runnable {
    /**
     * Set by run() to SUCCESS or FAILURE; callers watch it through getFuture.
     */
    public final SettableFuture2 operation = new SettableFuture2();

    public static WorkCanceler cancelById(
            @NonNull final UUID id,
            @NonNull final WorkContext workContext) {
        return new WorkCanceler() {
            @Override
            public void runWork() {
                RoomDatabase workDatabase = workContext.getWorkDatabase();
                // endTransaction sits in finally, so an exception before setTransactionSuccessful
                // rolls back every state change made in the block.
                workDatabase.beginTransaction();
                try {
                    removeWorkById(workContext, id.toString());
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Runs after the transaction ends, so rescheduling sees the committed
                // cancellations. It is skipped if the transaction block throws.
                rescheduleEligible(workContext);
            }
        };
    }

    public static WorkCanceler cancelByTag(
            @NonNull final String tag,
            @NonNull final WorkContext workContext,
            final boolean needsScheduler) {
        return new WorkCanceler() {
            @Override
            public void runWork() {
                WorkDatabase workDatabase = workContext.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    // Only unfinished work with the tag is fetched; finished work is left as it
                    // is.
                    List<String> ids = workDatabase.workSpecDao().getUnfinishedWorkWithTag(tag);
                    for (String id : ids) {
                        removeWorkById(workContext, id);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // With needsScheduler false, cancelled work is removed but no reschedule pass
                // runs.
                if (needsScheduler) {
                    rescheduleEligible(workContext);
                }
            }
        };
    }

    public static WorkCanceler cancelByName(
            @NonNull final String name,
            @NonNull final WorkContext workContext) {
        return new WorkCanceler() {
            @Override
            public void runWork() {
                WorkDatabase workDatabase = workContext.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    List<String> ids = workDatabase.workSpecDao().getUnfinishedWorkWithName(name);
                    for (String id : ids) {
                        removeWorkById(workContext, id);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                rescheduleEligible(workContext);
            }
        };
    }

    public void removeWorkById(
            WorkContext workContext,
            String id) {
        // Database states are marked first, then the running work is stopped and every scheduler
        // drops the id.
        cancelDescendants(workContext.getWorkDatabase(), id);
        Processor processor = workContext.getProcessor();
        processor.stopAndCancelWork(id);
        for (WorkScheduler scheduler : workContext.getSchedulers()) {
            scheduler.cancel(id);
        }
    }

    public abstract void runWork();

    public Operation getFuture() {
        return operation;
    }

    public final void cancelDescendants(WorkDatabase workDatabase, String workSpecId) {
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();

        // Breadth-first walk: each id's dependents are queued whatever that id's own state is. A
        // dependent reachable through two parents is visited once per path.
        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(workSpecId);
        while (!idsToProcess.isEmpty()) {
            String id = idsToProcess.remove();
            WorkInfo.State state = workSpecDao.getState(id);
            // Example: chain A to B to C with B SUCCEEDED. A and C become CANCELLED, B keeps
            // SUCCEEDED, and C is still reached through B.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setState(WorkInfo.State.CANCELLED, id);
            }

            idsToProcess.addAll(dependencyDao.getDependentWorkIds(id));
        }
    }

    public void rescheduleEligible(WorkContext workContext) {
        WorkSchedulerHelper.reschedule(workContext.getConfiguration(), workContext.getWorkDatabase(), workContext.getSchedulers());
    }

    @Override
    public void run() {
        // Catching Throwable also turns Errors from runWork into a FAILURE state instead of
        // letting them escape the executor thread.
        try {
            runWork();
            operation.set(Operation.SUCCESS);
        } catch (Throwable throwable) {
            operation.set(new Operation.State.FAILURE(throwable));
        }
    }
}
