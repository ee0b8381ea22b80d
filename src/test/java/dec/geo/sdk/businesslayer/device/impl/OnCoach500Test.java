/*
 * Runs the watch device class against a fake command manager that answers every send by handing
 * all queued reply strings to the listener, in order, before send returns. Each test queues hex
 * frames, then calls a device method that returns an RxJava single or observable, or that takes a
 * callback. It then checks the decoded result, or the SdkError carried by the CustomException. The
 * protocol is built from JSON snippets and parsed in setup. The static state touched by the tests
 * is reset after every test so that no test sees another's leftovers.
 */
package dec.geo.sdk.businesslayer.device.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.stream.JsonReader;

import dec.geo.sdk.businesslayer.IBusinessCommandListener;
import dec.geo.sdk.businesslayer.config.ConfigParser;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigDevice;
import dec.geo.sdk.businesslayer.config.data.IConfigParserListener;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.device.fake.IEBusinessCommandManager;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkDeviceManager;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.methods.IGetProductSettingsListener;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SdkConfig;

/**
 * The OnCoach 500 talking to a device that answers with frames made here: 20 hex bytes, the
 * last one the frame id. The command descriptions go through the SDK's own protocol parser.
 */
@RunWith(RobolectricTestRunner.class)
public class OnCoach500Test {

    /**
     * One response payload entry in the JSON shape the parser reads: bytes start to end inclusive,
     * allowed from 0 to 100000.
     */
    private static String payload(String id, int start, int end, String type) {
        return "\"" + id + "\": {\"responseIdentifier\": \"" + id + "\", \"startByte\": " + start + ", \"endByte\": " + end
                + ", \"type\": \"" + type + "\", \"minValue\": 0, \"maxValue\": 100000}";
    }

    /**
     * Every frame description gets a FRAME_ID payload on byte 19, the last byte of a 20-byte
     * frame, which replies built with withId fill in.
     */
    private static String frame(String name, int id, String... payloads) {
        return "\"" + name + "\": {\"frameID\": " + id + ", \"numberOfDataSets\": 1, \"ResponsePayloads\": {"
                + payload("FRAME_ID", 19, 19, "INTEGER") + ", " + String.join(", ", payloads) + "}}";
    }

    /**
     * Command entry with a 5000 timeout and a 20-byte maximum frame. The response frames and plain
     * response payloads are each optional and left out of the JSON when null.
     */
    private static String command(String id, boolean multiple, String responseFrames, String payloads) {
        return "\"" + id + "\": {\"identifier\": \"" + id + "\", \"request\": {\"startingBytes\": \"0a01\"}, \"response\": {"
                + "\"timeout\": 5000, \"multipleResponseFrame\": " + multiple + ", \"dataFrameMaxSize\": 20, \"emptyMeasure\": \"ee ee ee ee\""
                + (responseFrames != null ? ", \"ResponseFrames\": {" + responseFrames + "}" : "")
                + (payloads != null ? ", \"ResponsePayloads\": {" + payloads + "}" : "") + "}}";
    }

    /**
     * Three commands: a multi-frame sync with header frames 1 and 2, a single-frame firmware read
     * of five hex-string bytes, and a settings read whose frame 3 splits byte 0 into bit 0 and bit
     * 1. Each replace call adds keys by inserting them before a payload entry's closing brace,
     * which works because every entry has exactly one closing brace.
     */
    private static final String PROTOCOL = "{"
            + command("GET_ALL_ACTIVITIES", true,
                frame("COMMON_HEADER", 1, payload("YEAR", 0, 0, "INTEGER"), payload("MONTH", 1, 1, "INTEGER"),
                        payload("DAY", 2, 2, "INTEGER"), payload("HOUR", 3, 3, "INTEGER"), payload("MINUTES", 4, 4, "INTEGER")) + ", "
                + frame("DAILY_HEADER", 2, payload("TOTAL_STEPS", 0, 1, "INTEGER"), payload("STEP_OBJECTIVE", 2, 3, "INTEGER")), null) + ", "
            + command("GET_FIRMWARE_VERSION", false, null, payload("FIRMWARE_VERSION", 0, 4, "HEXA_STRING").replace("}", ", \"readDirection\": \"leftToRight\"}")) + ", "
            + command("GET_PRODUCT_SETTINGS", false, frame("PRODUCT_SETTINGS", 3, payload("UNITS", 0, 0, "INTEGER").replace("}", ", \"startBit\": 0, \"endBit\": 0}"),
                payload("TIME_FORMAT", 0, 0, "INTEGER").replace("}", ", \"startBit\": 1, \"endBit\": 1}"), payload("LANGUAGE", 1, 1, "INTEGER")), null)
            + "}";

