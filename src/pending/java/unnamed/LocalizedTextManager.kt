package unnamed

import io.didomi.sdk.resources.StringTransformation
import java.util.Locale

open class LocalizedTextManager(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesHelper: ResourcesHelper
) {

    // The current language code
    open var currentLanguage = "en"

    /**
     * Set distinct current language on demand.
     *
     * @return true if the language has been successfully set, false otherwise.
     */
    open fun setLanguage(languageCode: String): Boolean {
        // The format is checked before the supported set, so malformed codes are reported
        // differently from unsupported ones.
        if (languageCode.isValid().not()) {
            Log.error("Error, language '$languageCode' doesn't fit the requested format")
            return false
        }

        // Check if the language exists in the supported language set
        val validLanguage =
            LanguageUtils.findLanguage(
                supportedLanguages,
                configurationRepository.languageConfiguration?.languages?.languageNames,
                languageCode
            )

        // If found, set the current language and rebuild the texts, refreshing the data if that fails.
        // If not found, log the error and return false
        return if (validLanguage.isValid()) {
            try {
                // The language is assigned before rebuilding. If rebuildTexts throws, refresh()
                // runs selectLanguage and replaces it with the device or default choice.
                currentLanguage = validLanguage!!
                rebuildTexts()
                true
            } catch (ex: Exception) {
                Log.error("Error, language '$validLanguage' is not supported.")
                refresh()
                false
            }

        } else {
            Log.error("Error, language '$languageCode' is not supported or not enabled.")
            false
        }
    }

    /**
     * This is computed once on first use, so later configuration changes do not alter it, even
     * though refresh reselects the language.
     */
    private val defaultLanguage: String by lazy {
        configurationRepository.consentConfig?.languages?.defaultLanguage
            ?: configurationRepository.languageConfiguration?.languages?.defaultLanguage ?: "en"
    }

    // Languages enabled in the consent configuration that are also enabled in the language configuration
    private val supportedLanguages: Set<String> by lazy {
        val enabledLanguages = configurationRepository.consentConfig?.languages?.enabledLanguages ?: setOf()
        val languageSet = configurationRepository.languageConfiguration?.languages?.enabledLanguages ?: setOf()
        val baseLanguages = enabledLanguages.filter { language ->
            LanguageUtils.contains(languageSet, language)
        }.toSet()
        baseLanguages
    }

    /**
     * Retrieve the entry to search for translations, depending on the requested text key
     */
    open fun textsFor(key: String): Map<String, String>? {
        return consolidatedTexts[key]
    }

    /**
     * The init block sits after the lazy delegates and before the lateinit fields. Any textsFor or
     * getTranslation call before rebuildTexts finishes throws
     * UninitializedPropertyAccessException.
     */
    init {
        // Select the language and build the texts
        selectLanguage()
        rebuildTexts()
    }

    // Reselect the language and rebuild the texts
    open fun refresh() {
        selectLanguage()
        rebuildTexts()
    }

    // Build a Locale from the current language
    open val locale: Locale
        get() = LanguageUtils.toLocale(currentLanguage)

    /**
     * Get the translation of a string
     *
     * @param text the text key to get the translation of
     * @return the translation, the key if none is found, or an empty string for a blank key
     */
    fun getTranslation(text: String?): String? {
        return getTranslation(text, StringTransformation.NONE)
    }

    /**
     * Get the translation of a string, optionally specifying a transformation to apply
     *
     * @param text the text key to get the translation of
     * @param transform the transformation to apply
     * @return the translation, the key if none is found, or an empty string for a blank key
     */
    fun getTranslation(text: String?, transform: StringTransformation): String? {
        return getTranslation(text, transform, null)
    }

    /**
     * Get the translation of a string, optionally specifying a transformation to apply and
     * additional macros to replace
     *
     * @param text the text key to get the translation of
     * @param transform the transformation to apply
     * @param macros the additional macros to replace in the translation
     * @return the translation, the key if none is found, or an empty string for a blank key
     */
    fun getTranslation(
        text: String?,
        transform: StringTransformation,
        macros: Map<String, String>?
    ): String? {
        return getTranslation(text, transform, macros, currentLanguage)
    }

    fun getCustomTranslation(content: Map<String, String>?): String? {
        return getCustomTranslation(content, StringTransformation.NONE)
    }

    open fun getCustomTranslation(
        content: Map<String, String>?,
        transform: StringTransformation
    ): String? {
        // No macro replacement happens here, unlike getCustomTranslationWithDefault.
        return TranslationTransformer.transform(
            content?.get(currentLanguage),
            transform,
            locale
        )
    }

    /**
     * Get the custom translation of a string
     *
     * @param content the content to retrieve the translation from
     * @param key the text key translated when the content has no text for the current language
     * @return the custom translation, or else the translation of the key
     */
    fun getCustomTranslationWithDefault(content: Map<String, String>?, key: String): String? {
        return getCustomTranslationWithDefault(content, key, StringTransformation.NONE)
    }

    /**
     * Get the custom translation of a string, optionally specifying a transformation to apply
     *
     * @param content the content to retrieve the translation from
     * @param key the text key translated when the content has no text for the current language
     * @param transform the transformation to apply
     * @return the custom translation, or else the translation of the key
     */
    open fun getCustomTranslationWithDefault(
        content: Map<String, String>?,
        key: String,
        transform: StringTransformation
    ): String? {
        // This uses only the built-in macros. A blank custom text gives "", which is non-null, so
        // it does not fall back to the key.
        val replacedContent = replaceMacros(content?.get(currentLanguage), macros, transform)
        return if (replacedContent != null) replacedContent else getTranslation(
            key,
            transform,
            null,
            currentLanguage
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildDistributedTexts(): MutableMap<String, Map<String, String>> {
        val distributedTexts = mutableMapOf<String, Map<String, String>>()
        configurationRepository.consentConfig?.preferences?.content?.let { content ->
            distributedTexts.putAll(
                mapOf(
                    "preferences.content.agreeToAll" to (content.agreeToAll ?: mapOf()),
                    "preferences.content.disagreeToAll" to (content.disagreeToAll ?: mapOf()),
                    "preferences.content.save" to (content.save ?: mapOf()),
                    "preferences.content.text" to (content.text ?: mapOf()),
                    "preferences.content.title" to (content.title ?: mapOf()),
                    "preferences.content.textVendors" to (content.textVendors ?: mapOf()),
                    "preferences.content.subTextVendors" to (content.subTextVendors ?: mapOf())
                )
            )
        }

        configurationRepository.consentConfig?.notice?.content?.let { content ->
            distributedTexts.putAll(
                mapOf(
                    "notice.content.notice" to (content.notice ?: mapOf()),
                    "notice.content.dismiss" to (content.dismiss ?: mapOf()),
                    "notice.content.learnMore" to (content.learnMore ?: mapOf())
                )
            )
        }

        return distributedTexts
    }

    // select language
    private fun selectLanguage() {
        val deviceLanguage = Locale.getDefault().language

        val languageNames = this.configurationRepository.languageConfiguration?.languages?.languageNames
        val defaultLanguageFound = LanguageUtils.contains(supportedLanguages, defaultLanguage)
        val foundLanguage = LanguageUtils.findLanguage(supportedLanguages, languageNames, deviceLanguage)

        // Precedence is device language, then the default language if supported, then any
        // supported language. Only when none is supported does it fall back to the language
        // configuration default or "en", which may itself be unsupported.
        currentLanguage = when {
            foundLanguage.isValid() -> foundLanguage!!
            defaultLanguageFound -> defaultLanguage
            supportedLanguages.isNotEmpty() -> supportedLanguages.first()
            else -> this.configurationRepository.languageConfiguration?.languages?.defaultLanguage ?: "en"
        }
    }

    /**
     * A map of text keys to their localized text contents.
     */
    private lateinit var distributedTexts: Map<String, Map<String, String>>
    private lateinit var textsConfiguration: Map<String, Map<String, String>>
    private lateinit var consolidatedTexts: Map<String, Map<String, String>>
    private lateinit var macros: Map<String, String>

    private fun rebuildTexts() {
        // Assign the distributed texts to 'distributedTexts'
        this.distributedTexts = buildDistributedTexts()

        // Assign configuration texts to 'textsConfiguration'
        this.textsConfiguration = configurationRepository.consentConfig?.texts ?: mapOf()
        // Entries from consentConfig.texts are added last, so on a duplicate key they replace the
        // whole per-language map built from preferences and notice content.
        consolidatedTexts = this.distributedTexts + this.textsConfiguration

        // Prepare macro
        this.macros = buildMacros()
    }

    private fun buildMacros(): Map<String, String> {
        val consentApp = configurationRepository.consentConfig?.app
        val webSiteName = consentApp?.name
        val macros = mapOf(
            "{privacyPolicyURL}" to (consentApp?.privacyPolicyURL ?: ""),
            "{websiteName}" to webSiteName.orEmpty(),
            "\"{website_name}\"" to webSiteName.orEmpty()
        )
        return macros
    }

    /**
     * Additional macros override built-in ones with the same target, because they are put into a
     * copy of this.macros.
     */
    private fun mergeMacros(additional: Map<String, String>?): Map<String, String> {
        val macros = this.macros.toMutableMap()
        if (additional.isNullOrEmpty().not()) {
            macros.putAll(additional.orEmpty())
        }
        return macros
    }

    @JvmOverloads
    open fun getTranslatedText(
        key: String,
        transform: StringTransformation = StringTransformation.NONE,
        additionalMacros: Map<String, String>? = null
    ): String? {
        // A text that is blank after macro replacement counts as missing. The lookup goes from the
        // configured current language to the configured default language, then resources in each,
        // and finally to the raw key.
        return if (textsFor(key)?.get(currentLanguage)?.let { replaceMacros(it, mergeMacros(
            additionalMacros
        ), transform) }.isNullOrBlank()
        ) {
            // If not found, return the text in the map for the default language
            if (textsFor(key)?.get(defaultLanguage)?.let {
                    replaceMacros(
                        it,
                        mergeMacros(additionalMacros),
                        transform
                    )
                }.isNullOrBlank()
            ) {
                // If none is found, try to find a translation in the resources, else return the key
                val currentTranslation = getTranslation(key, transform, additionalMacros, currentLanguage)
                if (currentTranslation.isNotBlank() && currentTranslation != key) {
                    currentTranslation
                } else {
                    val defaultTranslation = getTranslation(key, transform, additionalMacros, defaultLanguage)
                    if (defaultTranslation.isNotBlank()) defaultTranslation else key
                }
            } else {
                // Fallback to default language
                textsFor(key)?.get(defaultLanguage)?.let { replaceMacros(it, mergeMacros(additionalMacros), transform) }
            }
        } else {
            // Found in requested language
            textsFor(key)?.get(currentLanguage)?.let { replaceMacros(it, mergeMacros(additionalMacros), transform) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun replaceMacros(
        content: String?,
        macros: Map<String, String>,
        transformation: StringTransformation
    ): String? {
        // Null stays null so callers can tell a missing entry from an empty one. A blank string is
        // returned as "" without being transformed.
        return if (content == null) {
            null
        } else if (content.isBlank()) {
            ""
        } else {
            var result = content

            // Each target is replaced both with a leading '%' and bare, so "%{websiteName}" and
            // "{websiteName}" become the same value. Blank replacements are skipped, which leaves
            // the placeholder text in place.
            macros.forEach { (target, replacement) ->
                if (replacement.isNotBlank()) {
                    result = result.replace("%$target", replacement).replace(target, replacement)
                }
            }

            return TranslationTransformer.transform(result, transformation, locale)
        }
    }

    // Get the translation of a key from the resources, or the key itself if there is none
    open fun getTranslation(
        key: String?,
        transform: StringTransformation = StringTransformation.NONE,
        additionalMacros: Map<String, String>? = null,
        language: String = currentLanguage
    ): String {
        // A null or blank key yields "". A key with no resource string yields the key itself, so
        // the result is never null.
        return if (key.isNullOrBlank()) {
            ""
        } else {
            resourcesHelper.getLocalizedString(key, language)
                ?.let { replaceMacros(it, mergeMacros(additionalMacros), transform) } ?: key
        }
    }
}
