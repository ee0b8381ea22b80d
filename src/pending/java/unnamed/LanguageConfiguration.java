/*
 * Describes language and locale settings. The interface exposes countries, language codes,
 * per-language default countries, translations, currencies, locales and a Languages definition.
 * Languages holds the JSON fields available, default and defaultCountries, keeps them non-null
 * through constructor checks, and compares by value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface LanguageConfiguration {
    List<VendorItem> getCountries();

    List<String> getLanguageCodes();

    Map<String, String> getDefaultCountries();

    Map<String, String> getTranslations();

    List<CurrencyItem> getCurrencies();

    Languages getLanguages();

    List<Purpose> getLocales();

    /**
     * Language configuration definition
     * @param available The list of languages available
     * @param defaultLanguage The default language
     * @param defaultCountries The default country to use for a specific language
     */
    public static class Languages {
        @JsonField("available")
        private Set<String> available;
        @JsonField("default")
        private String defaultLanguage;
        @JsonField("defaultCountries")
        private Map<String, String> defaultCountries;

        public Languages(Set<String> available, String defaultLanguage, Map<String, String> defaultCountries) {
            Intrinsics.checkNotNullParameter(available, "available");
            Intrinsics.checkNotNullParameter(defaultLanguage, "defaultLanguage");
            Intrinsics.checkNotNullParameter(defaultCountries, "defaultCountries");
            this.available = available;
            this.defaultLanguage = defaultLanguage;
            this.defaultCountries = defaultCountries;
        }

        public Languages(Set set, String str, Map map, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Each mask bit replaces one argument with its default: bit 1 replaces available with
            // an empty set, bit 2 replaces defaultLanguage with an empty string, and bit 4
            // replaces defaultCountries with an empty map. Example: mask 5 defaults available and
            // defaultCountries but keeps str.
            this((i & 1) != 0 ? EmptyCollections.emptySet() : set, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? MapUtils2.emptyMap() : map);
        }

        public Languages() {
            // Mask 7 sets all three bits, so each null passed here is replaced with its default
            // before the checking constructor runs.
            this(null, null, null, 7, null);
        }

        public Set<String> getAvailable() {
            return available;
        }

        public Map<String, String> getDefaultCountries() {
            return defaultCountries;
        }

        public String getDefaultLanguage() {
            return defaultLanguage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Languages)) return false;

            Languages languages = (Languages) other;
            // Intrinsics.areEqual checks for null before calling equals, so the three fields are
            // compared by value, in order.
            if (!Intrinsics.areEqual(getAvailable(), languages.getAvailable())) return false;
            if (!Intrinsics.areEqual(getDefaultLanguage(), languages.getDefaultLanguage())) return false;
            if (!Intrinsics.areEqual(getDefaultCountries(), languages.getDefaultCountries())) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three hashes with multiplier 31, in the same field order as equals, so
            // equal objects hash alike. It relies on the non-null fields set in the constructor.
            return (getAvailable().hashCode() * 31 + getDefaultLanguage().hashCode()) * 31 + getDefaultCountries().hashCode();
        }

        @Override
        public String toString() {
            return "Languages(available=" + getAvailable() + ", defaultLanguage=" + getDefaultLanguage() + ", defaultCountries=" + getDefaultCountries() + ")";
        }
    }
}
