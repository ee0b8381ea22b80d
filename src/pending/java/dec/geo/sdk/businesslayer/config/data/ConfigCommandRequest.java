package dec.geo.sdk.businesslayer.config.data;

import java.util.HashMap;

import unnamed.FieldName;
import unnamed.Exposed;

/**
 * Describes how a command is written to the device: service, characteristic or characteristics,
 * write flags and the payloads to encode.
 */
public class ConfigCommandRequest {


    @FieldName("characteristic")
    @Exposed
    private String characteristic;

    /**
     * Held apart from the single characteristic; both can be set at once and neither getter checks
     * the other.
     */
    @FieldName("characteristics")
    @Exposed
    private String[] characteristics;

    @FieldName("ignore_write_errors")
    @Exposed
    private boolean ignoreWriteErrors;

    @FieldName("service")
    @Exposed
    private String service;

    @FieldName("startingBytes")
    @Exposed
    private String startingBytes;

    @FieldName("write_without_confirmation")
    @Exposed
    private boolean writeWOConfirmation;

    /**
     * Stays null unless configuration data supplies payloads, so callers of getPayloads must
     * handle null.
     */
    @FieldName("RequestPayloads")
    @Exposed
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
