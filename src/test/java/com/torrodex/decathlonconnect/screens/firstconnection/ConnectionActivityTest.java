package com.torrodex.decathlonconnect.screens.firstconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.torrodex.decathlonconnect.Host;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.screens.generic.setup.AccountSetupActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.BaseSetupActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.openid.appauth.AuthState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import serverstandin.ServerStandIns;
import unnamed.AccountProvider;
import unnamed.AuthStateStore;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import unnamed.EnvironmentConfig;
import unnamed.LoginConfig;
import unnamed.SdkHub;
import unnamed.ThemeProvider;

/**
 * "Log in" signs in through the sign-in service (the server stand-ins, with the account of
 * standin/account.json, whose terms are accepted on the server), started before the Application is
 * created, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConnectionActivityTest {

    private ServerStandIns servers;

    @Before
    public void setUp() throws IOException {
        // Must come before the first getApplication() call, since with the lazy Application that
        // call creates it.
        servers = ServerStandIns.start(new File("src/test/resources/standin/account.json"), null, null);
        // The login module (Koin) outlives an earlier test's Application: it is started anew for
        // this one, with the registration this Application gave it.
        Application application = RuntimeEnvironment.getApplication();
        GlobalContext.INSTANCE.stopKoin();
        SdkHub.getInstance().init(application, new EnvironmentConfig(ThemeProvider.INSTANCE.getEnvironment(),
                LoginConfig.clientId, LoginConfig.redirectScheme, LoginConfig.redirectHostLogin,
                LoginConfig.redirectHostLogout, LoginConfig.bffApiKey, null));
    }

    @After
    public void tearDown() throws IOException {
        // Koin is stopped here as well as in setUp, so this test's context does not reach a later
        // test.
        servers.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The login page's redirect brings a code the app exchanges for tokens, which it stores; the
     * server's account and the signed-in user's identity are kept on the phone, and the app goes on
     * to the height step of the account setup, which shows the account's height (178 cm on the
     * server), then its weight (72.5 kg, in whole kg on the picker). Next on the height and the weight
     * steps posts them to the server and opens the product choice; without a device, home's dashboard
     * shows that weight, and the next start opens home again.
     */
    @Test
    public void logInStoresTheSessionAndTheAccountThenTheSetupPostsHeightAndWeight() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Host host = new Host(application);
        host.start(new Intent(application, ConnectionActivity.class));
        // follow gets a match and a limit in milliseconds; the cast makes a wrong activity fail
        // right there.
        ConnectionActivity login = (ConnectionActivity) host.follow(activity -> activity instanceof ConnectionActivity, 10_000);

        View logIn = login.getBinding().connectionButtonConnect;
        // The button must be laid out and visible, not merely present, before it is tapped by its
        // text.
        assertTrue(logIn.isShown() && logIn.getWidth() > 0 && logIn.getHeight() > 0);
        Host.tap(login, "Log in");
        Activity next = host.follow(activity -> activity instanceof AccountSetupActivity, 30_000);

        assertTrue(String.valueOf(next), next instanceof AccountSetupActivity);
        // The setup is opened on its HEIGHT screen through the EXTRA_SCREEN extra.
        assertEquals(BaseSetupActivity.SCREEN.HEIGHT, next.getIntent().getSerializableExtra("EXTRA_SCREEN"));
        AuthState session = new AuthStateStore(application).getAuthState();
        assertTrue(session.isAuthorized());
        assertEquals(servers.backend.firstAccount().id, new AccountProvider(application).getAccountId());
        DatabaseUserInfo user = new DatabaseUserManager().getUserInfo(servers.backend.firstAccount().id);
        assertNotNull(user);
        assertEquals("Alex", user.getFirstName());
        List<String> shown = SharedSteps.texts(next.getWindow().getDecorView());
        // The height is the text right before "cm" in view-tree order; if "cm" were missing,
        // indexOf gives -1 and get(-2) throws.
        assertEquals(shown.toString(), "178", shown.get(shown.indexOf("cm") - 1));

        Host.tap(next, "Next");
        // The predicate ignores the activity it is given and waits for the WEIGHT fragment inside
        // the same setup activity.
        host.follow(activity -> ((AccountSetupActivity) next).getSupportFragmentManager().findFragmentByTag("WEIGHT") != null, 10_000);
        // A predicate that never matches just lets the screen settle for one second.
        host.follow(activity -> false, 1_000);
        shown = SharedSteps.texts(next.getWindow().getDecorView());
        // Read like the height, as the text right before "kg".
        assertEquals(shown.toString(), "72", shown.get(shown.indexOf("kg") - 1));
        Host.tap(next, "Next");
        Activity products = host.follow(activity -> activity instanceof PairingSelectProductActivity, 30_000);

        assertTrue(String.valueOf(products), products instanceof PairingSelectProductActivity);
        List<String> posted = new ArrayList<>();
        // Each measure becomes its name plus its raw JSON value; the weight posts as 72 × 1000 =
        // 72000, that is, in thousandths of a kilogram.
        for (JsonObject measure : servers.backend.firstAccount().get("measures")) {
            posted.add(measure.get("name").getAsString() + " " + measure.get("value"));
        }
        // the values the two steps showed, after the account's own
        assertEquals(Arrays.asList("height 178", "weight 72000"), posted.subList(2, posted.size()));

        // without a device, home's dashboard shows the weight the server answers as its last
        Host.tap(products, "I don't have a device yet");
        // Home is recognised by its "Last weighing" text rather than by class, because that text
        // only appears once the dashboard is filled.
        Activity home = host.follow(activity -> SharedSteps.texts(activity.getWindow().getDecorView()).contains("Last weighing"), 30_000);
        List<String> texts = SharedSteps.texts(home.getWindow().getDecorView());
        // The weight is the second text after the label in tree order, formatted with one decimal.
        assertEquals(texts.toString(), "72.0", texts.get(texts.indexOf("Last weighing") + 2));

        // the choice holds: the next start goes home, not to the product choice
        host.start(new Intent(application, SplashscreenActivity.class));
        // Excluding the earlier home and the splash itself makes the first new activity after the
        // splash the one checked.
        Activity again = host.follow(activity -> activity != home && !(activity instanceof SplashscreenActivity), 30_000);
        assertTrue(String.valueOf(again), again instanceof HomeTabHolderActivity);
    }
}
