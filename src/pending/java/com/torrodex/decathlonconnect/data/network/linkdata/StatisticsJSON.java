package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.MapKeyValueJSON;

import java.util.Map;

import unnamed.JsonField;
import unnamed.MapUtils2;
import unnamed.JsonOptional;

public final class StatisticsJSON {
    @JsonField("activitiesYears")
    @JsonOptional
	private Map<String, String> activitiesYears = MapUtils2.emptyMap();
	@JsonField("stats")
	@JsonOptional
    private StatisticJSON stats = new StatisticJSON();
	@JsonField("sports")
	@JsonOptional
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
