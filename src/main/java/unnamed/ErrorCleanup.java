/*
 * Error callback for the watch-face upload: given a Throwable, it deletes the downloaded file
 * first and then forwards the error to the progress emitter, so a failed install leaves no archive
 * behind.
 */
package unnamed;

import io.reactivex.Emitter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.io.File;

public final class ErrorCleanup extends Lambda implements Function1 {
    public final File file;
    public final Emitter<Integer> emitter;

    public ErrorCleanup(File file, Emitter<Integer> emitter) {
        super(1);
        this.file = file;
        this.emitter = emitter;
    }

    public final void deleteAndFail(Throwable error) {
        file.delete();
        emitter.onError(error);
    }

    @Override
    public Object invoke(Object o) {
        deleteAndFail((Throwable) o);
        return Unit.INSTANCE;
    }
}
