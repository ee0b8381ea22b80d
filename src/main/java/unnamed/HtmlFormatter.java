package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlFormatter {
    /**
     * API 24 added the flags overload, where flag 0 is legacy mode.
     */
    public static final Spanned fromHtmlCompat(String str) {
        if (Build.VERSION.SDK_INT >= 24) {
            Spanned spanned = Html.fromHtml(str, 0);
            return spanned;
        }
        Spanned legacySpanned = Html.fromHtml(str);
        return legacySpanned;
    }
}
