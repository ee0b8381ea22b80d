/*
 * Locates a session-replay folder under a base directory derived from a lazily fetched Context,
 * and exposes that folder, its span subfolders and the current span's folder to callers. Every
 * read, write and submitted operation is queued on the executor under the task name "SR-dir-exec",
 * including updates to currentSpanId. The get methods block on the returned Future, while the
 * submit methods hand the Future back. The static helpers resolve a directory and run the
 * operation on it, yielding null when none can be resolved.
 */
package unnamed;

import kotlin.Unit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.instabug.library.sessionreplay.monitoring.i;
import com.instabug.library.sessionreplay.monitoring.j;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;

public final class SessionReplayDirectory implements ReplayDirectoryOperations {

    /**
     * Runs every task of this class, each named "SR-dir-exec".
     */
    public final TaskExecutor executor;

    /**
     * Supplies the Context; when get() yields null no directory is resolved, and the directory
     * helpers return null or the empty fallback.
     */
    public final Action3 ctxGetter;

    /**
     * Maps a Context to the base directory that holds the session-replay folder; a null result is
     * treated like a missing Context.
     */
    public final Function1 baseDirectoryGetter;

    /**
     * Name of the span folder in use; it is excluded from getSpanDirectories and stays null until
     * setCurrentSpan's task runs.
     */
    public String currentSpanId;

    public SessionReplayDirectory(TaskExecutor executor, Action3 ctxGetter, Function1 baseDirectoryGetter) {
        super();
        this.executor = executor;
        this.ctxGetter = ctxGetter;
        this.baseDirectoryGetter = baseDirectoryGetter;
    }

    public static final Object invokeOnSpanDirs(Operation operation, SessionReplayDirectory directory)
            throws com.instabug.library.sessionreplay.monitoring.c,
            com.instabug.library.sessionreplay.monitoring.h, i, j, JSONException {
        // Unlike the other helpers, the operation runs even when no folder resolves, receiving
        // getSpanDirectories' fallback.
        return operation.invoke(directory.getSpanDirectories());
    }

    public static final Object invokeOnSessionDir(SessionReplayDirectory directory, Operation operation)
            throws com.instabug.library.sessionreplay.monitoring.c,
            com.instabug.library.sessionreplay.monitoring.h, i, j, JSONException {
        File file = directory.getSessionReplayDir();
        // When the folder can't be resolved, the operation is skipped and the result is null.
        return file != null ? operation.invoke(file) : null;
    }

    public static final boolean isOtherSpanDir(SessionReplayDirectory directory, File file) {
        // A null currentSpanId never equals a file name, so before any span is set every entry
        // passes; with currentSpanId "s1", entry "s1" is dropped.
        return !Intrinsics.areEqual(file.getName(), directory.currentSpanId);
    }

    public static final Object invokeOnCurrentDir(SessionReplayDirectory directory, Operation operation)
            throws com.instabug.library.sessionreplay.monitoring.c,
            com.instabug.library.sessionreplay.monitoring.h, i, j, JSONException {
        SpanDirectory spanDirectory = directory.getCurrentSpanDirectory();
        // Skipped, yielding null, when no span is set or no folder resolves.
        return spanDirectory != null ? operation.invoke(spanDirectory) : null;
    }

