/*
 * Decides when to open the onboarding screen for the welcome message. maybeShowWelcomeMessage
 * schedules a delayed check that calls show. show gives up while the SDK is disabled, the state is
 * 2 or no invocation event is set. Otherwise it either launches at once or keeps a single event
 * subscription that waits for a started session or a foreground state before launching. The static
 * methods take the presenter as an explicit argument and are what the lambdas call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.instabug.bug.onboardingbugreporting.OnboardingActivity;
import com.instabug.library.invocation.InstabugInvocationEvent;

public final class WelcomeMessagePresenter implements WelcomeMessageHandler {

    /**
     * At most one event subscription is held here; null means none, and disposeSubscription always
     * resets it to null.
     */
    public EventSubscription subscription;

    /**
     * Reacts only to events whose key is "session". It launches onboarding when the event is
     * SessionStarted and the app is not in the background. It disposes the subscription after any
     * such event, so a session event seen in the background ends the wait without a launch.
     */
    public static final void onSessionEvent(final WelcomeMessagePresenter presenter, final int welcomeMessageState, SdkStateKey ibgSdkCoreEvent) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(ibgSdkCoreEvent, "ibgSdkCoreEvent");
        if (Intrinsics.areEqual(ibgSdkCoreEvent.getKey(), "session")) {
            if ((ibgSdkCoreEvent instanceof SdkStateKey.Session.SessionStarted) && !Clock.isAppInBackground()) {
                presenter.postLaunchOnboarding(welcomeMessageState);
            }
            presenter.disposeSubscription();
        }
    }

    public static final void onCoreEvent(final WelcomeMessagePresenter presenter, final int welcomeMessageState, SdkStateKey coreEvent) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(coreEvent, "coreEvent");
        presenter.handleCoreEvent(welcomeMessageState, coreEvent);
    }

    public static final void scheduleActivity(WelcomeMessagePresenter presenter, int welcomeMessageState) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.scheduleWelcomeMessage(welcomeMessageState);
    }

    public static final void showOnboardingInBackground(WelcomeMessagePresenter presenter, int welcomeMessageState) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.postLaunchOnboarding(welcomeMessageState);
    }

    /**
     * Does nothing when there is no target activity or it is finishing. The intent is checked with
     * resolveActivity first, using the ResolveInfoFlags overload from API 33 on and the int
     * overload below that. An unresolved intent goes to logActivityNotFound instead of being
     * started.
     */
    public static final void launchOnboardingActivity(int welcomeMessageState, WelcomeMessagePresenter presenter) {
        Intent intent;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Activity e = InvocationController.getInstance().getTargetActivity();
        if (e != null && !e.isFinishing()) {
            intent = OnboardingActivity.S3(e, welcomeMessageState);
            int sdkInt = Build.VERSION.SDK_INT;
            boolean isFound = sdkInt >= 33
                ? (e.getPackageManager().resolveActivity(
                intent,
                PackageManager.ResolveInfoFlags.of(0L)
            ) != null)
                    : (e.getPackageManager().resolveActivity(
                            intent, 0
                    ) != null);
            if (isFound) {
                e.startActivity(intent);
            } else if (!isFound) {
                presenter.logActivityNotFound(welcomeMessageState);
            }
        }
    }

    public final void logActivityNotFound(int welcomeMessageState) {
        final ActivityNotFoundException activityNotFoundException = new ActivityNotFoundException(
            "OnboardingActivity"
        );
        Throwable e = activityNotFoundException;
        // For state 1 the reported text is "Failed to show welcome message with state: 1", a
        // newline, "due to error at: ", another newline and the exception message
        // "OnboardingActivity".
        String str = "Failed to show welcome message with state: " + welcomeMessageState + "\ndue to error at: ";
        String tmpMessage = activityNotFoundException.getMessage();
        if (tmpMessage == null) {
            tmpMessage = "";
        }
        AppLog.reportError(e, str + '\n' + tmpMessage);
    }

    /**
     * Runs after the delay set by maybeShowWelcomeMessage and checks the state and invocation
     * events again at that moment before calling show.
     */
    public static final void showWelcomeMessageIfNeeded(WelcomeMessagePresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if (
            BugReportingSettings.getInstance().getWelcomeMessageState() != 2
            && (InstabugCore.getInstance().getInvocationEvents() != null)
        ) {
            InstabugInvocationEvent[] invocationEvents = InstabugCore.getInstance().getInvocationEvents();
            if ((invocationEvents.length != 0) && presenter.hasInvocationEvent()) {
                SdkLog.debug(
                    "IBG-BR",
                        "get welcome message " + BugReportingSettings.getInstance().getWelcomeMessageState()
                );
                presenter.show(BugReportingSettings.getInstance().getWelcomeMessageState());
            }
        }
    }

    public void handleCoreEvent(final int welcomeMessageState, SdkStateKey coreEvent) {
        if (coreEvent instanceof SdkStateKey.ForegroundStatusState) {
            // Only a ForegroundStatusState event starts a retry, which runs scheduleActivity after
            // a delay of 1000.
            TaskScheduler.postDelayed(() -> scheduleActivity(WelcomeMessagePresenter.this, welcomeMessageState), 1000L);
        }
    }

    /**
     * If the app is still in the background, this returns and keeps the subscription so a later
     * foreground event can try again. Otherwise it posts the launch and drops the subscription.
     */
    public void scheduleWelcomeMessage(final int welcomeMessageState) {
        if (Clock.isAppInBackground()) {
            return;
        }
        TaskScheduler.post(() -> showOnboardingInBackground(WelcomeMessagePresenter.this, welcomeMessageState));
        disposeSubscription();
    }

    /**
     * True unless the array is null or holds exactly one entry equal to NONE. An empty array also
     * gives true, which is why show checks for length 0 separately.
     */
    public boolean hasInvocationEvent() {
        InstabugInvocationEvent[] invocationEvents = InstabugCore.getInstance().getInvocationEvents();
        return (invocationEvents != null)
                && ((invocationEvents.length != 1) || (invocationEvents[0] != InstabugInvocationEvent.NONE));
    }

    public void disposeSubscription() {
        EventSubscription d = subscription;
        if (d != null) {
            d.dispose();
        }
        subscription = null;
    }

    /**
     * Every launch path in this presenter ends here, handing launchOnboardingActivity to
     * MainThreadExecutor.
     */
    public void postLaunchOnboarding(final int welcomeMessageState) {
        MainThreadExecutor.getInstance().execute(() -> launchOnboardingActivity(welcomeMessageState, WelcomeMessagePresenter.this));
    }

    @Override
    public void maybeShowWelcomeMessage() {
        boolean isReadyToShow = ThemeManager.getInstance().shouldShowWelcomeMessage();
        SdkLog.debug("IBG-BR", "Checking if should show welcome message, Should show " + isReadyToShow + ", Welcome message state " + BugReportingSettings.getInstance().getWelcomeMessageState());
        if (isReadyToShow) {
            // Handler needs a looper, so the calling thread's looper is used, with the main looper
            // as the fallback for threads without one. The check runs 10000 ms later.
            Looper loop = Looper.myLooper();
            if (loop == null) {
                loop = Looper.getMainLooper();
            }
            new Handler(loop).postDelayed(() -> showWelcomeMessageIfNeeded(WelcomeMessagePresenter.this), 10000L);
        }
    }

    @Override
    public void show(int welcomeMessageState) {
        String errorMessage;
        int actualWelcomeMessageState = welcomeMessageState;
        if (!SdkStatus.isSdkEnabled()) {
            errorMessage = "Cannot show intro message while SDK is Disabled";
            SdkLog.error("IBG-BR", errorMessage);
            return;
        }
        if (actualWelcomeMessageState == 2) {
            errorMessage = "Cannot show onboarding message while WelcomeMessageState is DISABLED";
            SdkLog.error("IBG-BR", errorMessage);
            return;
        }
        boolean noInvocationEvent = false;
        if (InstabugCore.getInstance().getInvocationEvents() != null) {
            InstabugInvocationEvent[] invocationEvents = InstabugCore.getInstance().getInvocationEvents();
            noInvocationEvent = invocationEvents.length == 0;
        }
        if (noInvocationEvent || !hasInvocationEvent()) {
            errorMessage = "Cannot show onboarding message while invocation event is NONE";
            SdkLog.error("IBG-BR", errorMessage);
            return;
        }
        // With no active session and no subscription yet, this waits for a session event.
        // Otherwise, even when a subscription already exists, a foreground app launches at once. A
        // background app returns if a subscription exists, or else subscribes and waits for a
        // foreground event.
        if (!Clock.isSessionActive() && subscription == null) {
            subscription = CoreEventBus.subscribe((CoreEventListener<SdkStateKey>) stateKey -> onSessionEvent(WelcomeMessagePresenter.this, actualWelcomeMessageState, stateKey));
        } else {
            if (!Clock.isAppInBackground()) {
                postLaunchOnboarding(actualWelcomeMessageState);
                return;
            }
            if (subscription != null) {
                return;
            }
            subscription = CoreEventBus.subscribe((CoreEventListener<SdkStateKey>) stateKey -> onCoreEvent(WelcomeMessagePresenter.this, actualWelcomeMessageState, stateKey));
        }
    }
}
