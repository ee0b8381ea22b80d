/*
 * init builds the preferences store from a Context; until init or setPreferencesStore runs,
 * preferencesStore is null. setLocale only forwards to whichever locale handler is current.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** Holds the preferences store and the locale handler. */
public final class LocalizationManager {

  public static final LocalizationManager INSTANCE = new LocalizationManager();

  public static PreferencesStore preferencesStore;

  public static final Map<Integer, String> resourceNames = new LinkedHashMap<>();

  /**
   * Starts as DefaultLocaleHandler.INSTANCE and, being public and non-final, can be swapped;
   * setLocale always goes to the current one.
   */
  public static LocaleHandler localeHandler = DefaultLocaleHandler.INSTANCE;

  /**
   * The loader captures context, so the store opens preference files through it by name, each in
   * MODE_PRIVATE; calling init again replaces the earlier store.
   */
  public static final void init(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    // Opens the private shared preferences file with the given name
    final class SharedPreferencesLoader extends Lambda<SharedPreferences>
        implements Function1<String, SharedPreferences> {
      public SharedPreferencesLoader() {
        super(1);
      }

      @Override
      public final SharedPreferences invoke(String sharedPreferencesName) {
        Intrinsics.checkNotNullParameter(sharedPreferencesName, "sharedPreferencesName");
        SharedPreferences prefs =
            context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        return prefs;
      }
    }
    // Chain from outside in: store, provider, then the loader that opens a SharedPreferences file
    // by name.
    setPreferencesStore(new SharedPreferencesStore(new SharedPreferencesProvider(new SharedPreferencesLoader())));
  }

  public static final void setLocale(Locale value) {
    Intrinsics.checkNotNullParameter(value, "value");
    localeHandler.setLocale(value);
  }

  public static final void setPreferencesStore(PreferencesStore store) {
    Intrinsics.checkNotNullParameter(store, "<set-?>");
    preferencesStore = store;
  }
}
