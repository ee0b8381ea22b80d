/*
 * Checks which first screen the splash view model routes to as a signed-in account's state fills
 * in: terms, then height, then identity, then pairing or home. Each route call builds a fresh view
 * model over shared stores, observes it through an always-resumed owner and polls the main looper
 * until a state arrives. setUp swaps Rx's io and main schedulers for trampoline and starts the
 * login SDK; tearDown undoes both and stops the global Koin context. The test resets the Rx hooks
 * itself, so its network and database work runs on real threads while the polling waits.
 */
package com.torrodex.decathlonconnect.screens.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.torrodex.component.coredata.config.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import android.net.Uri;
import android.os.Looper;
import io.reactivex.observers.TestObserver;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.UUID;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;
import unnamed.AccountProvider;
import unnamed.AuthStateStore;
import unnamed.DatabaseUserInfo;
import unnamed.UserDeviceSdk2;
import unnamed.AccountRequestsManager;
import unnamed.DataMapper;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseNotificationsManager;
import unnamed.DatabaseUserManager;
import unnamed.DeviceSyncTask;
import unnamed.EnvironmentConfig;
import unnamed.LinkdataRepository;
import unnamed.LinkdataService;
import unnamed.LoginViewModel;
import unnamed.PreferencesAppManager;
import unnamed.SdkHub;
import unnamed.UserInfoRepository;
import unnamed.UserMeasureSyncer;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenViewModelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Trampoline runs scheduled work right away on the calling thread, so results arrive
        // without any extra thread or looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The login SDK as the application starts it
        SdkHub.getInstance().init(app, new EnvironmentConfig(Environment.PROD, "YOUR_CLIENT_ID", "decathlonconnect",
                "oauth/", "logout/", "YOUR_APP_ID", null));
    }

    @After
    public void tearDown() {
        // Restores the default Rx schedulers so the next test does not inherit the trampoline.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Stops the global Koin context used during the test, so the next test starts from none.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * These stores are fields shared by every route call in a test, so each change made between
     * calls is what the next routing sees.
     */
    private final AccountProvider account = new AccountProvider(app);
    private final DatabaseUserManager users = new DatabaseUserManager();
    private final DatabaseDeviceManager devices = new DatabaseDeviceManager();

    /** The splash screen's first screen choice, as the screen observes it once resumed. */
    private List<SplashscreenViewModel.ViewState> route(LoginViewModel login) throws InterruptedException {
        // A new view model per call means every read is a fresh first choice from the current
        // stored state, not a follow-up transition.
        PreferencesAppManager preferences = new PreferencesAppManager(app, users, account);
        OkHttpClient client = new OkHttpClient();
        LinkdataRepository linkdata = new LinkdataRepository(new LinkdataService(app, client, new Gson()), account, client, new DataMapper());
        SplashscreenViewModel viewModel = new SplashscreenViewModel(app, login,
                new DeviceSyncTask(preferences, account, devices), new UserMeasureSyncer(users, linkdata),
                new UserInfoRepository(users, account, login), preferences, account, linkdata, devices,
                new DatabaseNotificationsManager(), users, new AccountRequestsManager(account, login));

        List<SplashscreenViewModel.ViewState> states = new ArrayList<>();
        // The owner is resumed from construction, so the observer receives each state as soon as
        // it is posted.
        viewModel.observe(new ResumedOwner(), state -> {
            states.add(state);
            return Unit.INSTANCE;
        });
        viewModel.onResumed();
        // The account info and measures come back from the network on its own threads
        for (int i = 0; i < 500 && states.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return states;
    }

    /** A returning user: the terms first, then the body setup, the identity, and home once a device is paired. */
    @Test
    public void aSignedInAccountGoesThroughWhatIsLeftToDoThenHomeOrPairing() throws Exception {
        // Undoes setUp's trampoline so this test's Rx work runs on real schedulers; the polling
        // loops are what wait for it.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // A fresh, randomly named Realm keeps stored users and devices from other tests out of the
        // routing.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AuthorizationServiceConfiguration issuer = new AuthorizationServiceConfiguration(Uri.parse("https://issuer.example/authorize"), Uri.parse("https://issuer.example/token"));
        // The store comes from the Koin graph, so the login view model reads the same saved auth
        // state.
        AuthStateStore store = KoinJavaComponent.get(AuthStateStore.class);
        store.saveAuthState(new AuthState(issuer));
        TokenRequest request = new TokenRequest.Builder(issuer, "client").setGrantType("authorization_code")
                .setAuthorizationCode("code").setRedirectUri(Uri.parse("app://oauth")).build();
        // Gives the saved state a bearer access token that expires one hour (3,600,000 ms) after
        // now, plus id and refresh tokens.
        store.updateWithTokenResponse(new TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access")
                .setIdToken("id").setRefreshToken("refresh").setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(), null);
        LoginViewModel login = new LoginViewModel(app);
        account.setAccountId("ldid-1");

        // Nothing validated yet, so the terms come first.
        assertEquals(List.of(SplashscreenViewModel.ViewState.CGU), route(login));
        account.setCguValidated(true);
        account.setPrivacyNoticeValidated(true);
        // With terms and privacy notice accepted, the body setup is next.
        assertEquals(List.of(SplashscreenViewModel.ViewState.HEIGHT), route(login));
        account.setFirstConnectionSetupCompleted(true);
        // First-connection setup done, so the identity step comes next.
        assertEquals(List.of(SplashscreenViewModel.ViewState.IDENTITY), route(login));

        DatabaseUserInfo identity = new DatabaseUserInfo();
        identity.setId("ldid-1");
        identity.firstName = "Ana";
        identity.lastName = "Lima";
        identity.birthDate = 631152000000L;
        identity.gender = "female";
        // Stored user info with a name, birth date and gender clears the identity step; no device
        // is saved yet, so pairing follows.
        users.saveUserInfo(identity);
        assertEquals(List.of(SplashscreenViewModel.ViewState.PAIRING), route(login));
        UserDeviceSdk2 watch = new UserDeviceSdk2();
        watch.applyAppModel("ONMOVE200");
        // The device save runs asynchronously; the loop waits for its completion with the same 5 s
        // cap, so the last route finds the watch.
        TestObserver<Void> saved = devices.saveDeviceCompletable("ldid-1", watch, true).test();
        for (int i = 0; i < 500 && saved.completions() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of(SplashscreenViewModel.ViewState.HOME), route(login));
    }

    /**
     * Lifecycle owner held at RESUMED from construction, letting the view model deliver states
     * without a real activity.
     */
    private static final class ResumedOwner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        ResumedOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
