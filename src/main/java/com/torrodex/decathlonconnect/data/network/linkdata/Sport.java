package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.MapKeyValueJSON;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import io.realm.RealmList;

/**
 * Represent the sum during all day corresponding to the Sport tag by sportId
 */
public final class Sport {

    public static final Companion Companion = new Companion();

    private static final String TAG = Sport.class.getSimpleName();

    /**
     * Sport id
     */
	private String id = "";

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
     * List of all value summed for this session (life, month, year)
     */
    private RealmList<ValueXML> values = new RealmList<>();

    public RealmList<ValueXML> getValues() {
        return values;
    }

    /**
     * Replaces the list object; earlier references from getValues() keep the old one.
     */
    public void setValues(RealmList<ValueXML> values) {
		this.values = values;
	}

	/**
	 * Copies into the existing list instead of replacing it, so holders of getValues() see the new
	 * contents.
	 */
	public void setValues(List<ValueXML> values) {
		this.values.clear();
		this.values.addAll(values);
	}

	/**
     * Filter values which have the input key and get the sum of them
     * @param datatypeId key in values map
     * @return sum of input key values
     */
    private int getCumulativeValue(int datatypeId) {
		int result = 0;
		// Every entry with a matching id is added, so duplicates for one datatype are summed.
		for (ValueXML valueXML : values){
			if (valueXML.getId() == datatypeId){
				try {
					// Int addition can overflow silently on very large totals.
					result += Integer.parseInt(valueXML.getValue());
				}catch (NumberFormatException e){
					Logger.warning(TAG, "getCumulativeValue(datatypeId=" + datatypeId + ") NumberFormatException: " + e);
				}
			}
		}
		return result;
	}

    /**
     * @return Calories burn for the activity
     */
    public int getSportCaloriesBurnt() {
		return getCumulativeValue(23);
    }

    /**
     * @return Distance for the activity
     */
    public int getSportDistance() {
		return getCumulativeValue(5);
    }

    /**
     * @return Time duration of the activity
     */
    public int getSportDuration() {
		return getCumulativeValue(24);
    }

    /**
     * @return Step number for the activity
     */
    public int getSportStepsNumber() {
		return getCumulativeValue(29);
    }

    public int getDeepSleepDuration() {
		return getCumulativeValue(198);
    }

    public int getLightSleepDuration() {
		return getCumulativeValue(197);
    }

    public int getRemSleepDuration() {
		return getCumulativeValue(404);
    }

	public static final class Companion {
		private Companion() {
		}
	}

	@SuppressWarnings("unused")
	public Sport() {
    }

	/**
	 * @param id     sport id
	 * @param values type {[key: string]: number } map sum value by type
	 */
	public Sport(String id, MapKeyValueJSON values) {
		this.id = id;
		// Keys must be integer strings; a non-numeric key throws NumberFormatException out of the
		// constructor.
		for (Map.Entry<String, Integer> entry : values.entrySet()) {
			String k = entry.getKey();
			Integer v = entry.getValue();
			Intrinsics.checkNotNull(k);
			// A null value becomes the text "null", which getCumulativeValue later logs and skips.
			this.values.add(new ValueXML(Integer.parseInt(k), String.valueOf(v)));
		}
	}
}