    @Override
    public Future submitOperation(final Operation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        final Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Object operationResult = invokeOnSessionDir(SessionReplayDirectory.this, operation);
                return operationResult;
            }
        };
        // Exceptions from the operation are not caught here and are left to the executor and the
        // returned Future.
        Future future = this.executor.submit("SR-dir-exec", callable);
        return future;
    }

    /**
     * Resolves the session-replay folder, not the base directory, on the executor.
     */
    @Override
    public File getFilesDir() {
        try {
            final Callable callable = new Callable() {
                @Override
                public final Object call() {
                    final String failureMessage = "Failure while retrieving files dir";
                    Object value = null;
                    Object result;
                    // Failures are wrapped, reported and logged instead of being thrown.
                    try {
                        Result.a companion = Result.b;
                        result = Result.b(getSessionReplayDir());
                    }
                    catch (Throwable th) {
                        Result.a companion2 = Result.b;
                        result = Result.b(ResultKt.a(th));
                    }
                    Throwable error = Result.e(result);
                    if (error != null) {
                        String message = ThrowableFormatter.format(failureMessage, error);
                        Clock.reportError(error, message);
                        Logger3.error("IBG-SR", message, error);
                    }
                    if (!Result.g(result)) {
                        value = result;
                    }
                    return value;
                }
            };
            Future future = this.executor.submit("SR-dir-exec", callable);
            // Blocks the caller until the executor has run the lookup.
            Object filesDir = future.get();
            return (File) filesDir;
        }
        catch (Throwable throwable) {
            // Failures of get itself, such as interruption, leave unchanged and undeclared;
            // sneakyThrow never returns, and the throw only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same pattern as getFilesDir, but interruption and execution failures of get are declared
     * rather than rethrown through sneakyThrow.
     */
    public SpanDirectory getCurrentDir() throws InterruptedException, ExecutionException {
        final Callable callable = new Callable() {
            @Override
            public final Object call() {
                final String failureMessage = "Failure while retrieving current dir";
                Object value = null;
                Object result;
                try {
                    Result.a companion = Result.b;
                    result = Result.b(getCurrentSpanDirectory());
                }
                catch (Throwable th) {
                    Result.a companion2 = Result.b;
                    result = Result.b(ResultKt.a(th));
                }
                Throwable error = Result.e(result);
                if (error != null) {
                    String message = ThrowableFormatter.format(failureMessage, error);
                    Clock.reportError(error, message);
                    Logger3.error("IBG-SR", message, error);
                }
                if (!Result.g(result)) {
                    value = result;
                }
                return value;
            }
        };
        Future future = this.executor.submit("SR-dir-exec", callable);
        Object currentDir = future.get();
        return (SpanDirectory) currentDir;
    }

    /**
     * Returns at once; the operation later receives the current span's folder, or is skipped when
     * none resolves.
     */
    public Future submitCurrentDirOperation(final Operation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        final Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Object operationResult = invokeOnCurrentDir(SessionReplayDirectory.this, operation);
                return operationResult;
            }
        };
        Future future = this.executor.submit("SR-dir-exec", callable);
        return future;
    }

    /**
     * The operation receives every entry in the session-replay folder except the current span's.
     */
    public Future submitSpanOperation(final Operation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        final Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Object operationResult = invokeOnSpanDirs(operation, SessionReplayDirectory.this);
                return operationResult;
            }
        };
        Future future = this.executor.submit("SR-dir-exec", callable);
        return future;
    }

    /**
     * Returns before the assignment happens; currentSpanId changes only when the executor runs the
     * task, and a null spanId clears it.
     */
    public void setCurrentSpan(final String spanId) {
        TaskExecutor taskExecutor = this.executor;
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                final String failureMessage = "Failure while setting current span ID";
                Object result;
                try {
                    Result.a companion = Result.b;
                    currentSpanId = spanId;
                    result = Result.b(Unit.INSTANCE);
                }
                catch (Throwable th) {
                    Result.a companion2 = Result.b;
                    result = Result.b(ResultKt.a(th));
                }
                Throwable error = Result.e(result);
                if (error != null) {
                    String message = ThrowableFormatter.format(failureMessage, error);
                    Clock.reportError(error, message);
                    Logger3.error("IBG-SR", message, error);
                }
                Result.g(result);
            }
        };
        taskExecutor.execute("SR-dir-exec", runnable);
    }

    public final SpanDirectory getCurrentSpanDirectory() {
        SpanDirectory spanDirectory;
        File srDir;
        String spanId = this.currentSpanId;
        // The assignment inside the condition resolves the folder only when a span is set; neither
        // the folder nor the span folder is checked for existence.
        if (spanId != null && (srDir = getSessionReplayDir()) != null) {
            spanDirectory = new SpanDirectory(spanId, srDir);
        }
        else {
            spanDirectory = null;
        }
        SpanDirectory spanDirectory2 = spanDirectory;
        return spanDirectory2;
    }

    public final File getSessionReplayDir() {
        Context context = (Context) ctxGetter.get();
        if (context != null) {
            // The base directory is recomputed from the Context on every call rather than cached.
            File baseDir = (File) baseDirectoryGetter.invoke(context);
            if (baseDir != null) {
                // Example: base directory B gives B/session-replay; the folder is only named here,
                // not created.
                return new File(baseDir, "session-replay");
            }
        }
        return null;
    }

    public final List getSpanDirectories() {
        List list2;
        List list;
        File srDir = getSessionReplayDir();
        if (srDir != null) {
            // listFiles returns null when the folder is absent or unreadable, which is handled
            // below.
            File[] files = srDir.listFiles(new FileFilter() {
                @Override
                public final boolean accept(File file) {
                    // The filter checks only names, so plain files pass as well as subfolders.
                    return isOtherSpanDir(SessionReplayDirectory.this, file);
                }
            });
            if (files != null) {
                ArrayList arrayList = new ArrayList(files.length);
                for (File file : files) {
                    String name = file.getName();
                    Intrinsics.f(name, "spanDir.name");
                    // Each span is rebuilt from its name and the parent folder; for example,
                    // folders a, b, c with current span b yield spans a and c.
                    arrayList.add(new SpanDirectory(name, srDir));
                }
                list = arrayList;
            }
            else {
                list = null;
            }
            if (list != null) {
                list2 = list;
                return list2;
            }
        }
        // Reached when the Context, base directory or listing is unavailable.
        list2 = CollectionsKt.k();
        return list2;
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this throws the original object without any
        // ClassCastException.
        throw (T) thrown;
    }
}
