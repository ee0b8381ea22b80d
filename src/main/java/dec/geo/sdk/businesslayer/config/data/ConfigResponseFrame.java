/*
 * Holds one frame of a config response as filled in by Gson: an integer frame id, its named
 * identifier, a count of data sets, and the response payloads keyed by payload identifier.
 */
package dec.geo.sdk.businesslayer.config.data;

import java.util.HashMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One frame of a config response; fields are filled by key through SerializedName, so renaming a key
 * breaks the mapping.
 */
public class ConfigResponseFrame {
    @SerializedName("frameID")
    @Expose
    Integer frameID;
    @SerializedName("frameIDName")
    @Expose
    ConfigResponseFrameIdentifier frameIDName;
    @SerializedName("numberOfDataSets")
    @Expose
    Integer numberOfDataSets;


    /**
     * This JSON key is capitalized, unlike the others, and the map stays null when the key is
     * absent, so callers of getHmResponsePayloads must handle null.
     */
    @SerializedName("ResponsePayloads")
    @Expose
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
     * Replaces the map reference outright rather than merging entries.
     */
    public void setHmResponsePayloads(HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> hmResponsePayloads) {
        this.hmResponsePayloads = hmResponsePayloads;
    }
}
