/*
 * Formats a chart value as the absolute value of its integer part, so -3.7 shows as 3.
 */
package com.torrodex.decathlonconnect.views.graphs.linegraph;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class AbsValueFormatter extends ValueFormatter {
	public AbsValueFormatter() {
	}

	@Override
	public String getFormattedValue(float value) {
		return String.valueOf(Math.abs((int) value));
	}
}
