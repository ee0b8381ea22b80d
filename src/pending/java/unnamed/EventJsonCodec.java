/*
 * Converts between JSON arrays and lists of CountedEvent, each written as an object with key and
 * count fields. Parsing skips entries that are not objects or fail the key and count checks, while
 * serialising writes every list element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventJsonCodec {
    /**
     * A null array gives an empty list; non-object entries become null through optJSONObject and
     * are skipped.
     */
    public static final List parseEvents(JSONArray userInfo) {
        try {
            List eventList = new ArrayList();

            if(userInfo != null) {
                int i = 0;
                for(int n = userInfo.length(); i < n; ++i) {
                    CountedEvent event = parseEvent(userInfo.optJSONObject(i));
                    if(event != null) {
                        eventList.add(event);
                    }
                }
            }

            return eventList;
        } catch (Throwable throwable) {
            // rethrows the checked JSONException without declaring it
            throw sneakyThrow(throwable);
        }
    }

    public static final CountedEvent parseEvent(JSONObject userInfo) {
        if(userInfo != null) {
            // A missing key reads as the empty string and a missing count as 0, so an entry
            // without a count is always dropped by the check below.
            String key = userInfo.optString("key", "");
            CountedEvent event = new CountedEvent(key, userInfo.optInt("count", 0));
            // Kept only when wc8.y returns false for the key and the count is above zero.
            if(!wc8.y(event.getKey()) && event.getCount() > 0) {
                return event;
            }
        }

        return null;
    }

    /**
     * Every element must be a CountedEvent; any other type fails the cast with a
     * ClassCastException.
     */
    public static final JSONArray toJsonArray(List events) throws JSONException {

        JSONArray eventsJsonArray = new JSONArray();

        Iterator iterator = events.iterator();
        while(iterator.hasNext()) {

            JSONObject eventJsonObject = toJson((CountedEvent) iterator.next());
            eventsJsonArray.put(eventJsonObject);
        }

        return eventsJsonArray;
    }

    public static final JSONObject toJson(CountedEvent event) throws JSONException {

        JSONObject stringBuilder = new JSONObject();
        stringBuilder.put("key", event.getKey());
        stringBuilder.put("count", event.getCount());

        return stringBuilder;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
