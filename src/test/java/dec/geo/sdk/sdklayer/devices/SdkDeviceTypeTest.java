/*
 * Checks how a device type decides whether a scanned device with a given advertised name is of
 * that type. Each scanned device is built with an UNKNOWN type, so only its name can decide the
 * match.
 */
package dec.geo.sdk.sdklayer.devices;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;

import org.junit.Test;

/** A scanned device is of the model whose scan name its advertised name starts with. */
public class SdkDeviceTypeTest {

    private static SdkPhysicalDevice scanned(String name) {
        // The address and BLE connectivity are the same for every scanned device, so only the name
        // changes between checks.
        return new SdkPhysicalDevice(SdkDeviceType.UNKNOWN, name, "AA:BB:CC:DD:EE:FF", ConnectivityType.BLE);
    }

    @Test
    public void theMiniWatchIsACw500SAndNotACw500M() {
        // "ID207 mini" begins with the bare "ID207", yet only CW500S must claim it, so the CW500M
        // match cannot rest on that shared start alone.
        assertTrue(SdkDeviceType.CW500S.isOfSameTypeAs(scanned("ID207 mini")));
        assertFalse(SdkDeviceType.CW500M.isOfSameTypeAs(scanned("ID207 mini")));
        assertTrue(SdkDeviceType.CW500M.isOfSameTypeAs(scanned("ID207")));
        // The part after "OC500 " varies from device to device, and the name still has to match
        // ONCOACH500HR.
        assertTrue(SdkDeviceType.ONCOACH500HR.isOfSameTypeAs(scanned("OC500 A1B2")));
    }
}
