package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A json-serializable item with a time
 */
public abstract class TimedJsonItem implements Serializable {

	public double time;

	public abstract JSONObject toJson() throws JSONException;

	public static JSONArray toJsonArray(Collection<? extends TimedJsonItem> list) throws
			JSONException {
		JSONArray jsonArray = new JSONArray();
		// Iterating a copy keeps the loop from failing if other threads change a plain collection;
		// queues are used as they are.
		list = list instanceof ConcurrentLinkedQueue ? list : new ArrayList<>(list);
		for (TimedJsonItem vertex : list) {
			// Null entries are skipped, so the array can be shorter than the input.
			if (vertex != null) jsonArray.put(vertex.toJson());
		}
		return jsonArray;
	}

	public JSONObject toJsonObject(Object value) throws
			JSONException {
		JSONObject jsonObject = new JSONObject();
		// Each object has the shape {"t": time, "v": value}.
		jsonObject.put("t", time);
		jsonObject.put("v", value);
		return jsonObject;
	}

	public void setTime(double time) {
		this.time = time;
	}
}
