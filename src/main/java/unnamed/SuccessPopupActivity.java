/*
 * Base activity of the success popups. onCreate inflates the layout, finds the views, wires the
 * continue button to closeScreen, registers the auto close helper and then calls onContentReady so
 * subclasses can fill the views. Each setter stores its value and pushes it to its view at once,
 * so the setters only work after onCreate has found the views. AutoCloseHelper posts closeScreen
 * on resume when the delay is positive and drops every pending post on pause, calling the shown
 * and hidden hooks around that. Back calls onDismiss before the default back handling.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torrodex.decathlonconnect.R;

/**
 * Base of the success screens: an icon, a title, a detail text and a continue button. The screen
 * closes itself once it has been shown for the auto close delay (none when the delay is 0);
 * closing goes through closeScreen, which continues by default.
 */
public abstract class SuccessPopupActivity extends BaseActivity {

    /** Runs the auto close timer while the screen is resumed. */
    public final AutoCloseHelper helper = new AutoCloseHelper();

    public ImageView iconView;
    public TextView titleView;
    public TextView detailView;
    public View loadingView;

    private int iconRes;
    private String messageTitle;
    private String detail;
    private long autoCloseDelay;
    private boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_popup);
        iconView = findViewById(R.id.success_popup_icon);
        titleView = findViewById(R.id.success_popup_title);
        detailView = findViewById(R.id.success_popup_detail);
        loadingView = findViewById(R.id.success_popup_loading);
        // Both the button and the auto close go through closeScreen, so overriding it changes what
        // both of them do.
        findViewById(R.id.success_popup_continue).setOnClickListener(view -> closeScreen());
        // Registered before onContentReady, so a delay set there is already stored when the first
        // resume posts the close.
        helper.register(this);
        onContentReady();
    }

    @Override
    public void onBackPressed() {
        // Runs before super, so the subclass hears of the dismissal before the default back
        // handling finishes the activity.
        onDismiss();
        super.onBackPressed();
    }

    /** Called once the views are found, before the subclass fills them. */
    public void onContentReady() {}

    public void onScreenShown() {}

    public void onScreenHidden() {}

    /** Closing the screen (continue button or auto close) continues by default. */
    public void closeScreen() {
        onContinue();
    }

    public void onContinue() {
        finish();
    }

    public void onPrimaryAction() {}

    public void onSecondaryAction() {}

    /** The user left the screen with back. */
    public void onDismiss() {}

    public void setIcon(int drawableRes) {
        setIconRes(drawableRes);
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        iconView.setImageResource(iconRes);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Mirrors the window title into the popup's title view; a null title clears the text.
        setMessageTitle(title == null ? null : title.toString());
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
        titleView.setText(messageTitle);
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
        detailView.setText(detail);
        // Only a null detail hides the view; an empty string leaves it visible and blank.
        detailView.setVisibility(detail == null ? View.GONE : View.VISIBLE);
    }

    public long getAutoCloseDelay() {
        return autoCloseDelay;
    }

    /** In milliseconds; takes effect the next time the screen is shown. */
    public void setAutoCloseDelay(long autoCloseDelay) {
        this.autoCloseDelay = autoCloseDelay;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts the auto close timer when the screen is resumed and stops it when it is paused;
     * registering the same screen again does nothing.
     */
    public static final class AutoCloseHelper implements DefaultLifecycleObserver {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private SuccessPopupActivity screen;

        public void register(@NonNull SuccessPopupActivity activity) {
            // A reference comparison: the same activity is never added as an observer twice, which
            // would post two closes on each resume.
            if (screen == activity) {
                return;
            }
            screen = activity;
            activity.getLifecycle().addObserver(this);
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // Runs on every resume, not only the first, and before the timer is posted.
            screen.onScreenShown();
            if (screen.getAutoCloseDelay() > 0) {
                // Example: with a delay of 3000 ms the screen closes 3 s after each resume, unless
                // a pause comes first, in which case the next resume starts the full 3 s again.
                handler.postDelayed(screen::closeScreen, screen.getAutoCloseDelay());
            }
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            // A null token removes every callback and message on this handler, the pending close
            // included; the handler belongs to the helper alone.
            handler.removeCallbacksAndMessages(null);
            screen.onScreenHidden();
        }
    }
}
