/*
 * Decorates another Directory function. invoke casts its argument to NonNullFile and forwards it
 * to select. select runs the wrapped function and resolves a non-null result through
 * FileSystem.resolve. A null from the wrapped function comes back as null without resolving.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.instabug.library.sessionreplay.monitoring.i;
import com.instabug.library.sessionreplay.monitoring.j;

import org.json.JSONException;

/**
 * Wraps a {@link Directory} selector and passes its non-null result through {@link FileSystem}.
 */
public final class DirectorySelectorWrapper implements Directory {
    public final Directory directorySelector;

    public DirectorySelectorWrapper(Directory directorySelector) {
        Intrinsics.checkNotNullParameter(directorySelector, "directorySelector");
        this.directorySelector = directorySelector;
    }

    public NonNullFile select(NonNullFile input) throws com.instabug.library.sessionreplay.monitoring.c,
            com.instabug.library.sessionreplay.monitoring.h, i, j, JSONException {
        Intrinsics.checkNotNullParameter(input, "input");

        // The wrapped function's result is cast to NonNullFile, so a non-null result of another
        // type throws ClassCastException here.
        NonNullFile directory = (NonNullFile) this.directorySelector.invoke(input);
        return directory != null ? (NonNullFile) FileSystem.resolve(directory) : null;
    }


    @Override
    public Object invoke(Object input) throws com.instabug.library.sessionreplay.monitoring.c,
            com.instabug.library.sessionreplay.monitoring.h, i, j, JSONException {
        // An argument of another type fails this cast, while a null argument passes the cast and
        // is then rejected by the null check in select.
        return select((NonNullFile) input);
    }
}
