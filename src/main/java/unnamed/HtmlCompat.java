package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {
    /**
     * Below API 24, Html.fromHtml has no flags parameter, so the flags in i are ignored there.
     */
    public static Spanned fromHtml(String str, int i) {
        return Build.VERSION.SDK_INT >= 24 ? a.fromHtml(str, i) : Html.fromHtml(str);
    }

    public static class a {
        public static Spanned fromHtml(String str, int i) {
            return Html.fromHtml(str, i);
        }

        public static Spanned fromHtml(String str, int i, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
            return Html.fromHtml(str, i, imageGetter, tagHandler);
        }

        public static String toHtml(Spanned spanned, int i) {
            return Html.toHtml(spanned, i);
        }
    }
}
