/*
 * Shared base of the app's screens. Flags a subclass sets before onCreate choose edge-to-edge
 * layout and full screen. hideToolbar is applied in onPostCreate, after the subclass has set up
 * its toolbar. Both back paths run through overridable hooks: the system back ends in
 * handleBackPressed, and the toolbar's home button runs handleBack, then navigateBack. loadWebView
 * ties a WebView to the holder's loading indicator and to the registered WebViewListener.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.views.webviewholder.WebViewHolderView;

import java.util.Map;

/**
 * Base of the app's screens: the toolbar helpers, the back navigation hook and the web view
 * listener that screens showing web pages register.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Told what happens while a web page of the screen loads.
     */
    public interface WebViewListener {
        void onNetworkUnavailable();

        void onPageStarted();

        void onPageFinished();

        void onSslError(SslError sslError);

        void onWebResourceError(WebResourceError webResourceError);
    }

    /**
     * Null until a screen registers a listener; every web callback below checks it, so a screen
     * without a listener still loads pages.
     */
    public WebViewListener webViewListener;

    /**
     * Set by a subclass before super.onCreate: the screen is then shown full screen.
     */
    public boolean fullScreen;

    /**
     * Set by the setup screens before super.onCreate.
     */
    public boolean isSetupActivity;

    /**
     * Set by a subclass in onCreate: the action bar is hidden once the screen is created.
     */
    public boolean hideToolbar;

    /**
     * Set by a subclass before super.onCreate: the content is laid out behind the system bars.
     */
    public boolean useEdgeToEdge;

    /**
     * Runs before super.onCreate: subclasses put there what must take effect before the window is
     * built.
     */
    public void onPreCreate() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEdgeToEdge) {
            // With false, the window no longer pads the content for the status and navigation
            // bars, so the layout must handle those insets itself.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        if (fullScreen) {
            // Full screen here only adds the window flag that hides the status bar; the navigation
            // bar stays.
            setScreenMode(true);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done after onCreate, so the action bar a subclass sets up in its own onCreate already
        // exists; with no action bar, nothing happens.
        ActionBar actionBar = getSupportActionBar();
        if (hideToolbar && actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * The system back goes through handleBackPressed.
     */
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * System back of the screen: screens with steps override it; by default the screen closes.
     */
    public void handleBackPressed() {
        // Calls the AppCompat back handling directly, not onBackPressed of this class, which would
        // call this method again without end.
        super.onBackPressed();
    }

    /**
     * Shows or hides the status and navigation bars.
     */
    public void setSystemUiVisible(boolean visible) {
        // WindowCompat gives one controller across Android versions; systemBars covers both the
        // status bar and the navigation bar.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (visible) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    public boolean hasPermission(String permission) {
        // Only tells whether the permission is held right now; it never asks the user.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The toolbar's back (home) button goes through handleBack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is taken here and reported as handled; every other menu item
        // goes to the normal menu handling.
        if (item.getItemId() == android.R.id.home) {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back from the toolbar: screens with steps override it to go one step back.
     */
    public void handleBack() {
        navigateBack();
    }

    /**
     * Shows or hides the home (back) button of the action bar.
     */
    public void configureToolbar(Boolean showHomeButton) {
        // A null flag counts as false, so the home button is hidden.
        setDisplayHomeAsUpEnabled(showHomeButton != null && showHomeButton);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Both calls are needed: one shows the up arrow, the other makes the home button
            // respond to taps.
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            actionBar.setHomeButtonEnabled(enabled);
        }
    }

    public void setBackButtonVisible(boolean visible) {
        setDisplayHomeAsUpEnabled(visible);
    }

    /**
     * The screens' own toolbars show their title in their own views: the window title (the app's
     * name) is kept out of the toolbar a screen makes its action bar.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Read back after super, so the toolbar just set is the action bar being changed.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public void setToolbarTitle(int titleRes) {
        setTitle(titleRes);
    }

    /**
     * Full screen mode hides the status bar; the normal mode shows it.
     */
    public void setScreenMode(boolean fullScreen) {
        // Adding or clearing this one flag leaves the other window flags as they are.
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Back navigation of the screen: closes it unless a subclass handles it otherwise.
     */
    public void navigateBack() {
        // finish closes only this screen; the screen below it in the task comes back.
        finish();
    }

    public void setWebViewListener(WebViewListener listener) {
        this.webViewListener = listener;
    }

    /**
     * Set by BaseActivityInjector from the screen's component.
     */
    public FirebaseAnalyticsManager analytics;

    public PreferencesAppManager preferences;

    public UserConsentManager userConsentManager;

    /**
     * Explains why the screen needs a permission the user has turned down: the settings button
     * opens the app's settings page, where it can be granted; cancel tells the caller the user
     * rejected the explanation.
     */
    public void requestPermissionWithRationale(int title, int body, PermissionRationaleCallback onRejectRationale) {
        // The dialog cannot be dismissed with back or a touch outside it, so the user must pick
        // one of its two buttons.
        new androidx.appcompat.app.AlertDialog.Builder(this, com.torrodex.decathlonconnect.R.style.AppTheme_AlertDialogDecat)
                .setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton(com.torrodex.decathlonconnect.R.string.generic_button_settings, (dialog, which) -> {
                    dialog.dismiss();
                    // The package URI picks this app's details page; the dialog is already closed
                    // by the time the user comes back.
                    android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            android.net.Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton(com.torrodex.decathlonconnect.R.string.generic_button_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    // The callback runs only on cancel. The settings button does not call it, and
                    // nothing here reports what the user did in the settings.
                    onRejectRationale.onRationaleConfirmed();
                })
                .show();
    }

    /**
     * Shows the given text as the screen's title.
     */
    public void setToolbarTitle(String title) {
        // Unlike the resource overload, this calls super.setTitle, so a subclass override of
        // setTitle is skipped for this text.
        super.setTitle(title);
    }

    /**
     * While the screen loads, touches on it are ignored.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            // The flag makes the whole window ignore touches until it is cleared, so every
            // setLoading(true) needs a matching setLoading(false), or the screen stays frozen.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Loads the page into the holder's web view (with the extra request headers when given, and
     * the given user agent when not null). The loading indicator shows while a page loads, and
     * the screen's web view listener is told of each step; a page that fails while the phone has
     * no network is reported as the network being unavailable.
     */
    public void loadWebView(WebViewHolderView holder, String url, Map<String, String> headers, String userAgent) {
        WebView webView = holder.getWebView();
        // These settings stay on the WebView for every later page it loads, not only for this url.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (userAgent != null) {
            webView.getSettings().setUserAgentString(userAgent);
        }
        // A new client replaces any earlier one on this WebView, so only the latest call's
        // callbacks are active.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // The listener is read each time a callback runs, not when the client is made, so
                // a listener set after loadWebView still gets the events.
                holder.setLoading(true);
                if (webViewListener != null) {
                    webViewListener.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                holder.setLoading(false);
                if (webViewListener != null) {
                    webViewListener.onPageFinished();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is cancelled, not continued, so the page stops and the listener gets
                // the certificate error.
                handler.cancel();
                holder.setLoading(false);
                if (webViewListener != null) {
                    webViewListener.onSslError(error);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of images, scripts and other sub-resources are ignored; only a failure of
                // the page itself ends the loading and is reported.
                if (!request.isForMainFrame()) {
                    return;
                }
                holder.setLoading(false);
                if (webViewListener == null) {
                    return;
                }
                // Checked when the error arrives: a failed page with no active connection reports
                // onNetworkUnavailable, and the same failure while connected reports the
                // WebResourceError.
                if (!isNetworkAvailable()) {
                    webViewListener.onNetworkUnavailable();
                } else {
                    webViewListener.onWebResourceError(error);
                }
            }
        });
        // With a null url the client is still installed, so a page loaded into this WebView later
        // gets the same callbacks.
        if (url == null) {
            return;
        }
        // The headers are passed to loadUrl for this request only; pages reached later by links
        // get none of them from here.
        if (headers != null) {
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
    }

    public boolean isNetworkAvailable() {
        // A missing connectivity service and no active network both count as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }
}
