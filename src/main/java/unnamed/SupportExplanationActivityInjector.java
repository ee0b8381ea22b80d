package unnamed;

import com.torrodex.decathlonconnect.screens.support.SupportExplanationActivity;

/**
 * Sets the injected fields of SupportExplanationActivity; each call overwrites the field.
 */
public final class SupportExplanationActivityInjector {

    public static void injectSupportHelper(SupportExplanationActivity instance, ZendeskSupportManager zendeskSupportManager) {
        instance.zendeskManager = zendeskSupportManager;
    }
}
