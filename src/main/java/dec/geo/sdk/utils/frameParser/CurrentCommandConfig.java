/*
 * Gson-mapped root of the command configuration JSON, whose "Commands" array becomes a list of
 * OneCommandConfig that is searched by identifier.
 */
package dec.geo.sdk.utils.frameParser;

import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentCommandConfig {
    @SerializedName("Commands")
    @Expose
    private List<OneCommandConfig> oneCommandConfigs;

    /**
     * Scans linearly and returns the first entry whose identifier equals the argument, or null if
     * none match. It throws if the list was never set, for example when the JSON has no "Commands"
     * key.
     */
    public OneCommandConfig getOneCommandConfigByID(ConfigCommandIdentifier cmdIdentifier){
        for ( OneCommandConfig oneCmdConfig : oneCommandConfigs ) {
            if (oneCmdConfig.getCmdIdentifier().equals(cmdIdentifier))
                return oneCmdConfig;
        }
        return null;
    }

    public List<OneCommandConfig> getOneCommandConfigs() {
        return oneCommandConfigs;
    }

    public void setOneCommandConfigs(List<OneCommandConfig> oneCommandConfigs) {
        this.oneCommandConfigs = oneCommandConfigs;
    }
}
