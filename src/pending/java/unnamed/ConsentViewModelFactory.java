/*
 * Each static method pairs one model class with its constructor arguments in a fixed order; a()
 * later switches on the requested class and casts the args by index to rebuild that call.
 * getFragmentViewModel and getActivityViewModel pass this factory on and request modelClass, so
 * the static method that built the factory decides which branch must match. Changing a model's
 * constructor means changing both its static method and its branch, or the casts fail at runtime.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Holds a model class plus positional constructor arguments. The static methods fix the argument
 * order that each model's branch in a() reads.
 */
public class ConsentViewModelFactory<ModelType extends BaseViewModel> extends androidx.lifecycle.t.c {
    /**
     * Held as given and indexed directly by a(); its length must reach the highest index the
     * chosen branch reads, up to args[5].
     */
    public final Object[] args;
    /**
     * Read only by the two get methods; a() goes by its own parameter instead.
     */
    public final Class<ModelType> modelClass;

    /**
     * Its branch reads args[0] to args[2] as ConfigurationRepository, ItemSource and
     * LocalizedTextManager.
     */
    public static ConsentViewModelFactory<BaseViewModel2> forBaseViewModel(ConfigurationRepository configurationRepository, ItemSource itemSource, LocalizedTextManager textManager) {
        return new ConsentViewModelFactory<>(BaseViewModel2.class, configurationRepository, itemSource, textManager);
    }

    /**
     * Same three-argument layout as forBaseViewModel.
     */
    public static ConsentViewModelFactory<FormattedValueItem> forFormattedValueItem(ConfigurationRepository configurationRepository, ItemSource itemSource, LocalizedTextManager textManager) {
        return new ConsentViewModelFactory<>(FormattedValueItem.class, configurationRepository, itemSource, textManager);
    }

    /**
     * VendorRepository takes index 1 here, the slot most layouts give to ItemSource.
     */
    public static ConsentViewModelFactory<DisclosureFormatterBase> forDisclosureFormatterBase(ConfigurationRepository configurationRepository, VendorRepository vendorRepository, LocalizedTextManager textManager) {
        return new ConsentViewModelFactory<>(DisclosureFormatterBase.class, configurationRepository, vendorRepository, textManager);
    }

    /**
     * Passes six arguments in the order the matching branch in a() reads them.
     */
    public static ConsentViewModelFactory<io.didomi.sdk.purpose.a> forAlarmSettingsViewModel(ConfigurationRepository configurationRepository, ItemSource itemSource, VendorRepository vendorRepository, LocalizedTextManager textManager, DidomiConsentManager consentManager, ContextHelper contextHelper) {
        // Same six-argument layout as forPurposeListController.
        return new ConsentViewModelFactory<>(io.didomi.sdk.purpose.a.class, configurationRepository, itemSource, vendorRepository, textManager, consentManager, contextHelper);
    }

    /**
     * UiStateRepository goes last and is read as args[3].
     */
    public static ConsentViewModelFactory<ConsentSettingsViewModel> forConsentSettingsViewModel(ConfigurationRepository configurationRepository, ItemSource itemSource, LocalizedTextManager textManager, UiStateRepository uiStateRepository) {
        return new ConsentViewModelFactory<>(ConsentSettingsViewModel.class, configurationRepository, itemSource, textManager, uiStateRepository);
    }

    /**
     * Same layout as forBaseViewModel.
     */
    public static ConsentViewModelFactory<ConsentOverviewViewModel> forConsentOverviewViewModel(ConfigurationRepository configurationRepository, ItemSource itemSource, LocalizedTextManager textManager) {
        return new ConsentViewModelFactory<>(ConsentOverviewViewModel.class, configurationRepository, itemSource, textManager);
    }

    /**
     * Same layout as forDisclosureFormatterBase; the two classes still have separate branches.
     */
    public static ConsentViewModelFactory<DisclosureFormatter> forDisclosureFormatter(ConfigurationRepository configurationRepository, VendorRepository vendorRepository, LocalizedTextManager textManager) {
        return new ConsentViewModelFactory<>(DisclosureFormatter.class, configurationRepository, vendorRepository, textManager);
    }

    /**
     * Its branch reads all six slots, args[0] to args[5].
     */
    public static ConsentViewModelFactory<PurposeListController> forPurposeListController(ConfigurationRepository configurationRepository, ItemSource itemSource, VendorRepository vendorRepository, LocalizedTextManager textManager, DidomiConsentManager consentManager, ContextHelper contextHelper) {
        return new ConsentViewModelFactory<>(PurposeListController.class, configurationRepository, itemSource, vendorRepository, textManager, consentManager, contextHelper);
    }

    public static ConsentViewModelFactory<VendorListViewModel> forVendorListViewModel(ConfigurationRepository configurationRepository, ItemSource itemSource, VendorRepository vendorRepository, LocalizedTextManager textManager, DidomiConsentManager consentManager, ContextHelper contextHelper) {
        return new ConsentViewModelFactory<>(VendorListViewModel.class, configurationRepository, itemSource, vendorRepository, textManager, consentManager, contextHelper);
    }

    /**
     * The order differs from the other factories here: the consent manager and context helper come
     * before the text manager.
     */
    public static ConsentViewModelFactory<ConsentBannerViewModel> forConsentBannerViewModel(ConfigurationRepository configurationRepository, DidomiConsentManager consentManager, ContextHelper contextHelper, LocalizedTextManager textManager, SettingsRepository settingsRepository) {
        // SettingsRepository ends up at args[4].
        return new ConsentViewModelFactory<>(ConsentBannerViewModel.class, configurationRepository, consentManager, contextHelper, textManager, settingsRepository);
    }

