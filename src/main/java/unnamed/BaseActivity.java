package unnamed;

import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebResourceError;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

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
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        if (fullScreen) {
            setScreenMode(true);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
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
        super.onBackPressed();
    }

    /**
     * Shows or hides the status and navigation bars.
     */
    public void setSystemUiVisible(boolean visible) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (visible) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The toolbar's back (home) button goes through handleBack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        setDisplayHomeAsUpEnabled(showHomeButton != null && showHomeButton);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            actionBar.setHomeButtonEnabled(enabled);
        }
    }

    public void setBackButtonVisible(boolean visible) {
        setDisplayHomeAsUpEnabled(visible);
    }

    public void setToolbarTitle(int titleRes) {
        setTitle(titleRes);
    }

    /**
     * Full screen mode hides the status bar; the normal mode shows it.
     */
    public void setScreenMode(boolean fullScreen) {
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
        finish();
    }

    public void setWebViewListener(WebViewListener listener) {
        this.webViewListener = listener;
    }

    /**
     * Shows the given text as the screen's title.
     */
    public void setToolbarTitle(String title) {
        super.setTitle(title);
    }

    /**
     * Shows the screen's message under its title.
     */
    public void setMessageText(String message) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(message);
        }
    }

    /**
     * While the screen loads, touches on it are ignored.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
