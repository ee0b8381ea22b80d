/*
 * Keeps the language chosen on the settings page and publishes it to observers through LiveData.
 * selectLanguage and setLanguage wrap the language in a new LanguageSettings, store it, and push
 * it out through publishSettings. createResult builds the page result from the same stored value.
 * A language must be set before createResult or publishSettings runs, since both throw while the
 * settings are unset.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.language;

import android.app.Application;

import com.torrodex.decathlonconnect.data.config.SupportedLanguage;

import unnamed.BaseViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class LanguageSettingsViewModel extends BaseViewModel<LanguageSettingsActivity.LanguageSettingsResult> {
    public final MutableLiveData<LanguageSettingsActivity.LanguageSettings> settingsLiveData;
    /**
     * Stays null until the first setLanguage call, and is read by createResult and
     * publishSettings.
     */
    public LanguageSettingsActivity.LanguageSettings languageSettings;

    public LanguageSettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        settingsLiveData = new MutableLiveData<>();
    }

    @Override
    public LanguageSettingsActivity.LanguageSettingsResult createResult() {
        LanguageSettingsActivity.LanguageSettings languageSettings = this.languageSettings;
        if (languageSettings == null) {
            // Throws the Kotlin uninitialized-property exception, so the null assignment below is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("languageSettings");
            languageSettings = null;
        }
        return new LanguageSettingsActivity.LanguageSettingsResult(languageSettings);
    }

    public final void selectLanguage(SupportedLanguage language) {
        setLanguage(language);
    }

    public final void setLanguage(SupportedLanguage language) {
        // Each call makes a new LanguageSettings object, even when the same language is chosen
        // again.
        languageSettings = new LanguageSettingsActivity.LanguageSettings(language);
        publishSettings();
    }

    public final void observeSettings(LifecycleOwner owner, Function1<? super LanguageSettingsActivity.LanguageSettings, Unit> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // LanguageObserver types the value, and LiveDataObserver plugs it into LiveData under the
        // owner's lifecycle.
        settingsLiveData.observe(owner, new LiveDataObserver(new LanguageObserver(observer)));
    }

    public final void publishSettings() {
        MutableLiveData<LanguageSettingsActivity.LanguageSettings> mutableLiveData = settingsLiveData;
        LanguageSettingsActivity.LanguageSettings settings = languageSettings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageSettings");
            settings = null;
        }
        // LiveData.setValue must run on the main thread, so publishSettings, and setLanguage with
        // it, must be called from there.
        mutableLiveData.setValue(settings);
    }
}
