/*
 * Labels a chart value by truncating it to an int, taking the absolute value and looking that key
 * up in the map; for example, -2.6 looks up key 2. A missing key gives an empty label.
 */
package com.torrodex.decathlonconnect.views.graphs.linegraph;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Map;

public final class MapValueFormatter extends ValueFormatter {
	private final Map<Integer, String> values;

	public MapValueFormatter(Map<Integer, String> values) {
		this.values = values;
	}

	@Override
	public String getFormattedValue(float value) {
		int intValue = Math.abs((int) value);
		String result = values.get(intValue);
		return result != null ? result : "";
	}

}
