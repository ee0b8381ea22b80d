/*
 * Sets up data uploads on a shared scheduled executor. The constructor builds a single
 * UploadRunnable from the storage, the uploader, the context, network and system-info providers,
 * the upload frequency and the executor itself. run schedules that same runnable once, after the
 * delay the runnable reports at that moment. Because the runnable also receives the executor, any
 * later runs are left to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.datadog.android.core.configuration.UploadFrequency;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DataUploadScheduler implements UploadScheduler {

    public final ScheduledThreadPoolExecutor scheduler;
    public final UploadRunnable uploadTask;

    public DataUploadScheduler(
        Storage storage,
        UploadStorageListener dataUploader,
        ContextProvider contextProvider,
        NetworkInfoProvider networkInfoProvider,
        Sdk systemInfoProvider,
        UploadFrequency uploadFrequency,
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor
    ) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(dataUploader, "dataUploader");
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(networkInfoProvider, "networkInfoProvider");
        Intrinsics.checkNotNullParameter(systemInfoProvider, "systemInfoProvider");
        Intrinsics.checkNotNullParameter(uploadFrequency, "uploadFrequency");
        Intrinsics.checkNotNullParameter(scheduledThreadPoolExecutor, "scheduledThreadPoolExecutor");
        this.scheduler = scheduledThreadPoolExecutor;
        // Under the Kotlin default-argument convention, the mask 128 sets bit 7, which marks the
        // eighth argument (the 0L) as defaulted, so UploadRunnable's own default replaces it; the
        // trailing null fills the marker parameter.
        this.uploadTask = new UploadRunnable(
            scheduledThreadPoolExecutor,
            storage,
            dataUploader,
            contextProvider,
            networkInfoProvider,
            systemInfoProvider,
            uploadFrequency,
            0L,
            128,
            null
        );
    }

    @Override
    public void run() {
        // The delay is read from the runnable when run is called and is treated as milliseconds.
        ExecutorUtils.scheduleSafely(
            scheduler,
            "Data upload",
            uploadTask.getDelayMs(),
            TimeUnit.MILLISECONDS,
            uploadTask
        );
    }
}
