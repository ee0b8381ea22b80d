package unnamed;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebResourceError;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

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
     * Runs before super.onCreate: subclasses put there what must take effect before the window is
     * built.
     */
    public void onPreCreate() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fullScreen) {
            setScreenMode(true);
        }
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
}
