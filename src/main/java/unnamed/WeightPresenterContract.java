/*
 * Declares calls only, with no behavior. startWeighing is the one call that receives the device,
 * paired with a flag for a first weighing, while retry, stop and dismiss take nothing.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

/**
 * A weighing session on the scale, as the weighing screen drives it: the screen attaches itself,
 * starts, retries, stops or dismisses the weighing, and hears back through SdkEventListener.
 */
public interface WeightPresenterContract {
    void attach(SdkEventListener sdkEventListener);

    void startWeighing(UserDeviceSdk sdk, boolean firstTime);

    void retry();

    void stop();

    void dismiss();
}