    /**
     * Twenty ff bytes, queued as the last reply of a multi-frame exchange.
     */
    private static final String END_FRAME = "ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff";
    /**
     * Same as END_FRAME except that the last byte is ee. The test expects this frame to fail a
     * command with the device-busy error.
     */
    private static final String BUSY_FRAME = "ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ee";

    /** The link to the watch: each command is answered with the frames queued for it. */
    private final Deque<String> replies = new ArrayDeque<>();
    private OnCoach500 watch;
    private SdkGenericDevice device;

    @Before
    public void watchWithItsProtocol() {
        // The current device type is static state shared across tests, so forget sets it back to
        // null.
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), false);
        SdkDeviceManager.currentDeviceType = SdkDeviceType.ONCOACH500;
        watch = new OnCoach500(SdkDeviceType.ONCOACH500);
        ConfigDevice config = new ConfigDevice();
        ConfigParser.parseProtocolConfig(new JsonReader(new StringReader(PROTOCOL)), new IConfigParserListener() {
            @Override public void onParseSuccess(HashMap<ConfigCommandIdentifier, ConfigCommand> commands) {
                config.setProtocolCommands(commands);
            }

            @Override public void onParseError(SdkError error, String msg) {
                // Turns a parse failure into a test failure rather than leaving the config without
                // commands.
                throw new AssertionError(msg);
            }
        });
        watch.setConfigDevice(config);
        watch.setCustomBusinessCommandManager(new IEBusinessCommandManager() {
            @Override
            public void send(ConfigCommand command, SdkGenericDevice target, IBusinessCommandListener listener, HashMap<String, Object> values, boolean withReply) {
                // Drains the whole queue on every send, so all queued replies go to the first
                // command sent. Each test therefore queues frames for one command only.
                while (!replies.isEmpty()) {
                    listener.onFinished(replies.poll());
                }
            }
        });
        device = new SdkGenericDevice(watch);
        device.setPhysicalDeviceDescription(new SdkPhysicalDevice(SdkDeviceType.ONCOACH500, "OnCoach 500", "00:11:22:33:44:55", ConnectivityType.BLE));
    }

    @After
    public void forget() {
        // The response frame state and the settings payload map are static, so both are reset
        // between tests.
        ResponseFrame.resetResponseFrame();
        ProductSettingsOnCoach500.setHmResponsePayloads(null);
        SdkDeviceManager.currentDeviceType = null;
    }

    /**
     * Builds a 20-byte frame as two-digit lowercase hex separated by spaces, with 00 for bytes
     * past the given values. For example, bytes(1) is 01 followed by nineteen 00.
     */
    private static String bytes(int... values) {
        StringBuilder frame = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            frame.append(i == 0 ? "" : " ").append(String.format("%02x", i < values.length ? values[i] : 0));
        }
        return frame.toString();
    }

    /**
     * Replaces the last two hex digits, which are byte 19, with the id, so withId(bytes(1), 0xfc)
     * ends in fc.
     */
    private static String withId(String frame, int id) {
        return frame.substring(0, frame.length() - 2) + String.format("%02x", id);
    }

    /**
     * Sync: the day's common header and daily header become one daily activity with its
     * steps; the filler frame the watch sends between them is dropped.
     */
    @Test
    public void syncTurnsTheDayHeadersIntoADailyActivity() throws Exception {
        // Common header, id 1: 26, 3, 7, 8 and 30 as year, month, day, hour and minutes, one byte
        // each.
        replies.add(withId(bytes(26, 3, 7, 8, 30), 1));
        // Id 0xfc matches none of the frame descriptions in the protocol.
        replies.add(withId(bytes(1), 0xfc));
        // Daily header, id 2: bytes 10 27, read low byte first, give 0x2710 = 10000 steps, and 40
        // 1f give 0x1f40 = 8000 as the objective.
        replies.add(withId(bytes(0x10, 0x27, 0x40, 0x1f), 2));
        replies.add(END_FRAME);

        // toList gathers every emitted activity so the size check would catch extra ones, and the
        // timeout turns a hang into a failure.
        List<SdkActivity> activities = watch.getAllActivities(device, null, null).toList().timeout(5, TimeUnit.SECONDS).blockingGet();

        assertEquals(1, activities.size());
        SdkActivity day = activities.get(0);
        assertTrue(day.isDailyActivity());
        assertEquals(Arrays.asList(26, 3, 7, 8, 30),
                Arrays.asList(day.getActivityYear(), day.getActivityMonth(), day.getActivityDay(), day.getActivityHour(), day.getActivityMinutes()));
        assertEquals(Integer.valueOf(10000), day.getDailyHeader().getTotalSteps());
        assertEquals(Integer.valueOf(8000), day.getDailyHeader().getStepObjective());
    }

    /** Pairing reads the firmware version: its bytes are ASCII text. */
    @Test
    public void firmwareVersionReplyIsReadAsText() {
        // Characters go in as their byte values (0x31, 0x2e, and so on). Only bytes 0 to 4 are
        // read, so the fifteen zero bytes after them are not part of the version.
        replies.add(bytes('1', '.', '4', '.', '2'));

        assertEquals("1.4.2", watch.getFirmwareVersion(device).timeout(5, TimeUnit.SECONDS).blockingGet());
    }

    /**
     * Queues one reply and returns the first error's type. assertNotComplete fails the test if the
     * single succeeded, and the cast assumes the error is a CustomException.
     */
    private SdkError firmwareVersionError(String reply) {
        replies.add(reply);
        return ((CustomException) watch.getFirmwareVersion(device).test().awaitDone(5, TimeUnit.SECONDS)
                .assertNotComplete().errors().get(0)).getErrorType();
    }

    @Test
    public void busyOrOverlongReplyFailsTheCommand() {
        assertEquals(SdkError.SDKERROR_DEVICE_IS_BUSY, firmwareVersionError(BUSY_FRAME));
        // Each call drains its own reply. Appending a 21st byte makes the frame longer than
        // dataFrameMaxSize 20, and the test expects the invalid-length error.
        assertEquals(SdkError.SDKERROR_INVALID_RESPONSE_FRAME_LENGTH, firmwareVersionError(bytes('1', '.', '4', '.', '2') + " 00"));
    }

    /** A frame cut short has no frame id byte: the sync fails rather than building a wrong day. */
    @Test
    public void truncatedHeaderFrameFailsTheSync() throws Exception {
        // Only four bytes are given, so there is no byte 19 for the frame id. The test expects the
        // raw ArrayIndexOutOfBoundsException rather than an SdkError.
        replies.add("1a 03 07 08");

        watch.getAllActivities(device, null, null).test().awaitDone(5, TimeUnit.SECONDS)
                .assertNoValues().assertError(ArrayIndexOutOfBoundsException.class);
    }

    /** Settings: the settings frame's byte of bits and its language byte are read into the watch settings. */
    @Test
    public void productSettingsAreReadFromTheSettingsFrame() throws Exception {
        // Byte 0 is 0b11, so UNITS (bit 0) and TIME_FORMAT (bit 1) are both 1. Byte 1 is the
        // language, 4, and byte 19 carries id 3.
        replies.add(withId(bytes(0b11, 4), 3));
        replies.add(END_FRAME);
        // A one-element array lets the anonymous listener hand the settings out. read[0] is read
        // right after the call, which relies on the fake send answering before it returns.
        ProductSettings[] read = new ProductSettings[1];

        watch.retrieveProductSettings(device, new IGetProductSettingsListener() {
            @Override public void onFinish(ProductSettings settings) { read[0] = settings; }
            @Override public void onError(CustomException e) { throw new AssertionError(e.getDescription()); }
        });

        ProductSettingsOnCoach500 settings = (ProductSettingsOnCoach500) read[0];
        assertEquals(Arrays.asList(1, 1, 4), Arrays.asList(settings.getUnits(), settings.getTimeFormat(), settings.getLanguage()));
    }
}
