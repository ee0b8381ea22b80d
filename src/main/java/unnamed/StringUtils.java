package unnamed;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringUtils {
    public static final StringUtils INSTANCE = new StringUtils();

    public static final String stripHtmlTags(String str) {
        Intrinsics.checkNotNullParameter(str, "html");
        // Only anchor tags are removed. For example, "<a href=x>Hi</a> <b>" becomes "Hi <b>".
        Regex regex = new Regex("</?a[^>]*>");
        return regex.replace(str, "");
    }

    public static final boolean isEmailValid(String str) {
        Regex pattern = LocaleRegexes.INSTANCE.getLocalePattern();
        // null is matched as "", so the result depends on whether the pattern accepts an empty
        // string.
        if (str == null) {
            str = "";
        }
        return pattern.matches(str);
    }

    public static final boolean isPhoneValid(String str) {
        Regex pattern = LocaleRegexes.INSTANCE.getLanguagePattern();
        if (str == null) {
            str = "";
        }
        return pattern.matches(str);
    }

    public static final CharSequence trimText(CharSequence str) {
        Intrinsics.checkNotNullParameter(str, "text");
        return StringsKt.trim(str);
    }
}
