/*
 * Pairs each supported device language code with a Java Locale and looks a language up by code, by
 * locale-string prefix or by exact locale, falling back to DEFAULT (code 2, English) when nothing
 * matches.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import java.util.Locale;

public enum IDOLang {

    ENGLISH(2, Locale.ENGLISH),
    FRENCH(3, Locale.FRANCE),
    GERMAN(4, Locale.GERMAN),
    ITALIAN(5, Locale.ITALIAN),
    PORTUGUESE(23, new Locale("pt", "")),
    SPANISH(6, new Locale("es", "")),
    POLISH(8, new Locale("pl", "")),
    DUTCH(12, new Locale("nl", "")),
    DEFAULT(2, Locale.ENGLISH);

    private int id;
    private Locale locale;


    IDOLang(int id, Locale locale) {
        this.id = id;
        this.locale = locale;
    }

    public int getId() {
        return id;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * ENGLISH and DEFAULT share id 2, so getById(2) returns ENGLISH, the first match in
     * declaration order. DEFAULT comes back only for unmatched ids such as 7.
     */
    public static IDOLang getById(int id) {
        for(IDOLang lang : values()) {
            if(lang.getId() == id) {
                return lang;
            }
        }
        return DEFAULT;
    }

    /**
     * Compares against Locale.toString, so "fr" matches FRENCH through its string "fr_FR".
     */
    public static IDOLang getByLanguage(String language) {
        for(IDOLang lang : values()) {
            if(lang.getLocale().toString().startsWith(language)) {
                return lang;
            }
        }
        return DEFAULT;
    }

    /**
     * Needs exact equality: Locale.FRENCH ("fr") does not equal Locale.FRANCE ("fr_FR"), so it
     * returns DEFAULT, while new Locale("es", "") returns SPANISH.
     */
    public static IDOLang getByLocale(Locale locale) {
        for(IDOLang lang : values()) {
            if(lang.getLocale().equals(locale)) {
                return lang;
            }
        }
        return DEFAULT;
    }
}
