/*
 * Turns a NoSuchElementException into a successful, empty completion and passes every other error
 * through unchanged. mergeWithDatabase applies it to each daily activity's chain.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.NoSuchElementException;

public final class NoSuchElementHandler extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
    public static final NoSuchElementHandler INSTANCE = new NoSuchElementHandler();

    public NoSuchElementHandler() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Any other Throwable is rethrown as Completable.error, which fails the whole daily merge.
        return error instanceof NoSuchElementException ? Completable.complete() : Completable.error(error);
    }
}
