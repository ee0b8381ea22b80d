/*
 * Holds one protocol entry mapped by Gson. The keys JSONProtocolFile, minFirmwareVersion and
 * protocolVersion fill the three annotated fields, and the unannotated flag maps by its field
 * name, isAlreadyParsed. Plain setters and chainable with* methods both write the same fields.
 */
package dec.geo.sdk.businesslayer.config.data;

import com.google.gson.annotations.SerializedName;

public class ConfigProtocol {

    /**
     * This is a boxed Boolean, so it stays null until it is set or read from JSON, and unboxing a
     * null value throws NullPointerException.
     */
    private Boolean isAlreadyParsed;

    @SerializedName("JSONProtocolFile")
    private String jSONProtocolFile;

    @SerializedName("minFirmwareVersion")
    private Integer minFirmwareVersion;

    @SerializedName("protocolVersion")
    private Integer protocolVersion;

    public Boolean getAlreadyParsed() {
        return isAlreadyParsed;
    }

    public String getJSONProtocolFile() {
        return jSONProtocolFile;
    }

    public Integer getMinFirmwareVersion() {
        return minFirmwareVersion;
    }

    public Integer getProtocolVersion() {
        return protocolVersion;
    }

    public void setAlreadyParsed(Boolean isAlreadyParsed) {
        this.isAlreadyParsed = isAlreadyParsed;
    }

    public void setJSONProtocolFile(String jSONProtocolFile) {
        this.jSONProtocolFile = jSONProtocolFile;
    }

    public void setMinFirmwareVersion(Integer minFirmwareVersion) {
        this.minFirmwareVersion = minFirmwareVersion;
    }

    public void setProtocolVersion(Integer protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    /**
     * Each with* method writes its field and returns this same instance, allowing chained calls.
     * The parsed flag has no with* form and must go through setAlreadyParsed.
     */
    public ConfigProtocol withJSONProtocolFile(String jSONProtocolFile) {
        this.jSONProtocolFile = jSONProtocolFile;
        return this;
    }

    public ConfigProtocol withMinFirmwareVersion(Integer minFirmwareVersion) {
        this.minFirmwareVersion = minFirmwareVersion;
        return this;
    }

    public ConfigProtocol withProtocolVersion(Integer protocolVersion) {
        this.protocolVersion = protocolVersion;
        return this;
    }

}
