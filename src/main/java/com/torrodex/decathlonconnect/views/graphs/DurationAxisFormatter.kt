package com.torrodex.decathlonconnect.views.graphs

import com.github.mikephil.charting.formatter.ValueFormatter
import unnamed.DurationFormatter

/**
 * A label formatter which transforms the X value into a time
 * Param duration represents the max X value and is used to choose the format for the label
 */
class DurationAxisFormatter(private val duration: Long) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // The second argument is true when the maximum duration is under 300, that is 5 * 60, so
        // short sessions get a different label format.
        val formattedValue = DurationFormatter.format(value.toLong(), duration < 5 * 60)
        return formattedValue
    }
}
