/*
 * Wraps an array of locales in a platform LocaleList.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    public static LocaleList createLocaleList(Locale[] list) {
        return new LocaleList(list);
    }
}
