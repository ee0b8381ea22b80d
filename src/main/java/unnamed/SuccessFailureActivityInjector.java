package unnamed;

import com.torrodex.decathlonconnect.screens.generic.successfailure.SuccessFailureGenericActivity;

/**
 * Sets the injected fields of SuccessFailureGenericActivity; each call overwrites the field.
 */
public final class SuccessFailureActivityInjector {

    public static void injectViewModel(SuccessFailureGenericActivity instance, SuccessFailurePresenter successFailurePresenter) {
        instance.presenter = successFailurePresenter;
    }

    public static void injectSupport(SuccessFailureGenericActivity instance, ZendeskSupportManager zendeskSupportManager) {
        instance.support = zendeskSupportManager;
    }
}
