/*
 * Offers static string helpers: removing anchor tags, checking email and phone text against
 * regexes from LocaleRegexes, and trimming surrounding whitespace.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringUtils {
    public static final StringUtils INSTANCE = new StringUtils();

    public static final String stripHtmlTags(String html) {
        Intrinsics.checkNotNullParameter(html, "html");
        // Matches opening and closing a tags with any attributes, so '<a href="x">hi</a>' becomes
        // 'hi'.
        Regex regex = new Regex("</?a[^>]*>");
        return regex.replace(html, "");
    }

    public static final boolean isEmailValid(String email) {
        Regex pattern = LocaleRegexes.INSTANCE.getLocalePattern();
        // Null is treated as empty text, so the result then depends only on whether the pattern
        // accepts an empty string.
        if (email == null) {
            email = "";
        }
        // Regex.matches needs the whole input to match, not just a substring.
        return pattern.matches(email);
    }

    public static final boolean isPhoneValid(String phone) {
        Regex pattern = LocaleRegexes.INSTANCE.getLanguagePattern();
        if (phone == null) {
            phone = "";
        }
        return pattern.matches(phone);
    }

    public static final CharSequence trimText(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        return StringsKt.trim(text);
    }
}
