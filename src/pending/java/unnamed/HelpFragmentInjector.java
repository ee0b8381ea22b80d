package unnamed;

/**
 * Sets the injected fields of HelpFragment; each call overwrites the field.
 */
public final class HelpFragmentInjector {

    public static void injectSupportHelper(HelpFragment instance, ZendeskSupportManager zendeskSupportManager) {
        instance.supportHelper = zendeskSupportManager;
    }

    public static void injectViewModel(HelpFragment instance, HelpViewModel helpViewModel) {
        instance.viewModel = helpViewModel;
    }
}
