/*
 * Reports when the on-screen keyboard appears or disappears in an Activity. The constructor holds
 * the Activity weakly, builds an insets listener and installs it on the decor view. Each inset
 * pass is traced under the tag KeyboardListener and compares IME visibility with the last known
 * state. The callback fires only on a change, together with a microsecond timestamp taken when the
 * insets arrived. detachListener removes the listener again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.lang.ref.WeakReference;

public final class KeyboardVisibilityListener {
    public final VisibilityCallback callback;
    public final WeakReference<Activity> activityRef;
    /**
     * Starts false, so a first inset pass with the keyboard hidden reports nothing.
     */
    public boolean keyboardVisible;
    public final View.OnApplyWindowInsetsListener insetsListener;

    public interface VisibilityCallback {
        void onVisibilityChanged(boolean z, long j);
    }

    public KeyboardVisibilityListener(Activity activity, VisibilityCallback visibilityCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(visibilityCallback, "callback");
        this.activityRef = new WeakReference<>(activity);
        this.callback = visibilityCallback;
        this.insetsListener = (view, windowInsets) -> KeyboardVisibilityListener.onInsets(this, view, windowInsets);
        attachListener();
    }

    public static final WindowInsets onInsets(KeyboardVisibilityListener keyboardVisibilityListener, View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(keyboardVisibilityListener, "this$0");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        // Microseconds from System.nanoTime, which is monotonic and unrelated to wall-clock time.
        // It is captured before tracing, so the reported time is when the insets arrived.
        final long jNanoTime = System.nanoTime() / 1000;
        Context2.trace("KeyboardListener", () -> KeyboardVisibilityListener.notifyVisibility(windowInsets, keyboardVisibilityListener, jNanoTime));
        return windowInsets;
    }

    public static final void notifyVisibility(WindowInsets windowInsets, KeyboardVisibilityListener keyboardVisibilityListener, long j) {
        Intrinsics.checkNotNullParameter(windowInsets, "$insets");
        Intrinsics.checkNotNullParameter(keyboardVisibilityListener, "this$0");
        // WindowInsets.isVisible and WindowInsets.Type.ime require API level 30 or later.
        boolean zIsVisible = windowInsets.isVisible(WindowInsets.Type.ime());
        if (zIsVisible != keyboardVisibilityListener.keyboardVisible) {
            keyboardVisibilityListener.keyboardVisible = zIsVisible;
            keyboardVisibilityListener.dispatchVisibility(zIsVisible, j);
        }
    }

    public final void attachListener() {
        View decorView;
        Activity activity = (Activity) this.activityRef.get();
        // If the Activity has already been collected, nothing is attached and the call returns
        // quietly; detachListener behaves the same way.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null || (decorView = window.getDecorView()) == null) {
            return;
        }
        decorView.setOnApplyWindowInsetsListener(this.insetsListener);
    }

    public final void detachListener() {
        View decorView;
        Activity activity = (Activity) this.activityRef.get();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null && (decorView = window.getDecorView()) != null) {
            decorView.setOnApplyWindowInsetsListener(null);
        }
    }

    public final void dispatchVisibility(boolean isVisible, long j) {
        this.callback.onVisibilityChanged(isVisible, j);
    }
}
