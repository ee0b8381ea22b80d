/*
 * These static helpers are shared by the watch tests. texts and find walk a view tree depth-first,
 * reading only shown TextViews. tap sends a down and up touch pair to the root view. signedIn and
 * loggedIn each stop any running Koin context and rebuild it through SdkHub: signedIn writes a
 * signed-in AuthState straight into the store, while loggedIn drives a real sign-in through Host
 * and the local servers. Both leave Koin running for the test to stop.
 */
package com.torrodex.decathlonconnect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrodex.component.coredata.config.Environment;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.AccountSetupActivity;

import java.util.ArrayList;
import java.util.List;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import unnamed.AuthStateStore;
import unnamed.EnvironmentConfig;
import unnamed.LoginConfig;
import unnamed.SdkHub;
import unnamed.ThemeProvider;

/** What the watch tests share: the texts a screen shows, a finger's tap, and the session a signed-in user has. */
public final class SharedSteps {

    private SharedSteps() {
    }

    /** The visible, non-empty texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden group's children are still visited, but isShown checks ancestors too, so they
        // add nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The login module as this test's application starts it, its session a signed-in user's:
     * tokens valid for an hour. The test stops Koin when it ends.
     */
    public static void signedIn(Application application) {
        signedIn(application, "access");
    }

    /** The same session, with the access token a sign-in gave. */
    public static void signedIn(Application application, String accessToken) {
        // Stops the context the Application started, so init sets up a fresh one.
        GlobalContext.INSTANCE.stopKoin();
        SdkHub.getInstance().init(application, new EnvironmentConfig(Environment.PROD, "YOUR_CLIENT_ID", "decathlonconnect",
                "oauth/", "logout/", "YOUR_APP_ID", null));
        // Taken from the Koin context init just built, so the tokens land in the store that
        // context hands out.
        AuthStateStore session = KoinJavaComponent.get(AuthStateStore.class);
        AuthorizationServiceConfiguration issuer = new AuthorizationServiceConfiguration(
                Uri.parse("https://issuer.example/authorize"), Uri.parse("https://issuer.example/token"));
        session.saveAuthState(new AuthState(issuer));
        TokenRequest request = new TokenRequest.Builder(issuer, "client").setGrantType("authorization_code")
                .setAuthorizationCode("code").setRedirectUri(Uri.parse("decathlonconnect://oauth")).build();
        // The expiry is the wall clock plus 3,600,000 ms, so the access token reads as unexpired
        // for an hour.
        session.updateWithTokenResponse(new TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken(accessToken)
                .setIdToken("id").setRefreshToken("refresh").setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(), null);
    }

    /**
     * Signs in as the user does, through the server stand-ins the test started before the
     * Application (their first account, on this phone for the first time): "Log in" on the login
     * screen, on to the account setup the app then opens. The host goes on with the screens the
     * test starts; the test stops Koin when it ends.
     */
    public static Host loggedIn(Application application) throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        // Takes its configuration from LoginConfig and the theme's environment, so the sign-in
        // uses the app's own client and redirect settings.
        SdkHub.getInstance().init(application, new EnvironmentConfig(ThemeProvider.INSTANCE.getEnvironment(),
                LoginConfig.clientId, LoginConfig.redirectScheme, LoginConfig.redirectHostLogin,
                LoginConfig.redirectHostLogout, LoginConfig.bffApiKey, null));
        // Host is built after init; it installs the browser that the login page is opened in.
        Host host = new Host(application);
        host.start(new Intent(application, ConnectionActivity.class));
        // Waits, with up to 10 s of quiet, for the login screen, then taps its "Log in" label.
        Host.tap(host.follow(activity -> activity instanceof ConnectionActivity, 10_000), "Log in");
        // The 30 s quiet time leaves room for the browser's round trips to the local servers.
        host.follow(activity -> activity instanceof AccountSetupActivity, 30_000);
        return host;
    }

    /** The shown view that reads the text, or null. */
    public static View find(View view, String text) {
        // Unlike Host's search, a hidden group is still descended into, but its children cannot
        // match since isShown checks ancestors.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the condition makes a plain view run zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A finger's tap at the middle of the view, which the screen shows whole, given to the window as
     * the screen receives it; then the main looper runs.
     */
    public static void tap(View view) {
        Rect visible = new Rect();
        // Fails unless the view's full height is on screen, so the tap never lands on a clipped
        // part.
        assertTrue(view.isShown() && view.getGlobalVisibleRect(visible) && visible.height() == view.getHeight());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is in window coordinates; a 200 by 100 view at (40, 300) is tapped at (140,
        // 350).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sent from the root, so hit-testing and any parent's interception apply as they would to
        // a real touch.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN by 50 ms, well under the long-press timeout, so the pair counts as a
        // click.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View posts the click on ACTION_UP, so the looper must run before the listener fires.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
