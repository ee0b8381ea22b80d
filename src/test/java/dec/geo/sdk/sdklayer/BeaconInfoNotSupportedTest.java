/*
 * Checks that asking an OnCoach100 for its beacon identity ends with a
 * NoSuchMethodForThisDeviceException error signal.
 */
package dec.geo.sdk.sdklayer;

import dec.geo.sdk.businesslayer.device.impl.OnCoach100;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pairing reads the device's beacon identity in its settings step and goes on when the device
 * doesn't give one; that answer comes as NoSuchMethodForThisDeviceException, not as a thrown error.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconInfoNotSupportedTest {

    @Test
    public void aDeviceWithoutBeaconInfoAnswersNotSupported() {
        // test() subscribes and records the signals. assertError passes only if the stream ended
        // with an error of that class rather than completing.
        SdkDeviceManager.getInstance().getBeaconInfo(new SdkGenericDevice(new OnCoach100()))
                .test()
                .assertError(NoSuchMethodForThisDeviceException.class);
    }
}
