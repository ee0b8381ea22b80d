/*
 * Converts between BCP 47 language tag strings and Locale objects, both ways, through one shared
 * instance built on Locale.forLanguageTag and Locale.toLanguageTag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

public final class LocaleTags {
    public static final LocaleTags INSTANCE = new LocaleTags();

    public final Locale toLocale(String locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Ill-formed tags do not throw here: forLanguageTag keeps the well-formed leading part and
        // drops the rest.
        Locale localeForLanguageTag = Locale.forLanguageTag(locale);
        Intrinsics.checkNotNullExpressionValue(localeForLanguageTag, "forLanguageTag(locale)");
        return localeForLanguageTag;
    }

    public final String toLanguageTag(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        String languageTag = locale.toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "locale.toLanguageTag()");
        return languageTag;
    }
}
