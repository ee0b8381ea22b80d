/*
 * Coordinates a list of hub data stores and one working directory. Each public operation hands its
 * work to the executor under the task name "dh-controller-exec", so callers return before the work
 * runs. Each work body catches any Throwable into a Result and reports failures through
 * ResultUtils, so nothing is rethrown to the executor. initialize creates the launch directory,
 * trims its subdirectories to 100, initializes every store, and then stores the directory in
 * currentDirectory. cleanse and shutdown both work on that directory, so they depend on initialize
 * having finished first.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class DataHubController implements HubController {
    public final TaskExecutor executor;
    public final List stores;
    /**
     * Written by doInitialize and cleared by doShutdown. If initialization throws, this keeps its
     * earlier value, and if the factory yields no directory it is set to null.
     */
    public HubDirectory currentDirectory = null;
    /**
     * The factory must first receive the launch id through onMessage; only then does getDirectory
     * return the directory for that launch.
     */
    public final MessageListener directoryFactory;

    public DataHubController(TaskExecutor executor, MessageListener directoryFactory, List storesList) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(directoryFactory, "directoryFactory");
        Intrinsics.checkNotNullParameter(storesList, "storesList");
        this.executor = executor;
        this.directoryFactory = directoryFactory;
        this.stores = storesList;
    }

    /**
     * Every store's cleanse is started before any of them is awaited, so stores can work at the
     * same time. The first failing Future.get stops the remaining waits and skips the directory
     * deletion.
     */
    public static final void doCleanse(DataHubController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            HubLogger.logDebug("[Hub] Controller is being cleansed.", null, 1, null);
            HubLogger.logVerbose("[Hub] Delegating cleansing command to registered store ...", null, 1, null);
            Iterable iterable = controller.stores;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object store : iterable) {
                arrayList.add(((HubDataStore) store).cleanse());
            }
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                ((Future) iterator.next()).get();
            }
            HubLogger.logVerbose("[Hub] Deleting old spans directories ...", null, 1, null);
            // Old subdirectories are deleted under currentDirectory, so the result depends on
            // doInitialize having set it.
            obj = Result.b(new DirectoryOperation(new SubdirectoriesSelector()).withFinalStep(new DeleteOldDirectoriesStep()).runOn(controller.currentDirectory));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            obj = Result.b(ResultKt.createFailure(e));
        }
        // A failure is only reported with this message; the caller of cleanse never sees it.
        ResultUtils.reportFailure(obj, "[Hub] Error while cleansing hub data stores.", false, null, 6, null);
    }

    public static final void doDispatch(DataHubController controller, HubEvent event) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(event, "$event");
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            HubLogger.logDebug("[Hub] Controller received new event " + event, null, 1, null);
            HubLogger.logVerbose("[Hub] Delegating event to registered stores ...", null, 1, null);
            Iterable iterable = controller.stores;
            ArrayList arrayList = new ArrayList();
            // Only stores that implement EventReceivingStore get events; other stores are skipped.
            for (Object next : iterable) {
                if (next instanceof EventReceivingStore) {
                    arrayList.add(next);
                }
            }
            Iterator iterator = arrayList.iterator();
            // Stores are called one after another on this thread, so an exception from one store
            // keeps the event from reaching the stores after it.
            while (iterator.hasNext()) {
                ((EventReceivingStore) iterator.next()).onEvent(event);
            }
            obj = Result.b(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            obj = Result.b(ResultKt.createFailure(e));
        }
        ResultUtils.reportFailure(obj, "[Hub] Error while delegating new event to hub data stores.", false, null, 6, null);
    }

    public static final void doInitialize(DataHubController controller, String launchId) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(launchId, "$launchId");
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            HubDirectory directory;
            HubLogger.logDebug("[Hub] Hub is being initialized with ALID " + launchId, null, 1, null);
            controller.directoryFactory.onMessage(launchId);
            HubDirectory createdDirectory = (HubDirectory) controller.directoryFactory.getDirectory();
            if (createdDirectory != null) {
                HubLogger.logVerbose("[Hub] ALID directory is being created " + createdDirectory, null, 1, null);
                // The launch directory must exist before its subdirectories are trimmed and before
                // any store receives it.
                new DirectoryOperation(new SelfDirectorySelector()).withStep(new CreateDirectoryStep()).runOn(createdDirectory);
                HubLogger.logVerbose("[Hub] Directories is being trimmed to 100 limit", null, 1, null);
                new DirectoryOperation(new SubdirectoriesSelector()).withStep(new TrimDirectoriesStep(100)).runOn(createdDirectory);
                HubLogger.logVerbose("[Hub] Registered stores is being initialized with " + createdDirectory, null, 1, null);
                Iterable iterable = controller.stores;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (HubDataStore store : (Iterable<HubDataStore>) iterable) {
                    arrayList.add(store.initialize(createdDirectory));
                }
                // Every store initialization is started first and then awaited, so the directory
                // is published only after all stores are ready.
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    ((Future) iterator.next()).get();
                }
                directory = createdDirectory;
            } else {
                HubLogger.logDebug("[Hub] Directory creation produced null.", null, 1, null);
                directory = null;
            }
            controller.currentDirectory = directory;
            obj = Result.b(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            obj = Result.b(ResultKt.createFailure(e));
        }
        ResultUtils.reportFailure(obj, "[Hub] Error while initializing hub controller.", false, null, 6, null);
    }

    /**
     * Returns TRUE when all stores shut down and the directory is removed. Any failure is reported
     * and turned into FALSE by getOrDefault.
     */
    public static final Boolean doShutdown(DataHubController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            HubLogger.logDebug("[Hub] Controller is being shutdown.", null, 1, null);
            HubLogger.logVerbose("[Hub] Delegating shutdown command to registered stores ...", null, 1, null);
            Iterable iterable = controller.stores;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object store : iterable) {
                arrayList.add(((HubDataStore) store).shutdown());
            }
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                ((Future) iterator.next()).get();
            }
            HubLogger.logVerbose("[Hub] Deleting entire hub directory ...", null, 1, null);
            HubDirectory directory = controller.currentDirectory;
            if (directory != null) {
                // Deletes the whole hub directory and its contents, not just old subdirectories as
                // cleanse does.
                Result.a(DirectoryUtils.deleteRecursively(directory));
            }
            // Cleared so that a later cleanse has no directory left to work on until initialize
            // runs again.
            controller.currentDirectory = null;
            obj = Result.b(Boolean.TRUE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            obj = Result.b(ResultKt.createFailure(e));
        }
        return (Boolean) ResultUtils.getOrDefault(obj, Boolean.FALSE, "[Hub] Error while shutting down data hub.", false, null, 12, null);
    }

    @Override
    public void dispatchEvent(HubEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DataHubController controller = this;
        // Fire-and-forget: the event is captured by the task, and the caller gets no result or
        // error.
        this.executor.execute("dh-controller-exec", () -> {
            DataHubController.doDispatch(controller, event);
        });
    }

    @Override
    public Future shutdown() {
        DataHubController controller = this;
        // Unlike the other operations, this uses submit, so callers can wait on the returned
        // Future for the Boolean result.
        return this.executor.submit("dh-controller-exec", () -> {
            return DataHubController.doShutdown(controller);
        });
    }

    @Override
    public void initialize(String launchId) {
        Intrinsics.checkNotNullParameter(launchId, "launchId");
        DataHubController controller = this;
        this.executor.execute("dh-controller-exec", () -> {
            DataHubController.doInitialize(controller, launchId);
        });
    }

    @Override
    public void cleanse() {
        DataHubController controller = this;
        this.executor.execute("dh-controller-exec", () -> {
            DataHubController.doCleanse(controller);
        });
    }
}
