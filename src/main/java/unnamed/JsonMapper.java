/*
 * Converts a raw List into a Map or a JSONArray; either conversion may throw JSONException.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonMapper {
    Map toMap(List list) throws JSONException;

    JSONArray toJsonArray(List list) throws JSONException;
}
