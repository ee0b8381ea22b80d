/*
 * Holds the outgoing side of a configured command: the service and the characteristic or
 * characteristics to write to, optional starting bytes, the payload fields keyed by
 * ConfigPayloadIdentifier, and two flags that control the write. Gson fills every field from data
 * by its SerializedName, and afterwards only startingBytes and the two flags can be changed.
 */
package dec.geo.sdk.businesslayer.config.data;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ConfigCommandRequest {


    @SerializedName("characteristic")
    @Expose
    private String characteristic;

    @SerializedName("characteristics")
    @Expose
    private String[] characteristics;

    @SerializedName("ignore_write_errors")
    @Expose
    private boolean ignoreWriteErrors;

    @SerializedName("service")
    @Expose
    private String service;

    @SerializedName("startingBytes")
    @Expose
    private String startingBytes;

    @SerializedName("write_without_confirmation")
    @Expose
    private boolean writeWOConfirmation;

    /**
     * Stays null when the data has no RequestPayloads entry, so getPayloads can return null and
     * callers must check before iterating. Unlike the other fields, it has package access.
     */
    @SerializedName("RequestPayloads")
    @Expose
    HashMap<ConfigPayloadIdentifier, ConfigRequestPayload> htPayloads = null;


    public String getCharacteristic() {
        return characteristic;
    }

    public String[] getCharacteristics() {
        return characteristics;
    }

    public HashMap<ConfigPayloadIdentifier, ConfigRequestPayload> getPayloads() {
        return htPayloads;
    }

    public String getService() {
        return service;
    }

    public String getStartingBytes() {
        return startingBytes;
    }

    public boolean isIgnoreWriteErrors() {
        return ignoreWriteErrors;
    }

    public boolean isWriteWOConfirmation() {
        return writeWOConfirmation;
    }

    public void setIgnoreWriteErrors(boolean ignoreWriteErrors) {
        this.ignoreWriteErrors = ignoreWriteErrors;
    }

    public void setStartingBytes(String startingBytes) {
        this.startingBytes = startingBytes;
    }

    public void setWriteWOConfirmation(boolean writeWOConfirmation) {
        this.writeWOConfirmation = writeWOConfirmation;
    }
}
