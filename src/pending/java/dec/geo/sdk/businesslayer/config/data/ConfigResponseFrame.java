package dec.geo.sdk.businesslayer.config.data;

import java.util.HashMap;

import unnamed.Exposed;
import unnamed.FieldKey;

/**
 * One frame of a config response; fields are filled by key through FieldKey, so renaming a key
 * breaks the mapping.
 */
public class ConfigResponseFrame {
    @FieldKey("frameID")
    @Exposed
    Integer frameID;
    @FieldKey("frameIDName")
    @Exposed
    ConfigResponseFrameIdentifier frameIDName;
    @FieldKey("numberOfDataSets")
    @Exposed
    Integer numberOfDataSets;


    @FieldKey("ResponsePayloads")
    @Exposed
    HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> hmResponsePayloads=null;

    public ConfigResponseFrameIdentifier getFrameIDName() {
        return frameIDName;
    }

    public Integer getFrameId() {return frameID;}

    public HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> getHmResponsePayloads() {
        return hmResponsePayloads;
    }

    public Integer getNumberOfDataSets() {return numberOfDataSets;}

    /**
     * Stores the given map itself, so later changes to it show through this frame.
     */
    public void setHmResponsePayloads(HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> hmResponsePayloads) {
        this.hmResponsePayloads = hmResponsePayloads;
    }
}
