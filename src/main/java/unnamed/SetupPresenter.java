/*
 * Drives SetupActivity's step flow. start builds the list of steps from the device's
 * configuration, hands it to the static SetupActivity.ScreenFlow once and shows the current step.
 * onValidate and onCancel subscribe to a step's navigation observable and route its answer to the
 * view, either as another step or as a finish, pairing, home or login action. The started flag
 * keeps a resume from resetting ScreenFlow, attachView must come before the other calls, and
 * detachView drops any pending step.
 */
package unnamed;

import android.app.Activity;

import androidx.core.util.Pair;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ProductSettingsType;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the setup flow of a device: the steps its settings ask for (the wrist, the activity goal's
 * type and value), then the user's sleep objective. Each step's "next" or "back" answer tells the
 * screen which step comes next, or where the flow ends.
 */
public class SetupPresenter {

    public static final String TAG = "SetupPresenter";

    public SetupView view;

    public ConfigDeviceModel configModel;

    public UserDeviceSdk userDevice;

    /**
     * Whether the flow was set up already: a later start shows again the step the flow stands on.
     */
    public boolean started;

    /**
     * Holds every step subscription so detachView can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(SetupView view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * Called on each resume. The first time, sets up the flow of the device's steps and shows the
     * given screen (the first step when the screen is not one of them); a device without any step
     * ends the setup at once.
     */
    public void start(SetupActivity.SCREEN screen, ConfigDeviceModel configModel, UserDeviceSdk userDevice) {
        // Config and device are replaced on every call, even though the flow built on the first
        // call is kept.
        this.configModel = configModel;
        this.userDevice = userDevice;
        if (!started) {
            List<SetupActivity.SCREEN> flow = flowOf(configModel);
            // flowOf always adds SLEEP for a non-null config, so this branch runs only when the
            // config is null.
            if (flow.isEmpty()) {
                view.finishWithResult(Activity.RESULT_OK);
                return;
            }
            SetupActivity.ScreenFlow.init(flow.toArray(new SetupActivity.SCREEN[0]), configModel.getFirstUseStepCount());
            if (screen != null && flow.contains(screen)) {
                // Resuming at a requested screen works only for screens in this flow; for any
                // other, currentScreenId stays as init set it.
                SetupActivity.ScreenFlow.currentScreenId = screen.getScreenId();
            }
            started = true;
        }
        Pair<SetupActivity.SCREEN, Integer> current = SetupActivity.ScreenFlow.current();
        view.showScreen(current.first, current.second);
    }

    /**
     * The steps of the device's setup, in order.
     */
    public static List<SetupActivity.SCREEN> flowOf(ConfigDeviceModel configModel) {
        // Order matters: wrist first, goal type before goal value, and sleep last, which is always
        // present.
        List<SetupActivity.SCREEN> flow = new ArrayList<>();
        if (configModel == null) {
            return flow;
        }
        if (Arrays.asList(configModel.getSettingsTypes()).contains(ProductSettingsType.WRIST)) {
            flow.add(SetupActivity.SCREEN.WRIST);
        }
        // Both goal steps are added together, so the value step never appears without the type
        // step.
        if (configModel.getSupportedGoalTypes().length > 0) {
            flow.add(SetupActivity.SCREEN.ACTIVITY_GOAL_TYPE);
            flow.add(SetupActivity.SCREEN.ACTIVITY_GOAL_VALUE);
        }
        flow.add(SetupActivity.SCREEN.SLEEP);
        return flow;
    }

    /**
     * The shown step offers going back or not: the back button follows.
     */
    public void onScreenShown(boolean canGoBack) {
        if (canGoBack) {
            view.showCancelButton();
        } else {
            view.hideCancelButton();
        }
    }

    /**
     * "Next": the step applies its choice, then the flow goes where it answers; past the last
     * step the setup ends successfully.
     */
    public void onValidate(Observable<Pair<SetupActivity.SCREEN, Integer>> nextScreen) {
        // RESULT_OK reaches the view only when the step answers EXIT.
        follow(nextScreen, Activity.RESULT_OK);
    }

    /**
     * "Back": the flow goes to the previous step; leaving the flow this way cancels the setup.
     */
    public void onCancel(Observable<Pair<SetupActivity.SCREEN, Integer>> previousScreen) {
        // RESULT_CANCELED reaches the view only when the previous-step answer is EXIT.
        follow(previousScreen, Activity.RESULT_CANCELED);
    }

    private void follow(Observable<Pair<SetupActivity.SCREEN, Integer>> screens, int exitResult) {
        // Progress is shown before subscribing and hidden on every outcome: an answer, an error,
        // or completion without an answer.
        view.showProgress();
        // take(1) keeps only the first answer. subscribeOn(io) runs the step's work, such as a
        // goal sync, off the main thread, and observeOn(main) brings the view calls back to it.
        disposables.add(screens.take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(screen -> {
                    view.hideProgress();
                    show(screen, exitResult);
                }, throwable -> {
                    view.hideProgress();
                    // A failed step is only logged, and no screen change follows.
                    Logger.logThrowable(TAG, "step failed", throwable);
                }, () -> view.hideProgress()));
    }

    private void show(Pair<SetupActivity.SCREEN, Integer> screen, int exitResult) {
        // screen.second is passed on only to showNextScreen; the exit and navigation cases ignore
        // it.
        switch (screen.first) {
            case EXIT:
                view.finishWithResult(exitResult);
                break;
            case PAIRING:
                view.openPairingSelectProduct();
                break;
            case HOME:
                view.openHome();
                break;
            case LOGIN:
                view.openConnection();
                break;
            // NONE means stay: no view call is made.
            case NONE:
                break;
            default:
                view.showNextScreen(screen.first, screen.second);
                break;
        }
    }
}
