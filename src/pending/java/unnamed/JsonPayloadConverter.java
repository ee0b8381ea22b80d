package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-method contract that turns a JsonPayload into a JSONObject, leaving the field mapping to
 * implementations.
 */
public interface JsonPayloadConverter {
    /**
     * A conversion failure surfaces as JSONException, not as a null result.
     */
    JSONObject toJson(JsonPayload jsonPayload) throws JSONException;
}
