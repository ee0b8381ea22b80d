package com.torrodex.decathlonconnect.screens.firstconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.torrodex.decathlonconnect.Host;
import com.torrodex.decathlonconnect.screens.generic.setup.AccountSetupActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.BaseSetupActivity;

import java.io.File;
import java.io.IOException;

import net.openid.appauth.AuthState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
 * standin/account.json, whose terms are accepted on the server).
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionActivityTest {

    private ServerStandIns servers;

    @Before
    public void setUp() throws IOException {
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
        servers.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The login page's redirect brings a code the app exchanges for tokens, which it stores; the
     * server's account and the signed-in user's identity are kept on the phone, and the app goes on
     * to the height step of the account setup.
     */
    @Test
    public void logInStoresTheSessionAndTheAccountThenOpensTheHeightStep() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Host host = new Host(application);
        host.start(new Intent(application, ConnectionActivity.class));
        ConnectionActivity login = (ConnectionActivity) host.follow(activity -> activity instanceof ConnectionActivity, 10_000);

        View logIn = login.getBinding().connectionButtonConnect;
        assertTrue(logIn.isShown() && logIn.getWidth() > 0 && logIn.getHeight() > 0);
        Host.tap(login, "Log in");
        Activity next = host.follow(activity -> activity instanceof AccountSetupActivity, 30_000);

        assertTrue(String.valueOf(next), next instanceof AccountSetupActivity);
        assertEquals(BaseSetupActivity.SCREEN.HEIGHT, next.getIntent().getSerializableExtra("EXTRA_SCREEN"));
        AuthState session = new AuthStateStore(application).getAuthState();
        assertTrue(session.isAuthorized());
        assertEquals(servers.backend.firstAccount().id, new AccountProvider(application).getAccountId());
        DatabaseUserInfo user = new DatabaseUserManager().getUserInfo(servers.backend.firstAccount().id);
        assertNotNull(user);
        assertEquals("Alex", user.getFirstName());
    }
}
