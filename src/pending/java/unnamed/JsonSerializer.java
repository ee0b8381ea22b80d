/*
 * Contract for turning a consent request into a JSONObject, with a boolean metaData flag.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonSerializer {
  JSONObject toJson(ConsentRequest consentRequest, boolean metaData);
}
