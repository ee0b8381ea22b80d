/*
 * Creates a directory for a file handle and turns any failure into a logged warning instead of an
 * exception. invoke adapts it to the FileOperation function shape, always returning Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CreateDirectoryAction implements FileOperation {
    public void createDirectory(FileHandle input) {
        Object result;
        Intrinsics.checkNotNullParameter(input, "input");
        try {
            Result.Companion companion = Result.Companion;
            Logs.d("[File Op] Making directory " + input + ".", null, 1, null);
            // A null result is treated as the directory already existing, so only a non-null
            // handle is passed to makeDirectories.
            FileHandle directory = (FileHandle) FileUtils.takeIfMissing(input);
            Object value;
            if (directory != null) {
                value = Result.box(FileUtils.makeDirectories(directory));
            } else {
                Logs.d("[File Op] Directory already exists.", null, 1, null);
                value = Unit.INSTANCE;
            }
            result = Result.wrap(value);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.wrap(Failure.create(th));
        }
        ResultUtils.reportFailure(result, Logs.w("[File Op] Error while making directory."), false, null, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        createDirectory((FileHandle) obj);
        return Unit.INSTANCE;
    }
}
