/*
 * Loads and caches device configurations, then attaches the protocol command table that fits a
 * device's firmware. buildConfigDevice parses a device's config once per device type;
 * setDeviceProtocolConfig then takes that config and a firmware version, chooses one listed
 * protocol, parses its file and stores the commands on the config before notifying the listener.
 * Frame and payload validation is passed straight to BusinessDataValidator. The instance is a
 * lazily created singleton that destroy discards.
 */
package dec.geo.sdk.businesslayer.config;

import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandResponse;
import dec.geo.sdk.businesslayer.config.data.ConfigDevice;
import dec.geo.sdk.businesslayer.config.data.ConfigProtocol;
import dec.geo.sdk.businesslayer.config.data.IConfigListener;
import dec.geo.sdk.businesslayer.config.data.IConfigParserListener;
import dec.geo.sdk.businesslayer.config.validator.BusinessDataValidator;
import dec.geo.sdk.businesslayer.config.validator.IBusinessDataValidatorListener;
import dec.geo.sdk.businesslayer.config.validator.IBusinessResponseFrameValidatorListener;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;
import java.util.List;

import com.google.gson.stream.JsonReader;

public class ConfigManager {

    private static final String TAG = ConfigManager.class.getSimpleName();
    private static ConfigManager mInstance;
    /**
     * Cache of parsed device configs keyed by device type; only successful parses are stored.
     */
    private HashMap<SdkDeviceType, ConfigDevice> htConfigDevices = new HashMap<>();

    public static ConfigManager getInstance() {

        if (mInstance == null) {
            mInstance = new ConfigManager();
        }

        return mInstance;
    }

    private ConfigManager() {

    }

    public ConfigDevice buildConfigDevice(SdkDeviceType deviceIdentifier) {

        ConfigDevice configDevice = null;

        if (htConfigDevices.containsKey(deviceIdentifier)) {
            SdkLog.d(TAG, "SetConfigDevice, deviceconfig already existing");
            configDevice = htConfigDevices.get(deviceIdentifier);
        } else {
            SdkLog.d(TAG, "SetConfigDevice, deviceconfig not existing, parsing");
            // A null result is not cached, so a later call with the same type parses the file
            // again.
            configDevice = ConfigParser.parseDeviceConfig(deviceIdentifier);
            if (configDevice != null) {
                SdkLog.d(TAG, "SetConfigDevice, parse successfull, save in list of configs");
                htConfigDevices.put(deviceIdentifier, configDevice);
            }
        }

        return configDevice;
    }

    public void setDeviceProtocolConfig(Integer firmwareVersion, final ConfigDevice configDevice, final IConfigListener parserListener) {

        if (firmwareVersion == null || configDevice == null) {
            parserListener.onParseError(SdkError.SDKERROR_CONFIG_PARSER, "Null params found for " + TAG + "#setDeviceProtocolConfigmethod");
            return;
        }

        // here we find the best corresponding protocol available to the firmware
        int protocolIndex = 0;
        // The loop keeps the protocol with the highest minimum firmware version that is still at
        // or below the device firmware, and only minimums above zero count. Example: minimums 10,
        // 20, 30 with firmware 25 pick index 1 (minimum 20); firmware 5 matches none, so index 0
        // stays chosen.
        Integer bestCompatibleFwVer = 0;
        List<ConfigProtocol> minFw = configDevice.getDeviceProtocols();

        for (int i = 0; i < minFw.size(); i++) {
            Integer currentFwVer;
            currentFwVer = minFw.get(i).getMinFirmwareVersion();
            if (firmwareVersion >= currentFwVer && currentFwVer > bestCompatibleFwVer) {
                bestCompatibleFwVer = currentFwVer;
                protocolIndex = i;
            }
        }

        // The device config must list at least one protocol, because index 0 is read even when no
        // protocol matched.
        String jsonTmp = minFw.get(protocolIndex).getJSONProtocolFile();
        // Protocol files are read as class-loader resources, unlike device configs, which come
        // from the Android assets.
        JsonReader jsonProtocol = ConfigParser.loadJSONS(this.getClass().getClassLoader().getResourceAsStream(jsonTmp), jsonTmp);
        ConfigParser.parseProtocolConfig(jsonProtocol, new IConfigParserListener() {

            @Override
            public void onParseSuccess(HashMap<ConfigCommandIdentifier, ConfigCommand> protocolCommands) {
                // The commands are stored on the passed config, which is the cached instance when
                // it came from buildConfigDevice, before the listener hears of success, so the
                // listener can read them at once.
                configDevice.setProtocolCommands(protocolCommands);
                if (parserListener != null)
                    parserListener.onParseSuccess();
            }

            @Override
            public void onParseError(SdkError error, String msg) {
                if (parserListener != null)
                    parserListener.onParseError(error, msg);
            }
        });
    }

    /**
     * Use the overload taking an IBusinessResponseFrameValidatorListener instead
     */
    @Deprecated
    public void validateDataFrame(String frame, ConfigCommandResponse configCommandResponse, IBusinessDataValidatorListener validatorListener) {
        BusinessDataValidator.validateFrame(frame, configCommandResponse, validatorListener);
    }

    public void validatePayloads(IBusinessDataValidatorListener validatorListener) {
        BusinessDataValidator.validatePayloads(validatorListener);
    }

    public void validateDataFrame(String frame, ConfigCommandResponse configCommandResponse, IBusinessResponseFrameValidatorListener validatorListener) {
        BusinessDataValidator.validateFrame(frame, configCommandResponse, validatorListener);
    }

    public void destroy() {
        // Only the static reference is cleared; the next getInstance builds a new manager with an
        // empty cache, while callers holding the old one keep using it.
        mInstance = null;
    }

}
