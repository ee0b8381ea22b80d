package dec.geo.sdk.businesslayer.config.data;

import java.util.HashMap;

import unnamed.FieldName;
import unnamed.Exposed;

/**
 * Describes how the device's reply to a command is read, framed, timed out and decoded.
 */
public class ConfigCommandResponse {



    @FieldName("characteristic")
    @Exposed
    private String characteristic;

    @FieldName("descriptor")
    @Exposed
    private String descriptor;

    @FieldName("frameIDName")
    @Exposed
    String frameIDName;

    @FieldName("ignore_init_errors")
    @Exposed
    private boolean ignoreInitErrors;

    @FieldName("lastFrameResponseOnly")
    @Exposed
    boolean lastFrameResponseOnly;

    @FieldName("multipleResponseFrame")
    @Exposed
    boolean multipleResponseFrame;

    @FieldName("service")
    @Exposed
    private String service;

    @FieldName("stopIfTimeout")
    @Exposed
    private boolean stopIfTimeout;

    /**
     * Boxed, so it is null when the configuration gives no timeout; unboxing it to long without a
     * check throws.
     */
    @FieldName("timeout")
    @Exposed
    Long timeout;

    @FieldName("timeoutIsComplete")
    @Exposed
    private boolean timeoutIsComplete;

    @FieldName("waitForResponse")
    @Exposed
    boolean waitForResponse;

    @FieldName("endFrame")
    @Exposed
    String endFrame = null;

    @FieldName("deviceIsBusyFrame")
    @Exposed
    String deviceIsBusyFrame = null;

    @FieldName("emptyMeasure")
    @Exposed
    String emptyMeasure = null;

    /**
     * Defaults to 0 rather than null when the configuration gives no size.
     */
    @FieldName("dataFrameMaxSize")
    @Exposed
    Integer dataFrameMaxSize = 0;

    /**
     * Both payload and frame maps stay null unless configuration data supplies them.
     */
    @FieldName("ResponsePayloads")
    @Exposed
    HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> htResponsePayloads = null;

    @FieldName("ResponseFrames")
    @Exposed
    HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = null;



    /**
     * Returns the primitive field boxed, so the result is never null.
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
     * Returns "-------" when no empty-measure text is configured, so callers never get null here.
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

    /**
     * May return null; see the field.
     */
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
