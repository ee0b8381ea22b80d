/*
 * Dagger members injector with one static method that stores a ViewController in the activity's
 * presenter field, as given and without checks.
 */
package unnamed;

import dagger.MembersInjector;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.samsungHealth.SamsungHealthPermissionsActivity;

public final class PermissionsActivityInjector implements MembersInjector<SamsungHealthPermissionsActivity> {
    public static void injectHelper(SamsungHealthPermissionsActivity instance, ViewController helper) {
        instance.presenter = helper;
    }
}
