/*
 * Listens to Instabug SDK state events and runs the enabled-state actions whenever the state is
 * ENABLED; every other state is ignored. subscribe keeps one static subscription, and unsubscribe
 * disposes and clears it so a later subscribe can register again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.InstabugState;

public final class InstabugStateObserver {
    public static final InstabugStateObserver instance = new InstabugStateObserver();
    public static Disposable3 subscription;

    public static final void subscribe() {
        // The null check makes repeated subscribe calls register only one listener.
        if (subscription == null) {
            subscription = SdkStateEvents.getInstance().subscribe(state -> onStateChanged(state));
        }
    }

    public static final void onStateChanged(InstabugState instabugState) {
        Intrinsics.checkNotNullExpressionValue(instabugState, "it");
        // Delegates to the shared instance so the static callback and handleState act on the same
        // object.
        instance.handleState(instabugState);
    }

    public static final void unsubscribe() {
        Disposable3 disposable3 = subscription;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        subscription = null;
    }

    public final void handleState(InstabugState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        switch (state) {
            case ENABLED:
                EnabledStateActions.Handler.onEnabled();
                break;
            default:
                break;
        }
    }
}
