package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Utility for the "steps to reproduce" link in texts.
 */
public abstract class ReproSteps {
    /**
     * Appends the link text to the base text and renders the result as HTML.
     */
    public static Spanned formatWithReproLink(String baseText, String linkText) {
        String html = stripReproAnchor(baseText + " [" + linkText + "](#repro-steps-screen)");
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0) : Html.fromHtml(html);
    }

    /**
     * Helper method to strip out internal anchor.
     *
     * @param baseText the main text to decorate
     * @return the text without the anchor
     */
    public static String stripReproAnchor(String baseText) {
        String anchor = "#repro-steps-screen";
        return StringReplaceUtil.replace(baseText, anchor, "");
    }

    public static boolean isReproStepsAvailable(String text) {
        return text != null && !text.isEmpty() && SettingsManager.getInstance().isReproStepsEnabled();
    }
}
