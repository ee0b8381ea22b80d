/*
 * Runs the bike computer's device class against a fake command manager that answers each command
 * with the frames queued under its identifier, handing all of them to the listener before send
 * returns. A test queues a request reply and a fragment transfer, then reads the serial number or
 * the firmware through RxJava singles that decode the text rebuilt from the data fragments. The
 * device type and response frame state are static, so they are reset after each test.
 */
package dec.geo.sdk.businesslayer.device.impl.bryton;

import static org.junit.Assert.assertEquals;

import com.google.gson.stream.JsonReader;

import dec.geo.sdk.businesslayer.IBusinessCommandListener;
import dec.geo.sdk.businesslayer.config.ConfigParser;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigDevice;
import dec.geo.sdk.businesslayer.config.data.IConfigParserListener;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.device.fake.IEBusinessCommandManager;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkDeviceManager;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SdkConfig;

/**
 * The BC100 bike computer sends its data as fragments: a request reply, a start fragment telling
 * how many data fragments follow and how full the last one is, the data fragments (in any order)
 * and a closing fragment. The frames are made here; the command descriptions go through the SDK's
 * protocol parser.
 */
@RunWith(RobolectricTestRunner.class)
public class BC100Test {

    /**
     * Same entry shape as the watch test's helper, but allowed up to 65535 and always read left to
     * right.
     */
    private static String payload(String id, int start, int end, String type) {
        return "\"" + id + "\": {\"responseIdentifier\": \"" + id + "\", \"startByte\": " + start + ", \"endByte\": " + end
                + ", \"type\": \"" + type + "\", \"minValue\": 0, \"maxValue\": 65535, \"readDirection\": \"leftToRight\"}";
    }

    /**
     * All frame descriptions share frameID 1 and, unlike the watch test, none has a FRAME_ID
     * payload.
     */
    private static String frame(String name, String... payloads) {
        return "\"" + name + "\": {\"frameID\": 1, \"numberOfDataSets\": 1, \"ResponsePayloads\": {" + String.join(", ", payloads) + "}}";
    }

    /**
     * Command entry with the starting byte 01, a 5000 timeout, a 20-byte maximum frame and the
     * given response frames.
     */
    private static String command(String id, boolean multiple, String... frames) {
        return "\"" + id + "\": {\"identifier\": \"" + id + "\", \"request\": {\"startingBytes\": \"01\"}, \"response\": {"
                + "\"timeout\": 5000, \"multipleResponseFrame\": " + multiple + ", \"dataFrameMaxSize\": 20, \"emptyMeasure\": \"ee ee ee ee\","
                + " \"ResponseFrames\": {" + String.join(", ", frames) + "}}}";
    }

    /**
     * The request reply holds the command id, configuration and status code in bytes 0 to 2. The
     * transfer has a start fragment with index, fragment count and last fragment size, two bytes
     * each. Its data fragment has a two-byte index, eight packet bytes at 2 to 9 and a four-byte
     * CRC at 10 to 13.
     */
    private static final String PROTOCOL = "{"
            + command("REQUEST_DATA_COMMAND", false, frame("REQUEST_DATA_RESPONSE",
                payload("COMMAND_ID", 0, 0, "INTEGER"), payload("COMMAND_CONFIGURATION", 1, 1, "INTEGER"), payload("STATUS_CODE", 2, 2, "INTEGER"))) + ", "
            + command("SEND_DATA_ACTION", true,
                frame("START_FRAGMENT_PACKAGE", payload("INDEX", 0, 1, "INTEGER"), payload("FRAGMENT_NUMBER", 2, 3, "INTEGER"),
                        payload("LAST_FRAGMENT_SIZE", 4, 5, "INTEGER")),
                frame("DATA_FRAGMENT_PACKAGE", payload("INDEX", 0, 1, "INTEGER"), payload("PACKET", 2, 9, "BYTE_ARRAY"),
                        payload("CRC", 10, 13, "LONG")))
            + "}";

    /**
     * Twenty ff bytes, queued after the data fragments as the closing reply of a transfer.
     */
    private static final String END_FRAME = "ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff";

    /** The frames the computer answers each command with. */
    private final Map<ConfigCommandIdentifier, Deque<String>> replies = new HashMap<>();
    private BC100 computer;
    private SdkGenericDevice device;

