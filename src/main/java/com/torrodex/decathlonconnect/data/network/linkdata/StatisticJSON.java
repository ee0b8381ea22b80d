/*
 * Holds summed statistics in three nested maps, one each for yearly, monthly and lifetime sums,
 * each keyed by period and holding an inner map of MapKeyValueJSON values. Getters recast these
 * maps to invariant generic types without copying them. getAllSumup picks out the lifetime "all"
 * entry, and getYearSumup picks out the months of one year.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.MapKeyValueJSON;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import com.google.gson.annotations.Expose;

public final class StatisticJSON {

	/**
	 * Key of the entry in lifelySumup that getAllSumup reads.
	 */
	private static final String ALL_SUMUP_KEY = "all";

	public static final Companion Companion = new Companion();

	/**
	 * Each map starts out as an immutable Kotlin empty map, so a response lacking the field leaves
	 * an empty map rather than null.
	 */
	@SerializedName("yearlySumup")
	@Expose
	private Map<String, ? extends Map<String, ? extends MapKeyValueJSON>> yearlySumup  = MapsKt.emptyMap();

	@SerializedName("monthlySumup")
	@Expose
	private Map<String, ? extends Map<String, ? extends MapKeyValueJSON>> monthlySumup = MapsKt.emptyMap();

	@SerializedName("lifelySumup")
	@Expose
	private Map<String, ? extends Map<String, ? extends MapKeyValueJSON>> lifelySumup  = MapsKt.emptyMap();

	/*
		{
		  "all": {
			"1": 97095,
			"4": 269,
			"40": 87123
		  }
		}
		to
		{
		  "1": 97095,
		  "4": 269,
		  "40": 87123
		}
	*/
	@SuppressWarnings("unchecked")
	public Map<String,MapKeyValueJSON> getAllSumup() {
		// A missing "all" entry gives an empty map; otherwise the stored inner map itself is
		// returned, recast through a raw Map.
		Map<String, ? extends MapKeyValueJSON> item = lifelySumup.get(ALL_SUMUP_KEY);
		return item == null ? MapsKt.emptyMap() : (Map<String, MapKeyValueJSON>) (Map) item;
	}

	/*
		Keeps only the monthly sums (keys yyyyMM) of the given year
	*/
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, MapKeyValueJSON>> getYearSumup(int year) {
		// LinkedHashMap keeps the months in the order in which monthlySumup iterates them.
		Map<String, Map<String, MapKeyValueJSON>> monthYearResult = new LinkedHashMap<>();
		String yearString = String.valueOf(year);
		for (Map.Entry<String, ? extends Map<String, ? extends MapKeyValueJSON>> entry : monthlySumup.entrySet()) {
			String key = entry.getKey();
			Map<String, ? extends MapKeyValueJSON> value = entry.getValue();
			// The first four characters of a yyyyMM key are its year, so for year 2019 the key
			// 201905 is kept and 201812 is dropped. Keys must be at least four characters long, or
			// substring throws.
			String k = key.substring(0,4);
			if (Intrinsics.areEqual(yearString, k)) {
				monthYearResult.put(key, (Map<String, MapKeyValueJSON>) (Map) value);
			}
		}
		return monthYearResult;
	}
	/*
		{
		  "all": {
			"1": 3021368,
			"4": 5708,
			"5": 2539729,
			"40": 2548616
		  }
		}
	*/
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, MapKeyValueJSON>> getLifelySumup() {
		return (Map<String, Map<String, MapKeyValueJSON>>) (Map) lifelySumup;
	}
	/*
		{
		  "201905": {
			"1": 47080,
			"4": 3,
			"5": 89332
		  }
		}
	*/
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, MapKeyValueJSON>> getMonthlySumup() {
		return (Map<String, Map<String, MapKeyValueJSON>>) (Map) monthlySumup;
	}
	/*
		{
		  "2018": {
			"1": 2423188,
			"4": 3777,
			"5": 2063832
		  },
		  "2019": {
			"1": 604979,
			"4": 1932,
			"5": 475383
		  }
		}
	*/
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, MapKeyValueJSON>> getYearlySumup() {
		return (Map<String, Map<String, MapKeyValueJSON>>) (Map) yearlySumup;
	}

	public void setLifelySumup(Map<String, ? extends Map<String, ? extends MapKeyValueJSON>> lifelySumup) {
		this.lifelySumup = lifelySumup;
	}

	public void setMonthlySumup(Map<String, ? extends Map<String, ? extends MapKeyValueJSON>> monthlySumup) {
		this.monthlySumup = monthlySumup;
	}

	public void setYearlySumup(Map<String, ? extends Map<String, ? extends MapKeyValueJSON>> yearlySumup) {
		this.yearlySumup = yearlySumup;
	}

	public static final class Companion {
		private Companion() { }
	}
}
