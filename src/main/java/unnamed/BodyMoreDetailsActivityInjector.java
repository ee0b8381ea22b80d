package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay.BodyMoreDetailsActivity;

/**
 * Sets the injected fields of BodyMoreDetailsActivity; each call overwrites the field.
 */
public final class BodyMoreDetailsActivityInjector {

    public static void injectPreferencesAccountManager(BodyMoreDetailsActivity instance, AccountProvider preferencesAccountManager) {
        instance.preferencesAccountManager = preferencesAccountManager;
    }
}
