/*
 * Gson-mapped description of one field inside a response frame. It stores which payload the field
 * is, the byte span it covers, a type tag, a value string and the read direction. Values are
 * stored exactly as parsed: nothing here checks that startByte comes before endByte or that the
 * type is recognised.
 */
package dec.geo.sdk.utils.frameParser;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadReadDirection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// one class represents a payload
// and values from a payload
// like { identifier, type, startByte, endByte ... }
public class ResponsePayload {
    /**
     * The JSON key is "responseIdentifier", not "identifier" as on frame and command entries;
     * renaming either side breaks the mapping.
     */
    @SerializedName("responseIdentifier")
    @Expose
    private ConfigPayloadIdentifier identifier;
    /**
     * The start and end offsets are plain ints, and a missing key gives 0.
     */
    @SerializedName("startByte")
    @Expose
    private int startByte;
    @SerializedName("endByte")
    @Expose
    private int endByte;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * Null when the JSON does not specify a read direction.
     */
    @SerializedName("readDirection")
    @Expose
    private ConfigPayloadReadDirection readDirection;

    public int getEndByte() {
        return endByte;
    }

    public ConfigPayloadIdentifier getIdentifier() {
        return identifier;
    }

    public ConfigPayloadReadDirection getReadDirection() {
        return readDirection;
    }

    public int getStartByte() {
        return startByte;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setEndByte(int endByte) {
        this.endByte = endByte;
    }

    public void setIdentifier(ConfigPayloadIdentifier identifier) {
        this.identifier = identifier;
    }

    public void setReadDirection(ConfigPayloadReadDirection readDirection) {
        this.readDirection = readDirection;
    }

    public void setStartByte(int startByte) {
        this.startByte = startByte;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
