/*
 * Turns an HTML string into a Spanned, choosing the flag-taking Html.fromHtml on API 24 and later
 * and the single-argument form below it.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {
    /**
     * Below API 24, Html.fromHtml has no flags parameter, so the flags are ignored there.
     */
    public static Spanned fromHtml(String source, int flags) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? a.fromHtml(source, flags) : Html.fromHtml(source);
    }

    /**
     * These methods call the flag- and option-taking Html methods directly, with no API level
     * check, so callers must do that check themselves, as the outer fromHtml does.
     */
    public static class a {
        public static Spanned fromHtml(String source, int flags) {
            return Html.fromHtml(source, flags);
        }

        public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
            return Html.fromHtml(source, flags, imageGetter, tagHandler);
        }

        public static String toHtml(Spanned spanned, int option) {
            return Html.toHtml(spanned, option);
        }
    }
}
