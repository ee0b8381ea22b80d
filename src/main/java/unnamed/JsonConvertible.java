/*
 * Contract for objects that serialize to a JSONObject and expose a string identifier.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible {

    JSONObject toJson() throws JSONException;

    String getIdentifier();

}
