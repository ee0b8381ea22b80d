package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Loads Realm's native library once per process.
 */
public class RealmInitializer {
    public static final String FILE_SEPARATOR = File.separator;
    public static final String PATH_SEPARATOR = File.pathSeparator;
    public static final String LIBRARY_PATH = "lib" + PATH_SEPARATOR + ".." + FILE_SEPARATOR + "lib";
    /**
     * Read and written only under the class lock in initRealm. If load throws, the flag stays
     * false and a later call retries.
     */
    public static boolean initialized;

    /**
     * Loads the native library on the first call; later calls do nothing.
     *
     * @param context The Android context used to load the library
     */
    public static synchronized void initRealm(Context context) {
        if (initialized)
            return;

        NativeLibraryLoader.load(context, "realm-jni", "10.6.1");
        initialized = true;
    }
}
