/*
 * Wraps a DefaultStepsCaptor and checks isEnabled() from ConfigAwareComponent before each
 * recording call, forwarding only when it is true. All step data lives in the wrapped captor; this
 * class keeps no state of its own besides that reference. getCurrentGroup, clean and reset skip
 * the check. On a configuration change, releaseCaptor runs clean then reset on the wrapped captor,
 * but only once isEnabled() is false, so stored steps survive while capturing stays on.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Passes each call on to the wrapped captor only while enabled; disabled, recording calls do
 * nothing and getSteps returns an empty list.
 */
public final class ReproStepsCaptor extends ConfigAwareComponent implements StepsCaptor {
    /**
     * Public and final, so other code can reach the wrapped captor directly and bypass the enabled
     * check.
     */
    public final DefaultStepsCaptor captor;

    public ReproStepsCaptor(DefaultStepsCaptor originalCaptor, TaskExecutor executor) {
        // The executor and the name string go only to the base class; nothing here uses them.
        super(executor, "repro-steps-exec");
        this.captor = originalCaptor;
    }

    @Override
    public void onViewChanged(View rootView, View view) {
        if (!isEnabled()) {
            return;
        }
        this.captor.onViewChanged(rootView, view);
    }

    @Override
    public ArrayList getSteps() {
        if (!isEnabled()) {
            // A new list on each call, so a caller changing it alters no stored steps.
            return new ArrayList();
        } else {
            return this.captor.getSteps();
        }
    }

    @Override
    public void updateVisibility(boolean isOtaVisible) {
        if (!isEnabled()) {
            return;
        }
        this.captor.updateVisibility(isOtaVisible);
    }

    @Override
    public void commitStep() {
        if (!isEnabled()) {
            return;
        }
        this.captor.commitStep();
    }

    @Override
    public void repeatLastStep() {
        if (!isEnabled()) {
            return;
        }
        this.captor.repeatLastStep();
    }

    @Override
    public void dropLastStep() {
        if (!isEnabled()) {
            return;
        }
        this.captor.dropLastStep();
    }

    @Override
    public void removeScreenshot(String screenshotUri) {
        if (!isEnabled()) {
            return;
        }
        this.captor.removeScreenshot(screenshotUri);
    }

    @Override
    public void trackView(WeakReference imageViewRef) {
        if (!isEnabled()) {
            return;
        }
        this.captor.trackView(imageViewRef);
    }

    @Override
    public void captureStep() {
        if (!isEnabled()) {
            return;
        }
        this.captor.captureStep();
    }

    /**
     * These three are passed on even when disabled, so clearing still works.
     */
    @Override
    public StepGroup getCurrentGroup() {
        return this.captor.getCurrentGroup();
    }

    @Override
    public void clean() {
        this.captor.clean();
    }

    @Override
    public void reset() {
        this.captor.reset();
    }

    /**
     * A config change may disable capturing, so stale steps are dropped then.
     */
    @Override
    public void onConfigurationChanged() {
        this.releaseCaptor();
    }

    // Drops the captured data once capturing is disabled
    public final void releaseCaptor() {
        // While still enabled, returning here keeps every step already captured.
        if (isEnabled()) {
            return;
        }

        DefaultStepsCaptor original = this.captor;
        original.clean();
        original.reset();
    }

    @Override
    public Function1 getEnabledSelector() {
        // The same singleton is returned on each call, so the selector never depends on this
        // instance.
        return ProviderEnabledMapper.INSTANCE;
    }

    @Override
    public void addStep(String stepType, String eventContext, String keyId, String action) {
        if (!isEnabled()) {
            return;
        }
        this.captor.addStep(stepType, eventContext, keyId, action);
    }

    @Override
    public void addStepToGroup(StepGroup move, String stepType, String eventContext, String keyId, String eventType) {
        if (!isEnabled()) {
            return;
        }
        this.captor.addStepToGroup(move, stepType, eventContext, keyId, eventType);
    }
}