    @Before
    public void computerWithItsProtocol() {
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), false);
        SdkDeviceManager.currentDeviceType = SdkDeviceType.BC100;
        computer = new BC100(SdkDeviceType.BC100);
        ConfigDevice config = new ConfigDevice();
        ConfigParser.parseProtocolConfig(new JsonReader(new StringReader(PROTOCOL)), new IConfigParserListener() {
            @Override public void onParseSuccess(HashMap<ConfigCommandIdentifier, ConfigCommand> commands) {
                config.setProtocolCommands(commands);
            }

            @Override public void onParseError(SdkError error, String msg) {
                throw new AssertionError(msg);
            }
        });
        computer.setConfigDevice(config);
        computer.setCustomBusinessCommandManager(new IEBusinessCommandManager() {
            @Override
            public void send(ConfigCommand command, SdkGenericDevice target, IBusinessCommandListener listener, HashMap<String, Object> values, boolean withReply) {
                // A command with nothing queued gets no reply at all. Queues are drained, so once
                // one read has used up the transfer, a later send of the same command gets no
                // frames from this fake.
                Deque<String> frames = replies.getOrDefault(command.getIdentifier(), new ArrayDeque<>());
                while (!frames.isEmpty()) {
                    listener.onFinished(frames.poll());
                }
            }
        });
        device = new SdkGenericDevice(computer);
        device.setPhysicalDeviceDescription(new SdkPhysicalDevice(SdkDeviceType.BC100, "BC100", "00:11:22:33:44:55", ConnectivityType.BLE));
    }

    @After
    public void forget() {
        ResponseFrame.resetResponseFrame();
        SdkDeviceManager.currentDeviceType = null;
    }

    /**
     * Same 20-byte hex builder as the watch test's bytes helper, with 00 padding.
     */
    private static String frame(int... values) {
        StringBuilder frame = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            frame.append(i == 0 ? "" : " ").append(String.format("%02x", i < values.length ? values[i] : 0));
        }
        return frame.toString();
    }

    /** Data fragment number index carrying 8 bytes of the text from offset 8 * (index - 1), padded with zeros. */
    private static String dataFragment(int index, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        int[] values = new int[10];
        // The index goes in byte 1, the low byte of the two-byte left-to-right INDEX field, so
        // byte 0 stays 0 for indexes under 256.
        values[1] = index;
        // Copies at most 8 bytes and stops at the end of the text. For the 19-character text,
        // fragment 3 holds offsets 16 to 18 (three bytes), and fragment 4 holds none.
        for (int i = 0; i < 8 && 8 * (index - 1) + i < bytes.length; i++) {
            values[2 + i] = bytes[8 * (index - 1) + i];
        }
        return frame(values);
    }

    /**
     * Queues the request reply 3, 0, 2 as command id, configuration and status, then the transfer.
     * The start fragment puts fragmentCount in byte 3 and lastFragmentSize in byte 5, the low
     * bytes of their two-byte fields, followed by the data fragments in the given order and
     * END_FRAME.
     */
    private void deviceInfoTransfer(String text, int fragmentCount, int lastFragmentSize, int... order) {
        replies.put(ConfigCommandIdentifier.REQUEST_DATA_COMMAND, new ArrayDeque<>(Arrays.asList(frame(3, 0, 2))));
        Deque<String> fragments = new ArrayDeque<>();
        fragments.add(frame(0, 0, 0, fragmentCount, 0, lastFragmentSize));
        for (int index : order) {
            fragments.add(dataFragment(index, text));
        }
        fragments.add(END_FRAME);
        replies.put(ConfigCommandIdentifier.SEND_DATA_ACTION, fragments);
    }

    /** Pairing reads the serial number and firmware from the device info, rebuilt from fragments sent out of order. */
    @Test
    public void deviceInfoIsRebuiltFromItsFragments() {
        // 19 characters in 8-byte fragments make three counted fragments, the last holding 3
        // bytes. The order 2, 4, 1, 3 also sends index 4, which carries no text.
        deviceInfoTransfer("S:0123456789 F:1.07", 3, 3, 2, 4, 1, 3);

        // The test expects the serial number to be the text between S: and the space, and the
        // firmware to be the text after F:.
        assertEquals("0123456789", computer.getSerialNumber(device).timeout(5, TimeUnit.SECONDS).blockingGet());
        assertEquals("1.07", computer.getFirmwareVersion(device).timeout(5, TimeUnit.SECONDS).blockingGet());
    }

    @Test
    public void aMissingFragmentFailsTheTransfer() {
        // Same transfer without fragment 2. The test expects the read to fail with the
        // end-fragment error rather than return text with a gap.
        deviceInfoTransfer("S:0123456789 F:1.07", 3, 3, 1, 3, 4);

        // assertNotComplete fails the test if the single succeeded, and the cast assumes the error
        // is a CustomException.
        CustomException error = (CustomException) computer.getSerialNumber(device).test().awaitDone(5, TimeUnit.SECONDS)
                .assertNotComplete().errors().get(0);
        assertEquals(SdkError.SDKERROR_END_FRAGMENT_NOT_FOUND, error.getErrorType());
    }
}
