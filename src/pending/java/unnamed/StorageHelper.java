/*
 * Singleton that hands out preference delegates, file storage and an event sink, and holds lazy
 * defaults built by factory objects on first use. It also exposes ServiceLocator-backed services.
 * The crash SharedPreferences come from the Context held in ContextHolder3, and SharedPrefsEntry
 * reaches them through the static getPrefs.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class StorageHelper {
    public static final StorageHelper INSTANCE = new StorageHelper();
    public static final Lazy defaultModules = LazyKt.lazy(DefaultPluginsFactory.INSTANCE);

    public static final Lazy defaultPlugins = LazyKt.lazy(MaintenanceFactory.INSTANCE);

    public final SharedPreferenceDelegate createPreference(Pair<String, ?> keyValue) {
        Intrinsics.checkNotNullParameter(keyValue, "keyValue");
        // The pair's first value is cast to a String key, and the second, of any type, becomes the
        // default.
        return new SharedPrefsEntry((String) keyValue.getFirst(), keyValue.getSecond()); // on initie les préférences au travers d'une key: value :)
    }

    public final FileStorage createStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new FileStorage(context);
    }

    public static final EventSink2 createCache() {
        return new DefaultEventSink();
    }

    public final SharedPreferences getCrashPrefs() {
        /* Cette méthode permet de récupérer les préférences dans l'instance de crash. */
        Context context = ContextHolder3.getContext();
        // With no Context this returns null rather than throwing, so callers, SharedPrefsEntry
        // among them, must handle null.
        return context != null ? AttributeLimits.getSharedPreferences(context, "instabug_crash") : null;
    }

    public static final SharedPreferences getPrefs(StorageHelper helper) {
        return helper.getCrashPrefs();
    }

    public static final List getDefaultModules() {
        // The first call runs DefaultPluginsFactory; later calls return the same cached list.
        return (List) defaultModules.getValue();
    }

    public static final MaintenanceHandler getDefaultPlugins() {
        return (MaintenanceHandler) defaultPlugins.getValue();
    }

    public static final ToggleControls getAnalytics() {
        return ServiceLocator.INSTANCE.getToggleControls();
    }

    public static final FileSource getNetwork() {
        return ServiceLocator.INSTANCE.getFileSource();

    }

    public static final SettingsProvider getSettings() {
        return ServiceLocator.INSTANCE.getSettingsProvider();

    }
}
