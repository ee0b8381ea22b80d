/*
 * Top-level statistics response: the years that have activities, the period sums in a
 * StatisticJSON and a MapKeyValueJSON of sport values, each read from its own JSON key.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.MapKeyValueJSON;

import java.util.Map;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.MapsKt;
import com.google.gson.annotations.Expose;

public final class StatisticsJSON {
    /**
     * All three fields start as empty, non-null values, so a response missing one of these keys
     * still gives a usable object from its getter.
     */
    @SerializedName("activitiesYears")
    @Expose
	private Map<String, String> activitiesYears = MapsKt.emptyMap();
	@SerializedName("stats")
	@Expose
    private StatisticJSON stats = new StatisticJSON();
	@SerializedName("sports")
	@Expose
    private MapKeyValueJSON sports = new MapKeyValueJSON();

	public Map<String, String> getActivitiesYears() {
		return activitiesYears;
	}

	public MapKeyValueJSON getSports() {
		return sports;
	}

	public StatisticJSON getStats() {
		return stats;
	}

	public void setActivitiesYears(Map<String, String> activitiesYears) {
		this.activitiesYears = activitiesYears;
	}

	public void setSports(MapKeyValueJSON sports) {
		this.sports = sports;
	}

	public void setStats(StatisticJSON stats) {
		this.stats = stats;
	}
}
