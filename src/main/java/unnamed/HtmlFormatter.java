/*
 * Parses an HTML string into a Spanned, using legacy mode on newer releases and the
 * single-argument call on older ones.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlFormatter {
    /**
     * API 24 added the flags overload.
     */
    public static final Spanned fromHtmlCompat(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
