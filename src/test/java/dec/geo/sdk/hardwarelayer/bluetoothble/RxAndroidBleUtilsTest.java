/*
 * Checks that a BLE scan result converts to an SdkPhysicalDevice only when its advertising data
 * holds a name that matches one of the listed device families. The converter receives the list of
 * families to look for, and the device's address comes from the scanned RxBleDevice. The record
 * helper builds raw advertising bytes with a controllable entry type and length byte, so the tests
 * can cover a name entry, a non-name entry, and an entry whose length runs past the data.
 */
package dec.geo.sdk.hardwarelayer.bluetoothble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;

import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pairing: a scan result becomes a device of the family whose scan name its advertised name holds. */
@RunWith(RobolectricTestRunner.class)
public class RxAndroidBleUtilsTest {

    /**
     * The families the converter may choose from. For the name "OC500 A1B2" the test expects
     * ONCOACH500HR even though ONCOACH500 is also listed.
     */
    private static final List<SdkDeviceType> SCANNED = Arrays.asList(SdkDeviceType.ONCOACH500, SdkDeviceType.ONCOACH500HR, SdkDeviceType.KIPRUN500);

    /**
     * A dynamic proxy stands in for the device. It answers getMacAddress with a fixed address and
     * returns null from every other method.
     */
    private static final RxBleDevice WATCH = (RxBleDevice) Proxy.newProxyInstance(RxBleDevice.class.getClassLoader(),
            new Class<?>[]{RxBleDevice.class}, (proxy, method, args) -> "getMacAddress".equals(method.getName()) ? "00:11:22:33:44:55" : null);

    /** Advertising data: a flags entry, then an entry of the given type holding the text, then padding. */
    private static byte[] record(int nameType, String name, int declaredLength) {
        byte[] text = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        // The length byte counts the type byte plus the text. "OC500 A1B2" is 10 characters, so
        // its length is 11.
        out.write(declaredLength);
        out.write(nameType);
        out.write(text, 0, text.length);
        // The record is 3 + 1 + 1 + text + 4 bytes long. For a 10-character name that is 19 bytes,
        // so a declared length of 30 runs past the end.
        out.write(new byte[4], 0, 4);
        return out.toByteArray();
    }

    private static SdkPhysicalDevice scanned(byte[] record) {
        // The signal strength is fixed at -60 and plays no part in the outcome.
        return RxAndroidBleUtils.convertScanResultToSdkPhysicalDevice(new RxBleScanResult(WATCH, -60, record), SCANNED);
    }

    @Test
    public void advertisedNameGivesTheDeviceAndItsFamily() {
        SdkPhysicalDevice device = scanned(record(0x09, "OC500 A1B2", 11));

        assertEquals(SdkDeviceType.ONCOACH500HR, device.getDeviceType());
        assertEquals("OC500 A1B2", device.getName());
        assertEquals("00:11:22:33:44:55", device.getMacAddress());
        // "KIPRUN 500-PAR" is 14 characters, so its length is 15. Entry type 0x08 yields a device
        // just as 0x09 does.
        assertEquals(SdkDeviceType.KIPRUN500, scanned(record(0x08, "KIPRUN 500-PAR", 15)).getDeviceType());
    }

    @Test
    public void noNameUnknownNameOrNameRunningPastTheRecordGiveNoDevice() {
        // Type 0xFF is not one of the name types used above, so no name is found and the result is
        // null.
        assertNull(scanned(record(0xFF, "OC500 A1B2", 11)));
        // A readable name that matches none of the listed families also gives null.
        assertNull(scanned(record(0x09, "Heart belt", 11)));
        // A length of 30 against a 19-byte record means the name cannot be read, so the result is
        // null.
        assertNull(scanned(record(0x09, "OC500 A1B2", 30)));
    }
}
