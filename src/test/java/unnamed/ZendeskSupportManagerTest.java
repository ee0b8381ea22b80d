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

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;

@RunWith(RobolectricTestRunner.class)
public class ZendeskSupportManagerTest {

    /** Contact support: the ticket identity is the signed-in account's stored name and email; without them support refuses. */
    @Test
    public void supportIdentityComesFromTheStoredAccount() {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).inMemory().build());
        AccountProvider account = new AccountProvider(app);
        account.setAccountId("ldid-7");
        DatabaseUserManager users = new DatabaseUserManager();
        ZendeskSupportManager support = new ZendeskSupportManager(users, account, new DatabaseDeviceManager());

        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> support.init(app));
        assertEquals("Identity missing", missing.getMessage());

        DatabaseUserInfo info = new DatabaseUserInfo();
        info.setId("ldid-7");
        info.firstName = "Ana";
        info.lastName = "Lima";
        info.email = "ana@example.org";
        users.saveUserInfo(info);
        support.init(app);

        AnonymousIdentity identity = (AnonymousIdentity) Zendesk.INSTANCE.getIdentity();
        assertEquals("Ana Lima", identity.getName());
        assertEquals("ana@example.org", identity.getEmail());
    }
}
