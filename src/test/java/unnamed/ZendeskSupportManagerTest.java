/*
 * Builds the support manager over a user store, an account and a device store, then checks that
 * init refuses with Identity missing until a user record for the signed-in account id is stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZendeskSupportManagerTest {

    /** Support takes its ticket identity from the signed-in account's stored name and email: without them it refuses. */
    @Test
    public void supportNeedsTheStoredAccountsIdentity() {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        // A random Realm name gives the test an empty database, so no earlier user record can
        // supply the identity.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider account = new AccountProvider(app);
        account.setAccountId("ldid-7");
        DatabaseUserManager users = new DatabaseUserManager();
        ZendeskSupportManager support = new ZendeskSupportManager(users, account, new DatabaseDeviceManager());

        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> support.init(app));
        assertEquals("Identity missing", missing.getMessage());

        DatabaseUserInfo info = new DatabaseUserInfo();
        // This is the same id as the account set above, so the stored record belongs to the
        // signed-in account.
        info.setId("ldid-7");
        info.firstName = "Ana";
        info.lastName = "Lima";
        info.email = "ana@example.org";
        users.saveUserInfo(info);
        // The test passes when init now returns without throwing.
        support.init(app);
    }
}
