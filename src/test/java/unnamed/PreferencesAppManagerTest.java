package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.torrodex.decathlonconnect.data.model.settings.LocationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesAppManagerTest {

    /** Watch settings: the saved weather location is read back; with none saved, a manual one with no city. */
    @Test
    public void deviceSettingsAreReadBackOrDefaultToManual() {
        Application application = RuntimeEnvironment.getApplication();
        PreferencesAppManager manager = new PreferencesAppManager(application, new DatabaseUserManager(), new AccountProvider(application));
        assertEquals(new DeviceSettings(new DeviceSettingsData(LocationType.MANUAL, null, null, null, null)), manager.getDeviceSettings());

        DeviceSettings settings = new DeviceSettings(new DeviceSettingsData(LocationType.MANUAL, "Lille", "FR", 50.63, 3.06));
        manager.setDeviceSettings(settings);
        assertEquals(settings, manager.getDeviceSettings());
    }
}
