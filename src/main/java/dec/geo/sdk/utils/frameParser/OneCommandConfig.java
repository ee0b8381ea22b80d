/*
 * Gson-mapped entry for one command in the configuration JSON, matched by its identifier. Importer
 * looks entries up through cmdIdentifier and sorts the frame list by index. It reads
 * delayBetweenFrames to decide whether each frame is held back by its own timeToRespond before it
 * is emitted.
 */
package dec.geo.sdk.utils.frameParser;

import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// one class represents an ensemble of configFrames
// for one command, with the list of its response frames
public class OneCommandConfig {
    @SerializedName("identifier")
    @Expose
    private ConfigCommandIdentifier cmdIdentifier;
    /**
     * Null when the JSON has no "frames" key; Importer then returns an empty frame map for this
     * command.
     */
    @SerializedName("frames")
    @Expose
    private List<ResponseFrameConfig> lResponseFrames;
    /**
     * A missing key leaves it false, and frames are then emitted without any per-frame delay.
     */
    @SerializedName("delayBetweenFrames")
    @Expose
    private boolean delayBetweenFrames;
    @SerializedName("multipleResponseFrame")
    @Expose
    private boolean multipleResponseFrame;

    public ConfigCommandIdentifier getCmdIdentifier() {
        return cmdIdentifier;
    }

    public List<ResponseFrameConfig> getlResponseFramesConfig() {
        return lResponseFrames;
    }

    public boolean isDelayBetweenFrames() {
        return delayBetweenFrames;
    }

    public boolean isMultipleResponseFrame() {
        return multipleResponseFrame;
    }

    public void setCmdIdentifier(ConfigCommandIdentifier cmdIdentifier) {
        this.cmdIdentifier = cmdIdentifier;
    }

    public void setDelayBetweenFrames(boolean delayBetweenFrames) {
        this.delayBetweenFrames = delayBetweenFrames;
    }

    public void setMultipleResponseFrame(boolean multipleResponseFrame) {
        this.multipleResponseFrame = multipleResponseFrame;
    }

    public void setlResponseFrames(List<ResponseFrameConfig> listResponseFrameConfig) {
        this.lResponseFrames = listResponseFrameConfig;
    }
}
