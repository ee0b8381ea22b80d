/*
 * Builds the file locations used for crash reports. getReportsDir creates a "crash-reports" folder
 * under the app storage directory when it is missing and marks it with a .nomedia file.
 * getReportFile names a per-incident file inside that folder. getOutputFile makes a timestamped
 * .txt name in any given folder. buildAttachments loads the incident screenshot, copies it into
 * the saving folder, and pairs the copy's result with the capture flag.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.Unit;
import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class CrashReportFiles {
    public static final CrashReportFiles INSTANCE = new CrashReportFiles();

    public static final File getReportsDir(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        File file = new File(AppStorage.getStorageDir(ctx), "crash-reports");
        // Creates the folder and its parents only when the folder does not exist yet.
        if ((file.exists() ? file : null) == null) {
            file.mkdirs();
            Unit unit = Unit.INSTANCE;
        }
        // Runs on every call, so the .nomedia marker is recreated even if it was deleted after the
        // folder was made.
        INSTANCE.createNoMediaFile(file);
        return file;
    }

    public static final File getReportFile(Context ctx, String prefix, String incidentId) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(incidentId, "incidentId");
        // For example, prefix "log" and incident "42" give crash-reports/log_42, with no
        // extension; going through getReportsDir guarantees the folder call has run first.
        return new File(getReportsDir(ctx), prefix + "_" + incidentId);
    }

    public static final File getOutputFile(File savingDir, String prefix) {
        Intrinsics.checkNotNullParameter(savingDir, "savingDir");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        // For example, prefix "trace" gives trace_<current millis>.txt inside savingDir; this
        // method does not create savingDir.
        return new File(savingDir, prefix + "_" + System.currentTimeMillis() + ".txt");
    }

    public static final Pair<String, Boolean> buildAttachments(Context ctx, String incidentId, File savingDir, File screenshotsDir) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(incidentId, "incidentId");
        Intrinsics.checkNotNullParameter(savingDir, "savingDir");
        Intrinsics.checkNotNullParameter(screenshotsDir, "screenshotsDir");
        ScreenshotResult screenshot = ScreenCaptureLoader.loadScreenshot(ctx, incidentId, screenshotsDir);
        Uri uri = screenshot.getUri();
        // A null path is passed when the screenshot has no Uri. The destination gets a trailing
        // "/" so it is handled as a folder path. The pair's second element comes from getCaptured.
        return TuplesKt.to(ScreenshotFiles.copyScreenshot(ctx, uri != null ? uri.getPath() : null, savingDir.getAbsolutePath() + "/"), screenshot.getCaptured());
    }

    public final void createNoMediaFile(File file) {
        // Any failure, such as an IOException from createNewFile, is caught and boxed; the boxed
        // result is not returned, so callers never see the error.
        try {
            ResultBox.Companion companion = ResultBox.COMPANION;
            File noMediaFile = new File(file, ".nomedia");
            if ((noMediaFile.exists() ? noMediaFile : null) == null) {
                noMediaFile.createNewFile();
                Unit unit = Unit.INSTANCE;
            }
            ResultBox.box(noMediaFile);
        } catch (Throwable e) {
            ResultBox.Companion companion = ResultBox.COMPANION;
            ResultBox.box(ResultKt.createFailure(e));
        }
    }
}
