/*
 * Wraps one file-creation step as a Kotlin function. It asks `fileSelector` which file to use,
 * creates that file if it does not exist yet, and logs what happened. Any throwable raised along
 * the way is caught, wrapped as a failed `Result` and logged, so `invoke` never propagates it.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Creates a new file in the directory chosen by the selector and logs the outcome.
 */
public final class CreateNewFileAction implements Function1 {
    public final SelectParentDirectory fileSelector;

    public CreateNewFileAction(SelectParentDirectory fileSelector) {
        Intrinsics.checkNotNullParameter(fileSelector, "fileSelector");
        this.fileSelector = fileSelector;
    }

    public void invoke(NonNullFile input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            LogUtils.debug("[File Op] Creating new file in parent directory " + input, null, 1, null);
            // The selector may return null. That case is logged in the same way as an existing
            // file, and nothing is created.
            File file = (File) fileSelector.invoke(input);
            Object value;
            if (file != null) {
                LogUtils.info("[File Op] Selected file " + file + " for operations", null, 1, null);
                File created = FileExtensions.createIfMissing(file);
                // A null return from `createIfMissing` is treated as meaning the file already
                // existed.
                if (created != null) {
                    value = Result.box(FileExtensions.asStorable(created));
                } else {
                    LogUtils.debug("[File Op] Selected file already exists", null, 1, null);
                    value = Unit.INSTANCE;
                }
            } else {
                LogUtils.debug("[File Op] Selected file already exists", null, 1, null);
                value = Unit.INSTANCE;
            }
            // Both outcomes, the stored file or `Unit`, are wrapped as a successful result. Only
            // the catch branch below produces a failure.
            result = Result.create(value);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = Result.create(Failures.create(e));
        }
        // Runs on both paths, so a caught error is always reported, with this message, rather than
        // being lost.
        ResultExtensions.logFailure(result, LogUtils.lazyMessage("[File Op] Error while creating new file."), false, null, 6, null);
    }

    @Override
    public Object invoke(Object o) {
        // Generic `Function1` entry point. An argument that is not a `NonNullFile` throws
        // `ClassCastException` before any logging happens.
        invoke((NonNullFile) o);
        return Unit.INSTANCE;
    }
}
