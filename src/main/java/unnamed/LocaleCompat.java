/*
 * Gets a configuration's locales as a LocaleListCompat: on API 24 and up it wraps the platform
 * list, and on older releases it builds a one-entry list from the single legacy locale field.
 */
package unnamed;

import androidx.core.os.LocaleListCompat;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

public final class LocaleCompat {

    public static LocaleListCompat getLocales(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleListCompat.wrap(Api24Impl.getLocales(configuration));
        }
        return LocaleListCompat.create(configuration.locale);
    }

    public static class Api24Impl {

        /**
         * Configuration.getLocales exists only from API 24, so this is reached only after the
         * outer method's version check.
         */
        public static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }

    }
}
