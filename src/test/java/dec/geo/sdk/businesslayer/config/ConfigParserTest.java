/*
 * Feeds a hand-written protocol description through the JSON config parser and checks both
 * outcomes its listener reports. On success, the parsed command map is used to encode a
 * set-date-time request from a calendar date. On malformed JSON, the error callback fires and the
 * success callback never does. The listener only stores what it receives, and each test reads
 * those fields right after parseProtocolConfig returns, which relies on the parser calling back
 * before it returns.
 */
package dec.geo.sdk.businesslayer.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.stream.JsonReader;

import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.IConfigParserListener;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.date.SimpleDateUtils;

import java.io.StringReader;
import java.util.Calendar;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigParserTest {

    /**
     * One command with six payloads. startByte and endByte are inclusive offsets counted after the
     * starting bytes, so YEAR takes two bytes (0 to 1) and each other field one byte, seven bytes
     * in all.
     */
    private static final String PROTOCOL = "{\"SET_DATE_TIME\": {\"identifier\": \"SET_DATE_TIME\", \"request\": {"
            + "\"startingBytes\": \"0a05\", \"RequestPayloads\": {"
            + "\"YEAR\": {\"requestIdentifier\": \"YEAR\", \"startByte\": 0, \"endByte\": 1, \"type\": \"INTEGER\"},"
            + "\"MONTH\": {\"requestIdentifier\": \"MONTH\", \"startByte\": 2, \"endByte\": 2, \"type\": \"INTEGER\"},"
            + "\"DAY\": {\"requestIdentifier\": \"DAY\", \"startByte\": 3, \"endByte\": 3, \"type\": \"INTEGER\"},"
            + "\"HOUR\": {\"requestIdentifier\": \"HOUR\", \"startByte\": 4, \"endByte\": 4, \"type\": \"INTEGER\"},"
            + "\"MINUTES\": {\"requestIdentifier\": \"MINUTES\", \"startByte\": 5, \"endByte\": 5, \"type\": \"INTEGER\"},"
            + "\"SECONDS\": {\"requestIdentifier\": \"SECONDS\", \"startByte\": 6, \"endByte\": 6, \"type\": \"INTEGER\"}}}}}";

    /**
     * Written only by the listener; each stays null when its callback is not called.
     */
    private HashMap<ConfigCommandIdentifier, ConfigCommand> commands;
    private SdkError error;

    private final IConfigParserListener listener = new IConfigParserListener() {
        @Override public void onParseSuccess(HashMap<ConfigCommandIdentifier, ConfigCommand> protocolCommands) {
            commands = protocolCommands;
        }

        @Override public void onParseError(SdkError sdkError, String msg) {
            error = sdkError;
        }
    };

    /** Setting the clock of an OnMove 200: the date goes into the request frame after its starting bytes. */
    @Test
    public void dateTimeRequestIsEncodedFromTheProtocolFile() {
        ConfigParser.parseProtocolConfig(new JsonReader(new StringReader(PROTOCOL)), listener);
        ConfigCommand command = commands.get(ConfigCommandIdentifier.SET_DATE_TIME);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, 7, 8, 9, 10);
        // Calendar.MARCH is 2, but the expected frame holds 3 after the year, so months come out
        // counted from 1. The year appears as 26 followed by 0 across its two bytes, low byte
        // first.
        HashMap<String, Object> values = SimpleDateUtils.getDateTimeHMFromMillis(SdkDeviceType.ONMOVE200, calendar.getTimeInMillis());

        // Places each payload value at its byte range after the starting bytes 0a05, giving 2 + 7
        // = 9 bytes.
        byte[] frame = BytesStringUtils.hexStringRequestToByteArray(command, command.getRequest().getPayloads(), values);

        assertArrayEquals(new byte[]{0x0a, 0x05, 26, 0, 3, 7, 8, 9, 10}, frame);
    }

    @Test
    public void malformedProtocolFileIsReported() {
        ConfigParser.parseProtocolConfig(new JsonReader(new StringReader("{\"SET_DATE_TIME\": [")), listener);

        // The unterminated array makes reading fail, so commands stays null and only the error
        // callback ran.
        assertNull(commands);
        assertEquals(SdkError.SDKERROR_CONFIG_PARSER, error);
    }
}
