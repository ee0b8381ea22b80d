/*
 * Extends ConfigPayload with one identifier, read by Gson from the JSON key requestIdentifier. An
 * unknown identifier string becomes null, and only a setter is exposed.
 */
package dec.geo.sdk.businesslayer.config.data;

import com.google.gson.annotations.SerializedName;
import unnamed.Required;

/**
 * Class which contains single identifier coming from the request.
 */
public class ConfigRequestPayload extends ConfigPayload {

    @SerializedName("requestIdentifier")
    @Required
    private ConfigPayloadIdentifier requestIdentifier;

    public void setRequestIdentifier(ConfigPayloadIdentifier requestIdentifier) {
        this.requestIdentifier = requestIdentifier;
    }
}
