/*
 * Gson-mapped description of one response frame: its position, timing, marker strings and the
 * payload fields it carries. Importer sorts frames by index and, when the command asks for it,
 * delays each one by timeToRespond. The whole object is passed to BytesStringUtils.buildFrameByID
 * to produce the frame string.
 */
package dec.geo.sdk.utils.frameParser;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// one class represents a frame (ResponseFrame), meaning implicitly
// there are either one or many dataFrames (depends on dataFrame size)
public class ResponseFrameConfig {
    @SerializedName("identifier")
    @Expose
    private String identifier;
    /**
     * Has no SerializedName, so Gson fills it only from a JSON key spelled exactly
     * frameIdentifier. Otherwise it stays null unless setFrameIdentifier is called.
     */
    private ConfigResponseFrameIdentifier frameIdentifier;
    /**
     * Used as the key in Importer's sorted map, so duplicate indexes within one command overwrite
     * each other there.
     */
    @SerializedName("index")
    @Expose
    private int index;
    /**
     * Taken as milliseconds by Importer's delay step, which applies it only when the command
     * enables delayBetweenFrames. A missing key gives 0.
     */
    @SerializedName("timeToRespond")
    @Expose
    private int timeToRespond;
    @SerializedName("waitForResponse")
    @Expose
    private boolean waitForResponse;
    @SerializedName("startingBytes")
    @Expose
    private String startingBytes;
    @SerializedName("endFrame")
    @Expose
    private String endFrame;
    @SerializedName("deviceIsBusyFrame")
    @Expose
    private String deviceIsBusyFrame;
    @SerializedName("emptyMeasure")
    @Expose
    private String emptyMeasure;
    @SerializedName("dataFrameMaxSize")
    @Expose
    private int dataFrameMaxSize;
    /**
     * The JSON key starts with a capital R, unlike the other keys here. It lacks Expose, which
     * would matter only for a Gson built to require that annotation.
     */
    @SerializedName("ResponsePayloads")
    private List<ResponsePayload> lResponsePayloads;

    public int getDataFrameMaxSize() {
        return dataFrameMaxSize;
    }

    public String getDeviceIsBusyFrame() {
        return deviceIsBusyFrame;
    }

    public String getEmptyMeasure() {
        return emptyMeasure;
    }

    public String getEndFrame() {
        return endFrame;
    }

    public ConfigResponseFrameIdentifier getFrameIdentifier() {
        return frameIdentifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getIndex() {
        return index;
    }

    public String getStartingBytes() {
        return startingBytes;
    }

    public int getTimeToRespond() {
        return timeToRespond;
    }

    public List<ResponsePayload> getlResponsePayloads() {
        return lResponsePayloads;
    }

    public boolean isWaitForResponse() {
        return waitForResponse;
    }

    public void setDataFrameMaxSize(int dataFrameMaxSize) {
        this.dataFrameMaxSize = dataFrameMaxSize;
    }

    public void setDeviceIsBusyFrame(String deviceIsBusyFrame) {
        this.deviceIsBusyFrame = deviceIsBusyFrame;
    }

    public void setEmptyMeasure(String emptyMeasure) {
        this.emptyMeasure = emptyMeasure;
    }

    public void setEndFrame(String endFrame) {
        this.endFrame = endFrame;
    }

    public void setFrameIdentifier(ConfigResponseFrameIdentifier frameIdentifier) {
        this.frameIdentifier = frameIdentifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStartingBytes(String startingBytes) {
        this.startingBytes = startingBytes;
    }

    public void setTimeToRespond(int timeToRespond) {
        this.timeToRespond = timeToRespond;
    }

    public void setWaitForResponse(boolean waitForResponse) {
        this.waitForResponse = waitForResponse;
    }

    public void setlResponsePayloads(List<ResponsePayload> lResponsePayloads) {
        this.lResponsePayloads = lResponsePayloads;
    }
}
