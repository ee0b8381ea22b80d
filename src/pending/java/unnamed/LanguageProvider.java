/*
 * Resolves a language string through Resolver.resolveLanguage, preferring a provider's own value
 * and falling back to session and theme data.
 */
package unnamed;

import java.io.Serializable;

public interface LanguageProvider extends Serializable {
    Resolver RESOLVER = Resolver.INSTANCE;

    String getLanguage();

    public static final class Resolver {
        public static final Resolver INSTANCE = new Resolver();

        public final String resolveLanguage(LanguageProvider languageProvider) {
            String language;
            // The fallback runs when the provider is null or returns null, and it yields null
            // unless both the session and the language code exist.
            if (languageProvider == null || (language = languageProvider.getLanguage()) == null) {
                InMemorySession inMemorySession = Clock.getSession();
                ThemeProvider themeProvider = ThemeProvider.getInstance();
                String languageCode = themeProvider.getLanguageCode();
                language = (inMemorySession == null || languageCode == null) ? null : LocaleHelper.INSTANCE.resolveLanguage(inMemorySession, languageCode);
            }
            return language;
        }
    }
}
