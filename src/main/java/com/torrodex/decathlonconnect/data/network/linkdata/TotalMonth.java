package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.MapKeyValueJSON;

import java.util.List;
import java.util.Map;

import io.realm.RealmList;

/**
 * Sum of the sessions for a Month
 */
@SuppressWarnings("unused")
public final class TotalMonth {

    /**
     * The year-month of this sum [yyyyMM]
     */
	private String yearMonthId;

    public String getYearMonthId() {
		return yearMonthId;
	}

	public void setYearMonthId(String yearMonthId) {
		this.yearMonthId = yearMonthId;
	}

	/**
     * List of sport summing for this month
     */
    private RealmList<Sport> sports = new RealmList<>();

    public RealmList<Sport> getSports() {
        return sports;
    }

    /**
     * Replaces the list object; old references keep the previous list.
     */
    public void setSports(RealmList<Sport> sports) {
		this.sports = sports;
	}

	/**
	 * Clears and refills the existing list so earlier getSports() references stay current.
	 */
	public void setSports(List<Sport> sports) {
		this.sports.clear();
		this.sports.addAll(sports);
	}

	public TotalMonth() {
	}

	/**
	 * @param yearMonthId pattern: yyyyMM
	 * @param sports map sum values by sportId: {sportId: {datatypeId: value}}
	 */
	public TotalMonth(String yearMonthId, Map<String, ? extends MapKeyValueJSON> sports) {
		this.yearMonthId = yearMonthId;
		// Sport order follows the iteration order of the given map.
		for (Map.Entry<String, ? extends MapKeyValueJSON> entry : sports.entrySet()) {
			String k = entry.getKey();
			MapKeyValueJSON v = entry.getValue();
			Sport sport = new Sport(k, v);
			this.sports.add(sport);
		}
	}
}
