/*
 * Extends ConfigPayload with a Gson-mapped response identifier, exposed through a plain getter and
 * setter.
 */
package dec.geo.sdk.businesslayer.config.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigResponsePayload extends ConfigPayload {

    @SerializedName("responseIdentifier")
    @Expose
    private ConfigPayloadIdentifier responseIdentifier;
    /**
     * Calls name() on the identifier, so it throws NullPointerException while the identifier is
     * null, for example when the JSON omits responseIdentifier.
     */
    @Override
    public String toString() {
        return "ConfigResponsePayload{" +
                "responseIdentifier=" + responseIdentifier.name() +
                '}';
    }

    public ConfigPayloadIdentifier getResponseIdentifier() {
        return responseIdentifier;
    }

    public void setResponseIdentifier(ConfigPayloadIdentifier responseIdentifier) {
        this.responseIdentifier = responseIdentifier;
    }


}
