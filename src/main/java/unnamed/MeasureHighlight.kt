/*
 * Adds a series colour and two display flags to a chart Highlight for the stats chart's maxima.
 */
package unnamed

import com.github.mikephil.charting.highlight.Highlight

/**
 * Highlight of a maximum on the stats chart, drawn in the colour of its series. drawLabel tells
 * that the value is shown with a decimal, shouldFormatDuration that it is converted to the
 * user's unit before being shown.
 */
class MeasureHighlight(
    x: Float,
    y: Float,
    dataSetIndex: Int,
    val color: Int,
    val drawLabel: Boolean,
    val shouldFormatDuration: Boolean,
) : Highlight(x, y, dataSetIndex) {

    /**
     * Aliases of drawLabel and shouldFormatDuration, returning them unchanged.
     */
    fun isDecimal(): Boolean = drawLabel

    fun useUnitConversion(): Boolean = shouldFormatDuration
}