    /**
     * Its branch reads VendorRepository at args[2] and LocalizedTextManager at args[3].
     */
    public static ConsentViewModelFactory<ItemModel> forItemModel(ConfigurationRepository configurationRepository, ItemSource itemSource, VendorRepository vendorRepository, LocalizedTextManager textManager) {
        return new ConsentViewModelFactory<>(ItemModel.class, configurationRepository, itemSource, vendorRepository, textManager);
    }

    /**
     * The args are kept in the order given. Their count and types are only checked when a() casts
     * them.
     */
    public ConsentViewModelFactory(Class<ModelType> modelClass, Object... args) {
        // modelClass and the args layout must agree with one branch of a(); the static methods
        // pair them.
        this.modelClass = modelClass;
        // A varargs call builds a new array, but an Object[] passed in directly is kept and shared
        // with the caller.
        this.args = args;
    }

    /**
     * Picks the constructor by exact class identity, so a subclass of a listed model falls
     * through. Each cast reads args by position, so a mismatched factory fails here with
     * ClassCastException or ArrayIndexOutOfBoundsException, not when the factory is built.
     */
    @Override
    public <T extends BaseViewModel> T a(Class<T> tClass) {
        // Example: forBaseViewModel stores {config, items, text}; requesting BaseViewModel2.class
        // casts args[0] to ConfigurationRepository, args[1] to ItemSource and args[2] to
        // LocalizedTextManager.
        if (tClass == BaseViewModel2.class) {
            return (T) new BaseViewModel2((ConfigurationRepository) this.args[0], (ItemSource) this.args[1], (LocalizedTextManager) this.args[2]);
        } else if (tClass == ConsentSettingsViewModel.class) {
            // Needs the four-slot array from forConsentSettingsViewModel; a three-slot array from
            // forBaseViewModel fails at args[3].
            return (T) new ConsentSettingsViewModel((ConfigurationRepository) this.args[0], (ItemSource) this.args[1], (LocalizedTextManager) this.args[2], (UiStateRepository) this.args[3]);
        } else if (tClass == io.didomi.sdk.purpose.a.class) {
            // Six casts in the same order as the arguments of forAlarmSettingsViewModel.
            return (T) new io.didomi.sdk.purpose.a((ConfigurationRepository) this.args[0], (ItemSource) this.args[1], (VendorRepository) this.args[2], (LocalizedTextManager) this.args[3], (DidomiConsentManager) this.args[4], (ContextHelper) this.args[5]);
        } else if (tClass == FormattedValueItem.class) {
            // Same reading as the BaseViewModel2 branch, three slots.
            return (T) new FormattedValueItem((ConfigurationRepository) this.args[0], (ItemSource) this.args[1], (LocalizedTextManager) this.args[2]);
        } else if (tClass == ConsentOverviewViewModel.class) {
            // Reads the three-slot layout that forConsentOverviewViewModel stores.
            return (T) new ConsentOverviewViewModel((ConfigurationRepository) this.args[0], (ItemSource) this.args[1], (LocalizedTextManager) this.args[2]);
        } else if (tClass == PurposeListController.class) {
            // Reads the consent manager at args[4] and the context helper at args[5].
            return (T) new PurposeListController((ConfigurationRepository) this.args[0], (ItemSource) this.args[1], (VendorRepository) this.args[2], (LocalizedTextManager) this.args[3], (DidomiConsentManager) this.args[4], (ContextHelper) this.args[5]);
        } else if (tClass == ItemModel.class) {
            // Four slots: config, items, vendors and text, as forItemModel stores them.
            return (T) new ItemModel((ConfigurationRepository) this.args[0], (ItemSource) this.args[1], (VendorRepository) this.args[2], (LocalizedTextManager) this.args[3]);
        } else if (tClass == ConsentBannerViewModel.class) {
            // Reads config, consent manager, context helper, text manager and settings, the order
            // forConsentBannerViewModel stores.
            return (T) new ConsentBannerViewModel((ConfigurationRepository) this.args[0], (DidomiConsentManager) this.args[1], (ContextHelper) this.args[2], (LocalizedTextManager) this.args[3], (SettingsRepository) this.args[4]);
        } else if (tClass == DisclosureFormatterBase.class) {
            // DisclosureFormatterBase and DisclosureFormatter read identical layouts but are
            // matched separately by exact class.
            return (T) new DisclosureFormatterBase((ConfigurationRepository) this.args[0], (VendorRepository) this.args[1], (LocalizedTextManager) this.args[2]);
        } else if (tClass == DisclosureFormatter.class) {
            return (T) new DisclosureFormatter((ConfigurationRepository) this.args[0], (VendorRepository) this.args[1], (LocalizedTextManager) this.args[2]);
        } else if (tClass == VendorListViewModel.class) {
            return (T) new VendorListViewModel((ConfigurationRepository) this.args[0], (ItemSource) this.args[1], (VendorRepository) this.args[2], (LocalizedTextManager) this.args[3]);
        } else {
            // Classes not listed are handed to the superclass.
            return super.a(tClass);
        }
    }

    /**
     * Requests modelClass with this factory, so the args held here must match that class's branch
     * in a().
     */
    public ModelType getFragmentViewModel(Fragment fragment) {
        // Each call hands this factory over again, along with modelClass.
        return androidx.lifecycle.u.a(fragment, this).a(this.modelClass);
    }

    /**
     * Same as the fragment variant, scoped to the activity.
     */
    public ModelType getActivityViewModel(androidx.fragment.app.e activity) {
        // Same request, with an activity in place of the fragment.
        return androidx.lifecycle.u.c(activity, this).a(this.modelClass);
    }
}
