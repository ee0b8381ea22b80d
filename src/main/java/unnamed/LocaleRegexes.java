/*
 * Holds shared, precompiled regular expressions for checking language and locale strings and for
 * splitting a locale at its separator; the instance getters return the same static objects.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class LocaleRegexes {
    public static final Regex LANGUAGE_PATTERN;
    public static final Regex LOCALE_PATTERN;

    public static final LocaleRegexes INSTANCE = new LocaleRegexes();

    public static final Regex SEPARATOR_PATTERN = new Regex("[_-]");

    static {
        RegexOption regexOption = RegexOption.IGNORE_CASE;
        // IGNORE_CASE lets both letter classes match either case, so "en_US" and "EN-us" both fit
        // the first branch.
        LOCALE_PATTERN = new Regex("^[a-z]{2}[_-][A-Z]{2}|[a-z]{2}$", regexOption);
        // Case is handled by the character class instead of an option: exactly two letters, e.g.
        // "fr" or "FR".
        LANGUAGE_PATTERN = new Regex("^[A-Za-z]{2}$");
    }

    public final Regex getLanguagePattern() {
        return LANGUAGE_PATTERN;
    }

    public final Regex getLocalePattern() {
        return LOCALE_PATTERN;
    }

    public final Regex getSeparatorPattern() {
        return SEPARATOR_PATTERN;
    }
}
