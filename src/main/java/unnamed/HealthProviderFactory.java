/*
 * SAMSUNG_HEALTH returns the service of the shared SamsungHealthManager instance; any other value,
 * null included, throws NotImplementedException, and the private constructor keeps the class
 * static-only.
 */
package unnamed;

import com.torrodex.library.healthsdk.exceptions.NotImplementedException;
import com.torrodex.library.healthsdk.interfaces.HealthProvider;

/**
 * Gives the connection to a health platform; only Samsung Health has one.
 */
public final class HealthProviderFactory {

    private HealthProviderFactory() {
    }

    public static DeviceConnectionManager create(HealthProvider provider) throws NotImplementedException {
        if (provider == HealthProvider.SAMSUNG_HEALTH) {
            return SamsungHealthManager.instance.getService();
        }
        throw new NotImplementedException();
    }
}
