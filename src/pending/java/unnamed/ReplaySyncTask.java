/*
 * Uploads stored session replay data while replay is enabled. Sessions whose status is
 * READY_FOR_SYNC or READY_FOR_SCREENSHOTS_SYNC are paired with their directory, and their logs and
 * screenshots are sent as separate requests. A session moves to READY_FOR_SCREENSHOTS_SYNC once
 * its logs are sent or found absent, and it is removed once its screenshots are sent or found
 * absent. The two callback classes drive these moves when a request returns, using this task's
 * methods and its shared rate limiter.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.instabug.library.networkv2.limitation.RateLimitedFeature;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class ReplaySyncTask extends SyncTask {

    public final com.instabug.library.networkv2.a networkManager;
    public final ReplayMetadataHandler metadataHandler;
    public final SessionFilesDirectory filesDirectory;
    public final ReplayConfigurations configurations;
    public final RateLimiter rateLimiter;

    public ReplaySyncTask(
            com.instabug.library.networkv2.a networkManager,
            ReplayMetadataHandler metadataHandler,
            SessionFilesDirectory filesDirectory,
            ReplayConfigurations configurations,
            RateLimiter rateLimiter
    ) {
        super();
        this.networkManager = networkManager;
        this.metadataHandler = metadataHandler;
        this.filesDirectory = filesDirectory;
        this.configurations = configurations;
        this.rateLimiter = rateLimiter;
    }

    public /* synthetic */ ReplaySyncTask(com.instabug.library.networkv2.a networkManager, ReplayMetadataHandler metadataHandler, SessionFilesDirectory filesDirectory, ReplayConfigurations configurations, RateLimiter rateLimiter, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 16 of i selects a default rate limiter for SESSION_REPLAY, backed by a
        // SessionCacheCleaner over the same directory and handler. For example, i = 16 uses that
        // default, while i = 0 keeps the passed limiter.
        this(networkManager, metadataHandler, filesDirectory, configurations, (i & 16) != 0 ? RateLimiter.Companion.INSTANCE.create(RateLimitedFeature.SESSION_REPLAY, new SessionCacheCleaner(filesDirectory, metadataHandler)) : rateLimiter);
    }

    public static final void syncSessions(ReplaySyncTask task) {
        ReplayMetadataHandler handler = task.metadataHandler;
        if (!task.configurations.isEnabled()) {
            // With replay disabled the handler is nulled, so the null checks below skip the whole
            // pass.
            handler = null;
        }
        if (handler != null) {
            // Both statuses are queried, so sessions whose logs went out in an earlier run still
            // get their screenshots step.
            List list = handler.queryByStatus("READY_FOR_SYNC", "READY_FOR_SCREENSHOTS_SYNC");
            if (list != null) {
                Sequence sessions = CollectionsKt.O(list);
                if (sessions != null) {
                    // Pair each session with its directory
                    Sequence composites = SequencesKt.u(sessions, (Function1) item -> task.loadCompositeSession((Item) item));
                    if (composites != null) {
                        // Logs go first, then the screenshots of each session
                        Sequence processed = SequencesKt.v(composites, (Function1) content -> {
                            task.syncLogs((Pair) content);
                            return Unit.INSTANCE;
                        });
                        if (processed != null) {
                            for (Iterator iterator = processed.iterator(); iterator.hasNext();) {
                                Pair content = (Pair) iterator.next();
                                task.syncScreenshots(content);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void execute() {
        schedule("CORE", () -> syncSessions(ReplaySyncTask.this));
    }

    /**
     * Blocks on the directory lookup. It returns the item paired with its directory, or null after
     * deleting the session when there is no directory or the directory holds no data file.
     */
    public final Pair loadCompositeSession(Item item) {
        Object objFailure;
        try {
            SessionDirectory result = (SessionDirectory) filesDirectory.submit(new GetSessionDirectoryAction(item.getId())).get();
            if (result != null) {
                // One existing file is enough; for example, no logs file but a screenshots file
                // still yields a pair.
                SessionDirectory metadata = result.getLogsFile().exists() || result.getScreenshotsFile().exists() ? result : null;
                if (metadata != null) {
                    objFailure = new Pair<>(item, metadata);
                } else {
                    deleteSessionWithoutData(item);
                    objFailure = null;
                }
            } else {
                deleteSessionWithoutData(item);
                objFailure = null;
            }
        } catch (Throwable th) {
            // Lookup failures, including those from get, are caught here rather than thrown into
            // syncSessions.
            objFailure = Result.b(ResultKt.createFailure(th));
        }
        if (Result.g(objFailure)) {
            return null;
        }
        return (Pair) objFailure;
    }

    /**
     * Sends logs only for READY_FOR_SYNC items that the rate limiter does not block. When there is
     * no logs file, the session skips straight to the screenshots stage.
     */
    public final void syncLogs(Pair content) {
        if (rateLimiter.isBlocked(content.d())) {
            return;
        }

        Item metadata = (Item) content.b();
        SessionDirectory directory = (SessionDirectory) content.c();

        if (!Intrinsics.areEqual(metadata.getState(), "READY_FOR_SYNC")) {
            return;
        }

        if (!directory.getLogsFile().exists()) {
            markReadyForScreenshotsSync(metadata, directory);
            return;
        }

        LogsSyncCallback callback = new LogsSyncCallback(metadata, this, directory);

        LogsFileProvider filesProvider = LogsFileProvider.INSTANCE;
        RequestBuilder requestBuilder = RequestBuilder.INSTANCE;
        String url = ReplayConstants.SESSION_LOGS;
        Intrinsics.checkNotNullExpressionValue(url, "SESSION_LOGS");

        Request requestCreator = requestBuilder.buildRequest(content, filesProvider, url);
        // When no request is built, nothing is sent and the session stays READY_FOR_SYNC for a
        // later run.
        if (requestCreator != null) {
            networkManager.doRequestOnSameThread(2, requestCreator, callback);
            return;
        }
    }

    public final void deleteSessionWithoutData(Item metadata) {
        InstabugLogger.debug("No logs or screenshots found for session " + metadata.getId() + ", deleting...", null, false, 3, null);
        metadataHandler.delete(metadata.getId());
        // The deletion is submitted without waiting on its result.
        filesDirectory.submit(new DeleteSessionAction(metadata.getId()));
    }

    public final void markReadyForScreenshotsSync(Item item, SessionDirectory directory) {
        metadataHandler.update(item.getId(), "READY_FOR_SCREENSHOTS_SYNC");
        // The in-memory state is updated too, because syncScreenshots checks the item's state
        // rather than the stored status. The logs file is then deleted so it is not sent again.
        item.setState("READY_FOR_SCREENSHOTS_SYNC");
        File file = directory.getLogsFile();
        if (!file.exists()) {
            file = null;
        }
        if (file != null) {
            file.delete();
        }
    }

    /**
     * Mirrors syncLogs for the screenshots stage. A missing screenshots file ends the session at
     * once through markSynced.
     */
    public final void syncScreenshots(Pair content) {
        // While the rate limiter blocks this feature, no screenshots request is sent for this session.
        if (rateLimiter.isBlocked(content.d())) {
            return;
        }

        Item metadata = (Item) content.b();
        SessionDirectory directory = (SessionDirectory) content.c();

        if (!Intrinsics.areEqual(metadata.getState(), "READY_FOR_SCREENSHOTS_SYNC")) {
            return;
        }

        if (!directory.getScreenshotsFile().exists()) {
            markSynced(metadata, directory);
            return;
        }

        ScreenshotsSyncCallback callback = new ScreenshotsSyncCallback(metadata, this, directory);

        ScreenshotsFileProvider filesProvider = ScreenshotsFileProvider.INSTANCE;
        RequestBuilder requestBuilder = RequestBuilder.INSTANCE;
        String url = ReplayConstants.SESSION_SCREENSHOTS;
        Intrinsics.checkNotNullExpressionValue(url, "SESSION_SCREENSHOTS");

        Request requestCreator = requestBuilder.buildRequest(content, filesProvider, url);

        if (requestCreator != null) {
            networkManager.doRequestOnSameThread(2, requestCreator, callback);
            return;
        }
    }

    /**
     * Final step for a session: after the status update, its directory and metadata row are
     * removed, so later status queries no longer return it.
     */
    public final void markSynced(Item item, SessionDirectory directory) {
        metadataHandler.update(item.getId(), "SYNCED");
        directory.delete();
        metadataHandler.delete(item.getId());
    }

}
