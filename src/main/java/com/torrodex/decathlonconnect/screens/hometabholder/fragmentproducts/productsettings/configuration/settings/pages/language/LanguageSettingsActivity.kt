/*
 * Lets the user pick the device language from the languages the device configuration supports.
 * newIntent packs the current locale, already converted to a LanguageSettingsResult, together with
 * the ConfigDeviceModel. Once the layout stub is inflated, the list is sorted by localised name
 * and shown through a LanguageAdapter whose clicks go to the view model. The view model's observed
 * selection then marks the chosen row. The two nested parcelables nest one inside the other, and
 * the language is written as a nullable Serializable.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.language

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.activity.viewModels

import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.data.config.SupportedLanguage

import java.util.Comparator
import java.util.Locale

import unnamed.ActivitySettingsLanguageBinding
import unnamed.LanguageAdapter
import unnamed.GenericSettingsActivity

class LanguageSettingsActivity : GenericSettingsActivity<LanguageSettingsActivity.LanguageSettingsResult>() {

    companion object {
        private const val CONFIG_MODEL_KEY = "config_model_key"
        private const val LANGUAGE_SETTINGS_KEY = "language_settings_key"

        fun newIntent(
            context: Context,
            locale: Locale,
            configDeviceModel: ConfigDeviceModel
        ) = Intent(context, LanguageSettingsActivity::class.java)
            .apply {
                // The intent carries the same result wrapper that onViewStubInflated reads back,
                // not the raw Locale.
                putExtra(LANGUAGE_SETTINGS_KEY, LanguageSettingsResult(languageSettings = locale.toLanguageSettings()))
                putExtra(CONFIG_MODEL_KEY, configDeviceModel)
            }

        fun Locale.toLanguageSettings(): LanguageSettings {
            val selectedLanguage = SupportedLanguage.fromLocale(this)
            return LanguageSettings(language = selectedLanguage)
        }
    }

    override fun getLayoutResId() = R.layout.activity_settings_language

    override fun getTitleResId() = R.string.settings_section_main_settings_language

    private val languageViewModel by viewModels<LanguageSettingsViewModel>()

    override fun getViewModel() = languageViewModel

    /**
     * Returning a non-null value means an instance recreated after a configuration change sees a
     * non-null lastCustomNonConfigurationInstance, and the code below uses that to skip resetting
     * the language.
     */
    @Suppress("DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any = true

    override fun onViewStubInflated(view: View) {
        val binding = ActivitySettingsLanguageBinding.bind(view)
        val languageSettings: LanguageSettingsResult? = intent.getParcelableExtra(LANGUAGE_SETTINGS_KEY)
        // If the config extra is missing, this cast of null to the non-null type throws, just as
        // the language check below does.
        val configModel = intent.getSerializableExtra(CONFIG_MODEL_KEY) as ConfigDeviceModel
        requireNotNull(languageSettings) { "Language settings must not be null" }

        // The order follows the localised display names, so it depends on the app's current
        // language.
        val supportedLanguages = configModel.supportedLanguages.toTypedArray().sortedByDisplayName().toMutableList()

        LanguageAdapter(supportedLanguages) {
            viewModel.selectLanguage(SupportedLanguage.fromLocale(it))
        }.apply {
            binding.languagesRecyclerView.adapter = this
            // With no item animator, the full refresh after each selection redraws the rows
            // without change animations.
            binding.languagesRecyclerView.itemAnimator = null
        }.also {
            // The initial language is set before observing, so the first observed value already
            // marks the current language; a view model kept across recreation keeps its selection.
            @Suppress("DEPRECATION")
            if (lastCustomNonConfigurationInstance == null) {
                viewModel.setLanguage(languageSettings.languageSettings.language)
            }
            viewModel.observeSettings(this) { supportedLanguage ->
                it.setSelected(supportedLanguage.language)
                // The refresh is posted, so it runs on a later pass of the view's message queue
                // rather than inside the observer callback.
                binding.languagesRecyclerView.post { binding.languagesRecyclerView.adapter?.notifyDataSetChanged() }
            }
        }
    }

    data class LanguageSettingsResult(
        val languageSettings: LanguageSettings,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            languageSettings.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LanguageSettingsResult> {
                // Reads the LanguageSettings fields straight from the same parcel, matching
                // writeToParcel, which writes them inline with no type header.
                override fun createFromParcel(source: Parcel) = LanguageSettingsResult(LanguageSettings.CREATOR.createFromParcel(source))

                override fun newArray(size: Int) = arrayOfNulls<LanguageSettingsResult>(size)
            }
        }
    }

    data class LanguageSettings(
        val language: SupportedLanguage?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Null is allowed here; readSerializable then returns null, and the nullable cast on
            // the read side keeps it null.
            dest.writeSerializable(language)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LanguageSettings> {
                override fun createFromParcel(source: Parcel) = LanguageSettings(source.readSerializable() as SupportedLanguage?)

                override fun newArray(size: Int) = arrayOfNulls<LanguageSettings>(size)
            }
        }
    }

    /**
     * Compares the resolved strings in natural String order, which is case-sensitive and goes by
     * character code; "English" sorts before "Français" because 'E' comes before 'F'.
     */
    private fun Array<SupportedLanguage>.sortedByDisplayName(): List<SupportedLanguage> = sortedWith(object: Comparator<SupportedLanguage> {
        override fun compare(o1: SupportedLanguage, o2: SupportedLanguage): Int {
            val name1 = getString(o1.displayNameResourceId)
            val name2 = getString(o2.displayNameResourceId)
            return compareValues(name1, name2)
        }

    })
}
