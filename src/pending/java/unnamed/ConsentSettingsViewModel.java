/*
 * Supplies the texts, app icon and actions for a consent settings screen. Its data comes from the
 * configuration repository and the localized text manager held by the base class. Title and
 * description strings are looked up by key, some of them with placeholder values or a text
 * transformation. User actions either change the shared UI state repository or emit a navigation
 * event through the base class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import io.didomi.sdk.resources.StringTransformation;

public final class ConsentSettingsViewModel extends BaseViewModel2 {
    /**
     * Shared UI state; enableNotice writes to it.
     */
    public final UiStateRepository uiStateRepository;

    public ConsentSettingsViewModel(
            ConfigurationRepository configurationRepository,
            ItemSource eventsRepository,
            LocalizedTextManager languagesHelper,
            UiStateRepository uiStateRepository
    ) {
        // The base class receives the repositories before any null checks run here.
        super(configurationRepository, eventsRepository, languagesHelper);
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        Intrinsics.checkNotNullParameter(eventsRepository, "eventsRepository");
        Intrinsics.checkNotNullParameter(languagesHelper, "languagesHelper");
        Intrinsics.checkNotNullParameter(uiStateRepository, "uiStateRepository");
        this.uiStateRepository = uiStateRepository;
    }

    public final String getExternalLinkDescription() {
        // Reads the app section of the configuration to obtain the privacy policy URL.
        ConsentConfig.AppConfig appConfig = configurationRepository.getAppConfiguration().getApp();
        Intrinsics.checkNotNullExpressionValue(appConfig, "configurationRepository.appConfiguration.app");
        LocalizedTextManager localizedTextManager = this.languagesHelper;
        Intrinsics.checkNotNullExpressionValue(localizedTextManager, "languagesHelper");
        // Kotlin's generated default-argument form is used here. Mask 2 marks the second argument,
        // passed as null, so that it takes its default. The map pairs the {url} placeholder with
        // the policy URL.
        return LocalizedTextManager.getText$default(
                localizedTextManager,
                "external_link_description",
                null,
                MapUtils2.toMap(PairFactory.create("{url}", appConfig.getPrivacyPolicyURL())),
                2,
                null
        );
    }

    /**
     * Passes the configured notice title, the key our_privacy_policy and an upper-case
     * transformation to the text manager.
     */
    public final String getPrivacyPolicyTitle() {
        return this.languagesHelper.getText(
                this.configurationRepository.getAppConfiguration().getNotice().getLanguages().getTitle(),
                "our_privacy_policy",
                StringTransformation.UPPER_CASE
        );
    }

    /**
     * Looks up the text for the notice's configured default language rather than for the current
     * one. Mask 4 lets the third argument take its default.
     */
    public String getPartnersTitle() {
        LocalizedTextManager localizedTextManager = this.languagesHelper;
        Intrinsics.checkNotNullExpressionValue(localizedTextManager, "languagesHelper");
        return LocalizedTextManager.getTextForLanguage$default(
                localizedTextManager,
                this.configurationRepository.getAppConfiguration().getNotice().getLanguages().getDefaultLanguage(),
                "our_partners_title",
                null,
                4,
                null
        );
    }

    /**
     * Loads the configured logo URL as a Bitmap at the requested size through the static loader.
     */
    public final Bitmap getAppIcon(int size) {
        return ImageLoader.loader.load(
                this.configurationRepository.getAppConfiguration().getApp().getLogoUrl(),
                size
        );
    }

    /**
     * Marks the notice as enabled in the shared UI state.
     */
    public final void enableNotice() {
        this.uiStateRepository.setEnabled(true);
    }

    /**
     * Emits a navigation event so that the details view opens.
     */
    public final void openDetails() {
        navigate(new NavigateDetailsEvent());
    }
}
