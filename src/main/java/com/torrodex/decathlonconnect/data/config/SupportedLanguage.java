/*
 * Maps the eight app languages to their two-letter language codes and display-name string
 * resources, and converts them to and from java.util.Locale. A Locale built here carries only the
 * language, and the reverse lookup ignores country and variant, so fr-CA and fr-FR both give
 * FRENCH. The static fromLocale forwards to the Companion object, which mirrors a Kotlin
 * companion.
 */
package com.torrodex.decathlonconnect.data.config;

import com.torrodex.decathlonconnect.R;

import java.io.Serializable;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SupportedLanguage implements Serializable {
    GERMAN("de", R.string.app_language_de),
    ENGLISH("en", R.string.app_language_en),
    SPANISH("es", R.string.app_language_es),
    FRENCH("fr", R.string.app_language_fr),
    ITALIAN("it", R.string.app_language_it),
    DUTCH("nl", R.string.app_language_nl),
    POLISH("pl", R.string.app_language_pl),
    PORTUGUESE("pt", R.string.app_language_pt);

    public static final Companion Companion = new Companion(null);
    private final String languageCode;
    private final int displayNameResourceId;

    SupportedLanguage(String languageCode, int displayNameResourceId) {
        this.languageCode = languageCode;
        this.displayNameResourceId = displayNameResourceId;
    }

    public int getDisplayNameResourceId() {
        return displayNameResourceId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Builds a language-only Locale, e.g. "pt" with no country, which fromLocale maps back to
     * PORTUGUESE.
     */
    public Locale toLocale() {
        return new Locale(languageCode);
    }

    /**
     * The form Kotlin callers use (SupportedLanguage.fromLocale): the companion's lookup.
     */
    public static SupportedLanguage fromLocale(Locale locale) {
        return Companion.fromLocale(locale);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Linear scan in declaration order. A language outside the eight returns null, and a null
         * locale fails on getLanguage(), so callers must pass a non-null Locale and handle a null
         * result.
         */
        public SupportedLanguage fromLocale(Locale locale) {
            for (SupportedLanguage language : values()) {
                if (Intrinsics.areEqual(language.languageCode, locale.getLanguage())) {
                    return language;
                }
            }
            return null;
        }

        /**
         * The marker is ignored; it only lets the static field above build the companion by
         * passing null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
