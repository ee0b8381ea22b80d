package dec.geo.sdk.businesslayer.config.data;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * One command entry of a device protocol configuration, filled from serialized data by the names
 * given in the SerializedName annotations. Only identifier, request and response have setters, so
 * nextCommand and retryCommand come only from that data.
 */
public class ConfigCommand {


    @SerializedName("identifier")
    @Expose
    private ConfigCommandIdentifier identifier;

    @SerializedName("next_command")
    @Expose
    private ConfigCommandIdentifier nextCommand;

    @SerializedName("request")
    @Expose
    private ConfigCommandRequest request;

    @SerializedName("response")
    @Expose
    private ConfigCommandResponse response;

    @SerializedName("retry_command")
    @Expose
    private ConfigCommandIdentifier retryCommand;


    /**
     * Search and return retry command for current command
     * @param dev SdkGenericDevice
     * @return ConfigCommand
     */
    public ConfigCommand getRetryCommand(SdkGenericDevice dev) {
        // Looks the retry identifier up in the device's command map, so the result is null when no
        // retry command is set or it is not in the map.
        return dev.bDevice.getConfigDevice().getProtocolCommandById(getRetryCommandId());
    }


    @Override
    public String toString() {
        // identifier.name() throws when identifier is null, while null request and response print
        // as "null".
        return "ConfigCommand{" +
                "identifier=" + identifier.name() +
                ", request=" + request +
                ", response=" + response +
                '}';
    }

    public ConfigCommandIdentifier getIdentifier() {
        return identifier;
    }

    public ConfigCommandIdentifier getNextCommand() {
        return nextCommand;
    }

    public ConfigCommandRequest getRequest() {
        return request;
    }

    public ConfigCommandResponse getResponse() {
        return response;
    }

    /**
     * Returns the identifier only; getRetryCommand resolves it to the command itself.
     */
    public ConfigCommandIdentifier getRetryCommandId() {
        return retryCommand;
    }

    public void setIdentifier(ConfigCommandIdentifier identifier) {
        this.identifier = identifier;
    }

    public void setRequest(ConfigCommandRequest request) {
        this.request = request;
    }

    public void setResponse(ConfigCommandResponse response) {
        this.response = response;
    }
}
