/*
 * Top-level configuration of one device: its connectivity type, its name, its protocol list and a
 * map from each command identifier to its ConfigCommand. The map has no SerializedName or Expose
 * annotation, is filled through setProtocolCommands and starts null. getProtocolCommandById, which
 * ConfigCommand.getRetryCommand calls, depends on that map having been set first.
 */
package dec.geo.sdk.businesslayer.config.data;

import dec.geo.sdk.hardwarelayer.ConnectivityType;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ConfigDevice {

    @SerializedName("connectivityType")
    @Expose
    private ConnectivityType connectivityType;

    @SerializedName("deviceName")
    @Expose
    private String deviceName;

    /**
     * Has no Expose annotation, unlike the other configured fields, and is set through
     * setProtocols.
     */
    @SerializedName("protocols")
    private List<ConfigProtocol> lProtocols;

    private HashMap<ConfigCommandIdentifier, ConfigCommand> htProtocolCommands = null;


    /**
     * Get appropriate protocol command from HashMap by identifier
     * @param identifier ConfigCommandIdentifier
     * @return ConfigCommand
     */

    public ConfigCommand getProtocolCommandById(ConfigCommandIdentifier identifier){
        // Throws NullPointerException if the map was never set. It returns null when no command is
        // mapped to the identifier, which includes a null identifier unless the map holds a null
        // key.
        return htProtocolCommands.get(identifier);
    }


    /**
     * GETTERS & SETTERS
     */

    public ConnectivityType getConnectivityType() {
        return connectivityType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public List<ConfigProtocol> getDeviceProtocols() {
        return lProtocols;
    }

    public HashMap<ConfigCommandIdentifier, ConfigCommand> getProtocolCommands() {
        return htProtocolCommands;
    }

    public void setConnectivityType(ConnectivityType connectivityType) {
        this.connectivityType = connectivityType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProtocolCommands(HashMap<ConfigCommandIdentifier, ConfigCommand> htProtocolCommands) {
        this.htProtocolCommands = htProtocolCommands;
    }

    public void setProtocols(List<ConfigProtocol> lProtocols) {
        this.lProtocols = lProtocols;
    }
}
