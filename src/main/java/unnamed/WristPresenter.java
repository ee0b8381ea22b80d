/*
 * Keeps the chosen wrist for the setup flow. onResume takes the device and sets both toggles
 * through the view, and the select methods keep the two sides opposite. observeNext writes the
 * pick to the device before asking the screen flow for the next screen. attachView must run before
 * onResume or the select calls.
 */
package unnamed;

import androidx.core.util.Pair;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;

import io.reactivex.Observable;

/**
 * The setup step of the wrist the device is worn on (0 left, 1 right): the two toggles exclude
 * each other, and "next" sets the pick on the device the flow hands on.
 */
public class WristPresenter {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    public WristView view;

    public UserDeviceSdk userDevice;

    public int wrist = LEFT;

    public void attachView(WristView view) {
        this.view = view;
    }

    public void onResume(UserDeviceSdk userDevice) {
        this.userDevice = userDevice;
        // Any stored value other than RIGHT is read as LEFT, so a device reporting 5 starts on the
        // left.
        wrist = userDevice.getWrist() == RIGHT ? RIGHT : LEFT;
        view.setLeftChecked(wrist == LEFT);
        view.setRightChecked(wrist == RIGHT);
    }

    public void selectLeft(boolean checked) {
        // Unchecking one side picks the other, so the two toggles are never both off;
        // selectLeft(false) gives RIGHT and checks the right toggle.
        wrist = checked ? LEFT : RIGHT;
        view.setRightChecked(!checked);
    }

    public void selectRight(boolean checked) {
        wrist = checked ? RIGHT : LEFT;
        view.setLeftChecked(!checked);
    }

    public Observable<Pair<SetupActivity.SCREEN, Integer>> observeNext() {
        // Runs only on subscription and needs onResume to have set userDevice. The result is the
        // screen after WRIST, paired with an int from the flow.
        return Observable.fromCallable(() -> {
            userDevice.setWrist(wrist);
            return SetupActivity.ScreenFlow.next(SetupActivity.SCREEN.WRIST);
        });
    }

    public Observable<Pair<SetupActivity.SCREEN, Integer>> observeBack() {
        return Observable.fromCallable(() -> SetupActivity.ScreenFlow.previous(SetupActivity.SCREEN.WRIST));
    }
}
