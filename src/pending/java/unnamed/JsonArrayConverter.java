/*
 * Converts a list of NamedSettings into a JSONArray of objects. Each object carries the name under
 * "n" and the settings parsed as an array under "stgs". Entries with null or empty settings JSON
 * are dropped. A null or empty list, or any error thrown during conversion, yields null instead of
 * an array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonArrayConverter implements JsonConverter {
    @Override
    public Object convert(Object obj) {
        // The cast to List sits outside the try block, so input that is not a list throws instead
        // of returning null.
        return toJsonArray((List) obj);
    }

    public JSONArray toJsonArray(List list) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            JSONArray array = null;
            if (list != null) {
                // An empty list is treated like null, so the result is null rather than an empty
                // array.
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    Collection arrayList = new ArrayList();
                    Iterator<NamedSettings> it = list.iterator();
                    while (it.hasNext()) {
                        JSONObject jsonObject = toJsonObject(it.next());
                        if (jsonObject != null) {
                            arrayList.add(jsonObject);
                        }
                    }
                    // Example: entries with settings "[1]" under name "x" and with empty settings
                    // give [{"n":"x","stgs":[1]}].
                    array = new JSONArray(arrayList);
                }
            }
            result = Result.of(array);
        } catch (Throwable th) {
            Result.Companion failureCompanion = Result.Companion;
            result = Result.of(Failure.createFailure(th));
        }
        // Any failure, such as malformed settings text, makes the whole result null.
        if (!Result.isFailure(result)) {
            return (JSONArray) result;
        }
        return null;
    }

    public final JSONObject toJsonObject(NamedSettings jsonParam) throws JSONException {
        CharSequence settingsJson = jsonParam.getSettingsJson();
        JSONObject jsonObject = null;
        // The result stays null when the settings text is null or empty. new JSONArray throws
        // JSONException when the text is not a JSON array.
        if (!(settingsJson == null || settingsJson.length() == 0)) {
            jsonObject = new JSONObject();
            jsonObject.put("n", jsonParam.getName());
            jsonObject.put("stgs", new JSONArray(jsonParam.getSettingsJson()));
        }
        return jsonObject;
    }
}
