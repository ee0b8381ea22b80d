/*
 * Interface for code that consumes JSON objects and can be reset.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonHandler {

    void handleJson(JSONObject jsonObject) throws JSONException;

    void reset();
}
