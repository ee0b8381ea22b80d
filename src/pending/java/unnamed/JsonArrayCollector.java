/*
 * Collects JSON objects into one JSONArray in call order. getItems returns that same live array,
 * so objects added later show up in it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayCollector implements JsonCollector {
    public final JSONArray items = new JSONArray();

    @Override
    public JSONArray getItems() {
        return this.items;
    }

    @Override
    public void add(JSONObject data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items.put(data);
    }
}
