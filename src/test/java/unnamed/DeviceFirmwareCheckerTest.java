/*
 * Checks how DeviceFirmwareChecker compares a device's installed and next firmware version
 * strings. The checker is built from real collaborators on the Robolectric application, with one
 * AccountProvider shared by the checker and the preferences manager.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceFirmwareCheckerTest {

    private final AccountProvider account = new AccountProvider(RuntimeEnvironment.getApplication());
    private final DeviceFirmwareChecker checker = new DeviceFirmwareChecker(account,
            new PreferencesAppManager(RuntimeEnvironment.getApplication(), new DatabaseUserManager(), account),
            new DatabaseDeviceManager());

    private static UserDeviceSdk device(String installed, String next) {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setDeviceFirmwareVersion(installed);
        device.setNextFirmwareVersion(next);
        return device;
    }

    /** Firmware check: only a new major version ("Vxx") counts as a change, in either direction. */
    @Test
    public void onlyTheMajorVersionCounts() {
        // V11 to V12 is a new major version.
        assertTrue(checker.hasFirmwareChanged(device("V11.2", "V12.0")));
        // Going back from V12 to V11 counts as well.
        assertTrue(checker.hasFirmwareChanged(device("V12.0", "V11.9")));
        // Minor steps within V12 do not count.
        assertFalse(checker.hasFirmwareChanged(device("V12.1", "V12.5")));
        // With no next version known, nothing has changed.
        assertFalse(checker.hasFirmwareChanged(device("V12.1", null)));
    }
}
