/*
 * A Kotlin function object of one argument; ReplaySyncTask hands its shared instance to
 * RequestBuilder when it builds a screenshots upload.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

/**
 * Picks the screenshots file out of a session directory when a request is built.
 */
public final class ScreenshotsFileProvider extends Lambda implements Function1 {
    public static final ScreenshotsFileProvider INSTANCE = new ScreenshotsFileProvider();

    public ScreenshotsFileProvider() {
        // The arity of 1 marks this lambda as taking one argument.
        super(1);
    }

    public final File getScreenshotsFile(SessionDirectory directory) {
        Intrinsics.checkNotNullParameter(directory, "dir");
        return directory.getScreenshotsFile();
    }


    @Override
    public Object invoke(Object object) {
        // An argument that is not a SessionDirectory fails the cast with ClassCastException.
        return getScreenshotsFile((SessionDirectory) object);
    }
}
