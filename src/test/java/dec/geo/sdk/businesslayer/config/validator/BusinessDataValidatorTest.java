/*
 * Drives the response payload validator with hex frames written as space-separated byte strings,
 * passed both whole and split into single bytes. The validator reports each decoded value through
 * onValidatedPayloads and each failure through onError, then calls onValidationFinished. The
 * listener collects these into fields that each test reads once validatePayloads returns. The
 * tests cover the default and explicit byte order, the range check, and an eight-byte double.
 */
package dec.geo.sdk.businesslayer.config.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dec.geo.sdk.businesslayer.config.data.ConfigDataType;
import dec.geo.sdk.businesslayer.config.data.ConfigPayload;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadReadDirection;
import dec.geo.sdk.businesslayer.config.data.ConfigResponsePayload;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessDataValidatorTest {

    /**
     * JUnit makes a new instance for each test, so these start empty and false in every test.
     */
    private final Map<ConfigPayloadIdentifier, Object> values = new HashMap<>();
    private final List<SdkError> errors = new ArrayList<>();
    private boolean finished;

    private final IBusinessDataValidatorListener listener = new IBusinessDataValidatorListener() {
        @Override public void onError(CustomException error) { errors.add(error.getErrorType()); }
        @Override public void onEndFrame() { }
        @Override public void onValidatedFrame() { }
        @Override public void onDeviceBusyFrame() { }
        @Override public void onValidatedPayloads(ConfigPayloadIdentifier id, Object value) { values.put(id, value); }
        @Override public void onValidationFinished() { finished = true; }
    };

    /**
     * Integer payload over bytes startByte to endByte inclusive, allowed from 0 to max, with the
     * given read direction, or null to leave the validator's default.
     */
    private static ConfigPayload integer(int startByte, int endByte, long max, ConfigPayloadReadDirection direction) {
        ConfigResponsePayload payload = new ConfigResponsePayload();
        payload.setType(ConfigDataType.INTEGER);
        payload.setStartByte(startByte);
        payload.setEndByte(endByte);
        payload.setMinValue(0L);
        payload.setMaxValue(max);
        payload.setPayloadReadDirection(direction);
        return payload;
    }

    @Test
    public void framePayloadsAreReadLittleEndianUnlessToldOtherwise() {
        HashMap<ConfigPayloadIdentifier, ConfigPayload> format = new HashMap<>();
        // No direction: bytes 2 and 3 are e8 03, read low byte first as 0x03e8 = 1000.
        format.put(ConfigPayloadIdentifier.STEPS, integer(2, 3, 100000, null));
        // The same two bytes read left to right give 0xe803 = 59395, which is still under the
        // maximum of 100000.
        format.put(ConfigPayloadIdentifier.CALORIES, integer(2, 3, 100000, ConfigPayloadReadDirection.LEFT_TO_RIGHT));
        String frame = "0a 1b e8 03 ff ff";

        BusinessDataValidator.validatePayloads(frame, frame.split(" "), format, listener);

        assertEquals(1000, values.get(ConfigPayloadIdentifier.STEPS));
        assertEquals(0xe803, values.get(ConfigPayloadIdentifier.CALORIES));
        assertTrue(errors.isEmpty());
        assertTrue(finished);
    }

    @Test
    public void valueOutOfItsRangeIsReportedAndDropped() {
        HashMap<ConfigPayloadIdentifier, ConfigPayload> format = new HashMap<>();
        // Bytes 4 and 5 are ff ff, which is 65535 in either order and above the maximum of 1000.
        format.put(ConfigPayloadIdentifier.DISTANCE_1, integer(4, 5, 1000, null));
        String frame = "0a 1b e8 03 ff ff";

        BusinessDataValidator.validatePayloads(frame, frame.split(" "), format, listener);

        // The out-of-range value is not passed on, yet validation still reaches
        // onValidationFinished.
        assertTrue(values.isEmpty());
        assertEquals(1, errors.size());
        assertEquals(SdkError.SDKERROR_PAYLOAD_OUT_OF_BOUNDARIES, errors.get(0));
        assertTrue(finished);
    }

    @Test
    public void aNegativeDoubleIsRead() {
        ConfigResponsePayload longitude = new ConfigResponsePayload();
        longitude.setType(ConfigDataType.DOUBLE);
        longitude.setStartByte(0);
        longitude.setEndByte(7);
        longitude.setPayloadReadDirection(ConfigPayloadReadDirection.LEFT_TO_RIGHT);
        HashMap<ConfigPayloadIdentifier, ConfigPayload> format = new HashMap<>();
        format.put(ConfigPayloadIdentifier.LONGITUDE, longitude);
        // Read left to right, bf f8 followed by six zero bytes is the IEEE 754 double with the
        // sign bit set, exponent 0x3ff and fraction one half, which is -1.5.
        String frame = "bf f8 00 00 00 00 00 00";

        BusinessDataValidator.validatePayloads(frame, frame.split(" "), format, listener);

        assertEquals(-1.5, values.get(ConfigPayloadIdentifier.LONGITUDE));
        assertTrue(finished);
    }
}
