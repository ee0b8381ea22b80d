/*
 * Describes how the reply to a configured command is read. It holds the service, characteristic
 * and descriptor to listen on, how long to wait and how a timeout counts, which frames mark the
 * end or a busy device, and how payload fields and named frames are decoded through two maps keyed
 * by identifier. Gson fills every field from data, and setters exist only for the frame name, the
 * frame map and the wait and timeout flags.
 */
package dec.geo.sdk.businesslayer.config.data;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ConfigCommandResponse {



    @SerializedName("characteristic")
    @Expose
    private String characteristic;

    @SerializedName("descriptor")
    @Expose
    private String descriptor;

    @SerializedName("frameIDName")
    @Expose
    String frameIDName;

    @SerializedName("ignore_init_errors")
    @Expose
    private boolean ignoreInitErrors;

    @SerializedName("lastFrameResponseOnly")
    @Expose
    boolean lastFrameResponseOnly;

    @SerializedName("multipleResponseFrame")
    @Expose
    boolean multipleResponseFrame;

    @SerializedName("service")
    @Expose
    private String service;

    @SerializedName("stopIfTimeout")
    @Expose
    private boolean stopIfTimeout;

    /**
     * This field is boxed, so it is null when the data gives no timeout, and getTimeout passes
     * that null on. Unboxing it into a long without a check would throw.
     */
    @SerializedName("timeout")
    @Expose
    Long timeout;

    @SerializedName("timeoutIsComplete")
    @Expose
    private boolean timeoutIsComplete;

    @SerializedName("waitForResponse")
    @Expose
    boolean waitForResponse;

    @SerializedName("endFrame")
    @Expose
    String endFrame = null;

    @SerializedName("deviceIsBusyFrame")
    @Expose
    String deviceIsBusyFrame = null;

    @SerializedName("emptyMeasure")
    @Expose
    String emptyMeasure = null;

    /**
     * Starts at 0. Gson keeps that value when the data has no dataFrameMaxSize entry, because the
     * class has an implicit no-argument constructor that runs this initializer.
     */
    @SerializedName("dataFrameMaxSize")
    @Expose
    Integer dataFrameMaxSize = 0;

    @SerializedName("ResponsePayloads")
    @Expose
    HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> htResponsePayloads = null;

    @SerializedName("ResponseFrames")
    @Expose
    HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = null;



    /**
     * Returns the primitive boxed as Boolean, so unlike the boxed fields it is never null. When
     * the data leaves the flag out, the result is false.
     */
    public Boolean getMultipleResponseFrame() {
        return multipleResponseFrame;
    }

    public Boolean getWaitForResponse() {
        return waitForResponse;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> getConfigResponsePayloads() {
        return htResponsePayloads;
    }

    public Integer getDataFrameMaxSize() {
        return dataFrameMaxSize;
    }

    public String getDescriptor() {
        return descriptor;
    }

    /**
     * Falls back to a fixed seven-dash text when no emptyMeasure was configured, so this getter
     * never returns null. An empty string from the data is returned as it is.
     */
    public String getEmptyMeasure() {
        if (emptyMeasure != null)
            return emptyMeasure;
        else
            return "-------";
    }

    public String getEndFrame() {
        return endFrame;
    }

    public String getFrameIDName() {
        return frameIDName;
    }

    public HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> getHmResponseFrames() {
        return hmResponseFrames;
    }

    public String getService() {
        return service;
    }

    public Long getTimeout() {
        return timeout;
    }

    public boolean isIgnoreInitErrors() {
        return ignoreInitErrors;
    }

    public boolean isLastFrameResponseOnly() {
        return lastFrameResponseOnly;
    }

    public boolean isStopIfTimeout() {
        return stopIfTimeout;
    }

    public boolean isTimeoutIsComplete() {
        return timeoutIsComplete;
    }

    /* Set property */

    public void setFrameIDName(String frameIDName) {
        this.frameIDName = frameIDName;
    }

    public void setHmResponseFrames(HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames) {
        this.hmResponseFrames = hmResponseFrames;
    }

    public void setIgnoreInitErrors(boolean ignoreInitErrors) {
        this.ignoreInitErrors = ignoreInitErrors;
    }

    public void setStopIfTimeout(boolean stopIfTimeout) {
        this.stopIfTimeout = stopIfTimeout;
    }

    public void setTimeoutIsComplete(boolean timeoutIsComplete) {
        this.timeoutIsComplete = timeoutIsComplete;
    }

    public void setWaitForResponse(boolean waitForResponse) {
        this.waitForResponse = waitForResponse;
    }
}
