/*
 * Turns JSON configuration into objects with Gson. parseDeviceConfig opens a device type's file
 * from the Android assets, wraps it through loadJSONS and deserializes a ConfigDevice, returning
 * null after logging on any failure. parseProtocolConfig deserializes a protocol file into a map
 * from command identifier to command and reports through the listener instead of returning a
 * value.
 */
package dec.geo.sdk.businesslayer.config;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigDevice;
import dec.geo.sdk.businesslayer.config.data.IConfigParserListener;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import unnamed.SdkConfig;

public class ConfigParser {
    private static final String TAG = ConfigParser.class.getSimpleName();

    /**
     * Returns null, after logging, when the stream or path is missing or the path is empty; the
     * path serves only that check and the log messages.
     */
    public static JsonReader loadJSONS(InputStream streamJson, String path) {

        JsonReader jsonReader = null;

        try {

            if (streamJson != null && path != null && !path.isEmpty()) {
                // The charset is given by name, so this constructor can throw
                // UnsupportedEncodingException, which the IOException catch handles.
                jsonReader = new JsonReader(new InputStreamReader(streamJson, "UTF-8"));
            } else {
                SdkLog.e(TAG, "check the params you passed to the ConfigParser#loadJSON method - path : " + path);
            }

        } catch (IOException ex) {
            SdkLog.e(TAG, "could not open file and convert it to string... - path : " + path + "error : " + ex.getMessage());
            ex.printStackTrace();
        }

        return jsonReader;
    }

    public static ConfigDevice parseDeviceConfig(SdkDeviceType deviceIdentifier) {
        if (deviceIdentifier == null) {
            SdkLog.e(TAG, "could not parse Device configuration. provided device identifier is null");
            return null;
        }

        // The device type's getFile value is the asset path opened below.
        String path = deviceIdentifier.getFile();

        if (path == null) {
            SdkLog.e(TAG, "could not parse Device configuration. provided device protocol path is null");
            return null;
        }

        InputStream streamJson = null;
        try {
            // If opening fails, streamJson stays null, loadJSONS returns null, and the method ends
            // at the null check below.
            streamJson = SdkConfig.getContext().getAssets().open(path);
        } catch (IOException ex) {
            SdkLog.e(TAG, "could not open file and convert it to string... - path : " + path + "error : " + ex);
        }

        JsonReader jsonReader = loadJSONS(streamJson, path);

        if (jsonReader == null) {
            SdkLog.e(TAG, "JSON config file could not be read correctly. Hint : maybe have a look at the ConfigParser.loadJson() method.");
            return null;
        }

        ConfigDevice configDevice = null;
        Gson gson = new Gson();
        // Deserialize from json
        try {
            // Syntax errors and any other exception from Gson are logged and turned into a null
            // return.
            configDevice = gson.fromJson(jsonReader, ConfigDevice.class);
            SdkLog.d(TAG, "Successful parsing of a ConfigDevice !");
            return configDevice;
        } catch (JsonSyntaxException j) {
            SdkLog.e(TAG, "parsing failed for a ConfigDevice. Malformed json string : json is not a valid representation for an object of the expected type ", j);
        } catch (Exception e) {
            SdkLog.e(TAG, "parsing failed for a ConfigDevice, for some reason...", e);
        }

        return null;
    }

    public static void parseProtocolConfig(JsonReader jsonReader, IConfigParserListener parserListener) {
        SdkLog.d(TAG, "JSON = " + jsonReader.toString());
        HashMap<ConfigCommandIdentifier, ConfigCommand> hmProtocolCommands = null;
        Gson gson = new Gson();

        // Deserialize from json
        try {
            // The anonymous TypeToken subclass keeps the generic key and value types, which Gson
            // needs to build ConfigCommandIdentifier keys and ConfigCommand values and which
            // HashMap.class alone would lose to erasure.
            Type t = new TypeToken<HashMap<ConfigCommandIdentifier, ConfigCommand>>() {}.getType();
            hmProtocolCommands = gson.fromJson(jsonReader, t);

        } catch (JsonSyntaxException j) {
            parserListener.onParseError(SdkError.SDKERROR_CONFIG_PARSER, "parsing failed for ProtocolFile. ");
            j.printStackTrace();
            SdkLog.e(TAG, "parsing failed : ", j);
        } catch (Exception e) {
            parserListener.onParseError(SdkError.SDKERROR_CONFIG_PARSER, "parsing failed for a ConfigDevice some some reason...");
            SdkLog.e(TAG, "parsing failed : ", e);
        }

        // A null or empty map fires no callback at all; after an exception the error callback has
        // already run, and the map is still null, so this branch is skipped.
        if (hmProtocolCommands != null && !hmProtocolCommands.isEmpty()) {
            parserListener.onParseSuccess(hmProtocolCommands);
        }
    }

}
