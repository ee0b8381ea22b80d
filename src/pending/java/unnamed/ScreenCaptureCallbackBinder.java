/*
 * Ties one screen-capture callback to activity lifecycles. It registers the callback on each
 * created activity and unregisters it when that activity is destroyed, but only while recording is
 * active. Registration delivers callbacks through the main executor taken from the shared context
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import java.util.concurrent.Executor;

public final class ScreenCaptureCallbackBinder implements ActivityLifecycleListener {

    public final RegistryScreenCaptureCallback callback;

    public ScreenCaptureCallbackBinder(RegistryScreenCaptureCallback ibgRegistryScreenCaptureCallback) {
        Intrinsics.checkNotNullParameter(ibgRegistryScreenCaptureCallback, "ibgRegistryScreenCaptureCallback");
        this.callback = ibgRegistryScreenCaptureCallback;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // An activity created while recording is inactive gets no callback.
        if (getIsRecordingActive.INSTANCE.isActive()) {
            Executor executor = Context2.getInstance().getMainExecutor();
            Intrinsics.checkNotNullExpressionValue(executor, "getInstance().mainExecutor");
            activity.registerScreenCaptureCallback(executor, this.callback);
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (getIsRecordingActive.INSTANCE.isActive()) {
            // Removes the same callback instance that onActivityCreated registered.
            activity.unregisterScreenCaptureCallback(this.callback);
        }

    }

}
