/*
 * Exposes an empty locale constant and finds a locale's text layout direction by passing it
 * through a nested helper to Android's TextUtils.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleUtils {

    public static final Locale emptyLocale = new Locale("", "");

    public static class LayoutDirectionHelper {

        public static int getLayoutDirectionHelper(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }

    public static int getLayoutDirection(Locale locale) {
        return LayoutDirectionHelper.getLayoutDirectionHelper(locale);
    }
}
