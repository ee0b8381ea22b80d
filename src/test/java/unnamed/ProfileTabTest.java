/*
 * Drives the home screen activity to its profile tab under Robolectric and checks where each
 * settings row and account row leads. Setup restarts the login SDK with a new Koin context, gives
 * Realm a fresh database and sets an account id. It then builds the activity up to visible, taps
 * the profile tab, takes over the RxJava error handler and starts watching the settings page load.
 * Teardown waits for that load before destroying the activity and stopping Koin, then hands the
 * earlier error handler back. Rows are found through the adapter by their category item, either as
 * laid out on screen or as a freshly bound holder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.component.coredata.config.Environment;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;
import com.torrodex.decathlonconnect.screens.generic.genericerror.GenericErrorActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category.ProductListCategoryItem;
import com.torrodex.decathlonconnect.screens.support.SupportGeonauteActivity;
import com.torrodex.decathlonconnect.utils.errors.GenericError;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The profile tab: its rows open the settings main page, the about page, whose back
 * returns to the profile, and the help page; its account rows open the account's web page
 * and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AccountProvider account = new AccountProvider(app);
    private ActivityController<HomeTabHolderActivity> controller;
    private HomeTabHolderActivity home;
    private SettingsPageLoad settingsLoad;

    /** The RxJava error handler the test found, given back when it ends. */
    private final Consumer<? super Throwable> errorHandler = RxJavaPlugins.getErrorHandler();

    /** Errors of Rx work that has no error handler of its own, or none left. */
    private final List<Throwable> undelivered = new CopyOnWriteArrayList<>();

    @Before
    public void openTheProfileTab() {
        // The login SDK as the application starts it, for this test's application
        GlobalContext.INSTANCE.stopKoin();
        SdkHub.getInstance().init(app, new EnvironmentConfig(Environment.PROD, "YOUR_CLIENT_ID", "decathlonconnect",
                "oauth/", "logout/", "YOUR_APP_ID", null));
        // Each test gets an empty, randomly named Realm database.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // The same ldid serves as account id and user profile; the offline logout test checks that
        // the account id is still this value afterwards.
        account.setAccountId("ldid-1");
        account.setUserProfile("ldid-1");
        FirmwareServiceBinding.answerWithTheService();
        // Takes the activity through create, start, postCreate, resume and visible, so its views
        // are laid out with real sizes, which tap and assertShown require.
        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).create().start().postCreate(null).resume().visible();
        home = controller.get();
        // Opens the profile tab; idling the main looper lets the fragment transaction and list
        // binding run before any test looks at them.
        home.findViewById(R.id.menu_bottomnavigationview_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The home screen's graph has set the app's RxJava error handler: this test takes the errors instead
        RxJavaPlugins.setErrorHandler(undelivered::add);
        // Starts watching the settings page load now, so both teardown and the main settings test
        // can wait for it.
        settingsLoad = SettingsPageLoad.watch(home);
    }

    @After
    public void closeTheScreen() throws InterruptedException {
        // The settings page's load goes through the graph's client, whose sign-in interceptor looks the
        // session up in Koin: it ends before Koin stops, and the failures it no longer waits for (the
        // server is out of reach) reach this test's handler.
        settingsLoad.await((DecathlonConnectApplication) app);
        controller.pause().stop().destroy();
        // Clearing the static SynchronizationFlowManagerImpl instance keeps the next test from
        // seeing the one this activity used.
        SynchronizationFlowManagerImpl.instance = null;
        GlobalContext.INSTANCE.stopKoin();
        RxJavaPlugins.setErrorHandler(errorHandler);
    }

    /**
     * The fragment currently placed in the home screen's main holder; tests check its type after
     * each navigation.
     */
    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_main_holder);
    }

    /**
     * Builds and binds a new holder for the first adapter position whose category item is the
     * given one, apart from the laid-out list's own holders, so its buttons can be clicked
     * directly; throws an AssertionError when no position matches.
     */
    private static BaseProductListViewHolder row(RecyclerView list, ProductListCategoryItem item) {
        ProductListAdapter adapter = (ProductListAdapter) list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (adapter.items.get(position).getCategoryItem() == item) {
                BaseProductListViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                return holder;
            }
        }
        throw new AssertionError(item + " is not listed");
    }

    /** A row as the profile tab lays it out: its whole width answers the tap. */
    private void tap(ProductListCategoryItem item) {
        // The whole list is searched and the last matching position wins; the root layout of its
        // laid-out holder is the view tapped.
        RecyclerView list = shown().getView().findViewById(R.id.settings_list);
        ProductListAdapter adapter = (ProductListAdapter) list.getAdapter();
        View target = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (adapter.items.get(position).getCategoryItem() == item) {
                target = ((ProductListViewHolder) list.findViewHolderForAdapterPosition(position)).binding.itemButton.binding.rootLayout;
            }
        }
        assertShown(target);
        // Fails if the row's tappable layout is narrower than the list, for example a 600 px row
        // in a 1080 px list.
        assertEquals(list.getWidth(), target.getWidth());
        target.performClick();
        // Runs the navigation the click posted before the test checks the shown fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(View view) {
        // A view counts as shown only when it and its parents are visible and it has a nonzero
        // width and height after layout.
        assertTrue(view + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    /**
     * The account part is a child fragment of the shown profile fragment, in its account
     * container; its root view is the RecyclerView the account tests use.
     */
    private AccountFragment accountPart() {
        return (AccountFragment) shown().getChildFragmentManager().findFragmentById(R.id.settings_account_container);
    }

    @Test
    public void mainSettingsRowOpensTheSettingsMainPageWhoseRowsTakeAFinger() throws InterruptedException {
        tap(ProductListCategoryItem.MAIN_SETTINGS);

        assertTrue(shown() instanceof HomeSettingsFragment);
        assertEquals(4, home.currentTab);
        // once the page has loaded (here without an answer from the server), a finger on the units row
        settingsLoad.await((DecathlonConnectApplication) app);
        SharedSteps.tap(((HomeSettingsFragment) shown()).getBinding().units);
        // The units bottom sheet is added under the settings fragment's tag plus a suffix, which
        // is how the tap is verified.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(HomeSettingsFragment.TAG + ".UnitBottomsheet"));
    }

    @Test
    public void aboutPageShowsTheVersionAndItsBackReturnsToTheProfile() {
        tap(ProductListCategoryItem.ABOUT);
        assertEquals("Version 1.45.5", ((TextView) shown().getView().findViewById(R.id.about_version)).getText().toString());

        View back = shown().getView().findViewById(R.id.imageview_home_toolbar_center_back);
        assertShown(back);
        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Back leaves the home activity running and puts the profile's SettingsFragment back in
        // the holder.
        assertFalse(home.isFinishing());
        assertTrue(shown() instanceof SettingsFragment);
    }

    @Test
    public void helpRowOpensTheHelpPage() {
        // Empties the queue of started activities, so that the next one read is the one the help
        // tap starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the home's resume asked for are not what this test looks at
        }
        tap(ProductListCategoryItem.HELP);

        // Builds the help activity from the recorded intent and creates it, so its web view has
        // loaded the help URL string resource.
        SupportGeonauteActivity help = Robolectric.buildActivity(SupportGeonauteActivity.class, shadowOf(home).getNextStartedActivity()).create().get();
        assertEquals(app.getString(R.string.support_geonaute_help_url), shadowOf(help.mWebviewHolder.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void theNameOpensTheAccountsWebPage() {
        ((ProfileItemViewHolder) row((RecyclerView) accountPart().getView(), ProductListCategoryItem.PROFILE)).binding.container.performClick();

        // The web page start is read from the application's queue of started activities rather
        // than the home activity's.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the end of the data URI is checked: any address whose path ends in /profile passes.
        assertTrue(page.getDataString().endsWith("/profile"));
    }

    /** Without a network the session can't be ended on the server: the user stays signed in and is told so. */
    @Test
    public void logOutWithoutANetworkKeepsTheSessionAndTellsThePhoneIsOffline() throws InterruptedException {
        SharedSteps.signedIn(app);
        // The store fetched here from Koin must still report authorized at the end.
        AuthStateStore store = KoinJavaComponent.get(AuthStateStore.class);
        account.setCguValidated(true);
        account.setPrivacyNoticeValidated(true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities without NET_CAPABILITY_INTERNET make the active network count as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the home's resume asked for are not what this test looks at
        }

        // The logout button is taken from the laid-out holder at position 1 of the account list.
        View logOut = ((ProfileItemViewHolder) ((RecyclerView) accountPart().getView()).findViewHolderForAdapterPosition(1)).binding.logoutButton;
        SharedSteps.tap(logOut);
        Intent next = null;
        // Logging out does not complete within one main-looper idle, so the test polls up to 250
        // times, 20 ms apart, about 5 seconds in all, idling the main looper each round until an
        // activity start is recorded.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(home).getNextStartedActivity();
        }

        assertEquals(GenericErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GenericError.NETWORK_ERROR, next.getSerializableExtra("com.torrodex.decathlonconnect.extra.GENERIC_ERROR"));
        // The session, the accepted terms and the account id all survive, because the server was
        // never reached.
        assertTrue(store.getAuthState().isAuthorized());
        assertTrue(account.isTermsValidated());
        assertEquals("ldid-1", account.getAccountId());
    }

    @Test
    public void logOutEndsTheLoginSessionClearsTheAccountAndOpensTheLogin() throws Exception {
        // Builds a signed-in state by hand: an authorization state for an example issuer, updated
        // with a Bearer token response whose access token expires an hour (3_600_000 ms) from now,
        // so isAuthorized is true before the logout.
        AuthorizationServiceConfiguration issuer = new AuthorizationServiceConfiguration(Uri.parse("https://issuer.example/authorize"), Uri.parse("https://issuer.example/token"));
        AuthStateStore store = KoinJavaComponent.get(AuthStateStore.class);
        store.saveAuthState(new AuthState(issuer));
        TokenRequest request = new TokenRequest.Builder(issuer, "client").setGrantType("authorization_code")
                .setAuthorizationCode("code").setRedirectUri(Uri.parse("app://oauth")).build();
        store.updateWithTokenResponse(new TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access")
                .setIdToken("id").setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(), null);
        account.setCguValidated(true);
        account.setPrivacyNoticeValidated(true);
        // the phone is online: the login SDK revokes the session only then
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the home's resume asked for are not what this test looks at
        }

        ((ProfileItemViewHolder) row((RecyclerView) accountPart().getView(), ProductListCategoryItem.PROFILE)).binding.logoutButton.performClick();
        Intent next = null;
        // Same polling as in the offline test: at most 250 rounds of 20 ms.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(home).getNextStartedActivity();
        }

        assertEquals(ConnectionActivity.class.getName(), next.getComponent().getClassName());
        // nothing of the signed-out session is left below the login
        assertTrue(home.isFinishing());
        // The logout clears both the stored authorization and the accepted terms.
        assertFalse(store.getAuthState().isAuthorized());
        assertFalse(account.isTermsValidated());
        assertEquals("", account.getKey());
    }
}
