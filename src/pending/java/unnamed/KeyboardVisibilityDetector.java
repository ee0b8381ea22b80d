/*
 * Watches an activity's window to report when the soft keyboard opens or closes, and tracks which
 * EditText has focus. The constructor registers a layout listener and the detector itself as a
 * focus listener on the root view. Each layout pass measures keyboard state again and calls back
 * only when it changes. Focus changes update AttributeLimits' focused view and text-input state.
 * unregister removes both listeners, but only while the activity is still reachable.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Held weakly so the detector does not keep the activity alive; every use must handle get()
     * returning null.
     */
    public final WeakReference<Activity> activityRef;
    public final OnKeyboardVisibilityListener callback;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardVisibilityDetector(Activity activity, OnKeyboardVisibilityListener callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Keep track for changes
            public boolean keyboardOpen = isKeyboardOpen(activityRef.get());

            @Override
            public void onGlobalLayout() {
                final Activity activity = activityRef.get();
                boolean newKeyboardOpen = isKeyboardOpen(activity);
                // A collected activity measures as closed, so losing it while the keyboard is open
                // reports one final false.
                if (newKeyboardOpen != keyboardOpen) {
                    dispatchVisibility(newKeyboardOpen);
                    keyboardOpen = newKeyboardOpen;
                }
            }
        };
        registerLayoutListener(activityRef.get());
        registerFocusListener(activityRef.get());
    }

    public View getRootView2(Activity activity) {
        // A null activity gives a null root, which the register, unregister and measure paths all
        // treat as nothing to do.
        return activity != null ? activity.getWindow().getDecorView().getRootView() : null;
    }

    public final void registerLayoutListener(Activity activity) {
        final View rootView = getRootView2(activity);
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public final void registerFocusListener(Activity activity) {
        final View rootView = getRootView2(activity);
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        }
    }

    public final void unregister() {
        if (activityRef != null) {
            final View rootView = getRootView2(this.activityRef.get());

            if (rootView != null) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                rootView.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
            }
        }
    }

    public final void dispatchVisibility(boolean visibility) {
        callback.onVisibilityChanged(visibility);
    }

    public final boolean isKeyboardOpen(Activity activity) {
        if (activity == null) {
            return false;
        }
        final View rootView = getRootView2(activity);
        // If rootView is null, the keyboard is reported closed.
        if (rootView != null) {
            final Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            // The hidden height is the root height minus the visible frame. For example, a 2000 px
            // root with a 1200 px frame leaves 800 px hidden. If dpToPx turns 100 into 300 px,
            // that counts as open, while small gaps such as system bars stay under the threshold.
            final int heightDiff =
                    activity.getWindow()
                            .getDecorView()
                            .getRootView()
                            .getHeight()
                            - r.height();

            if (heightDiff > DimensionUtils.dpToPx(activity, 100.0F)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGlobalFocusChanged(final View oldFocus, final View newFocus) {
        if (newFocus == null) {
            return;
        }
        if (newFocus instanceof EditText) {
            // specific behaviors to EditText
            if (oldFocus == null || oldFocus != newFocus) {
                AttributeLimits.getInstance().setFocusedView(new WeakReference<>(newFocus));
                AttributeLimits.getInstance().onFocusChanged(oldFocus, newFocus);
            }
        } else {
            // there is no longer a focus on an EditText
            AttributeLimits.getInstance().setFocusedView(null);
            AttributeLimits.getInstance().setTextInputActive(false);
        }

    }
}
