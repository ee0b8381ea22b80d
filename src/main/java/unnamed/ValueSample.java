/*
 * Converts timed value samples to and from JSON objects. fromJson reads the value from "v", an
 * optional "total" and the time from "t"; listFromJson applies it to each array element in order.
 * toJson lets the parent build the object from the value and then adds "total" only when it is
 * positive.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A timed value sample with an optional total.
 */
public class ValueSample extends TimedJsonItem {

	public long value;
	public long total;

	public ValueSample(long value) {
		this.value = value;
	}


	/**
	 * A missing "v" or "t" key makes getLong or getDouble throw JSONException; a missing "total"
	 * leaves total at 0.
	 */
	public static ValueSample fromJson(JSONObject json) throws JSONException {
		ValueSample sample = new ValueSample(json.getLong("v"));
		if (json.has("total"))
			sample.setTotal(json.getLong("total"));
		sample.setTime(json.getDouble("t"));
		return sample;
	}


	public static Queue<ValueSample> listFromJson(JSONArray json) throws JSONException {
		// A concurrent queue keeps the array order and lets other threads read or poll it; an
		// empty array gives an empty queue.
		Queue<ValueSample> steps = new ConcurrentLinkedQueue<>();
		for (int i = 0; i < json.length(); i++) {
			steps.add(ValueSample.fromJson(json.getJSONObject(i)));
		}
		return steps;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = super.toJsonObject(value);
		// A total of 0 or below is not written, so a sample with total -5 reads back through
		// fromJson with total 0.
		if (total > 0) json.put("total", total);
		return json;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public ValueSample(long value, long total) {
		this.value = value;
		this.total = total;
	}
}
