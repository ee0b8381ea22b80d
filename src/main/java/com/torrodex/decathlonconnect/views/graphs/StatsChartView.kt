/*
 * Draws an activity's recorded track as a multi-line chart, with one toggleable stats row per
 * measure, and reports chart gestures and selections to a ChartCallback. showStats turns every
 * track point into six entry lists keyed by time, keeps the measures listed in the filter, and
 * gives the first shown set the left Y axis and every later set the right one. showStats then
 * posts the zone renderer and calls highlightMeasures, which puts max-value highlights and a
 * MaximumValueMarker on the chart. setupHighlightListener replaces that marker and selection
 * listener with a cursor that fills the value texts, so it must run after showStats and after any
 * later highlightMeasures call. Data sets are found by their localized legend label, which ties
 * the three methods to the same string resources.
 */
package com.torrodex.decathlonconnect.views.graphs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.sport.StatsFilterType
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZone
import com.torrodex.decathlonconnect.views.graphs.marker.MaximumValueMarker
import com.torrodex.decathlonconnect.views.graphs.marker.TextMarker
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.max
import unnamed.MeasureHighlight
import unnamed.PreferencesAppManager
import unnamed.StatsChartBinding
import unnamed.ActivityDetails
import unnamed.ChartCallback
import unnamed.TrackPoint
import unnamed.UnitFormatter
import unnamed.ZoneConfig
import unnamed.ZoneRenderer

/**
 * Compound view that wraps a LineChart and the stats rows from StatsChartBinding; the chart state
 * and the color fields are shared by every method below.
 */
class StatsChartView : ConstraintLayout {
    /**
     * Log tag used by the gesture listener.
     */
    private val tag = "StatsChartView"

    /**
     * Stays null until setCallback is called, so gestures and selections before that are dropped
     * by the safe calls.
     */
    private var callback: ChartCallback? = null
    /**
     * When this is null, every unit-system lookup in the class falls back to 0.
     */
    private var preferences: PreferencesAppManager? = null

    /* Private attributes */
    private val binding: StatsChartBinding
    /**
     * These color fields are filled by applyColors from resources, and heartRateAxisColor may
     * later be replaced by highlightMeasures with a zone color.
     */
    private var speedLineColor = 0
    private var speedAxisColor = 0
    private var heartRateAxisColor = 0
    private var elevationAxisColor = 0
    private var cadenceAxisColor = 0
    private var powerAxisColor = 0
    private var secondaryColor = 0
    private var paceAxisColor = 0

    /* Constructors */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The binding is inflated with this view as the parent and attached right away, so its
        // child views exist before applyColors touches the chart.
        binding = StatsChartBinding.inflate(LayoutInflater.from(context), this, true)
        // applyColors also resets the chart and the value texts, so the view starts blank with "-
        // - -" placeholders.
        applyColors(context)
    }

    /**
     * Copies the zone colors and limits into parallel arrays, in list order, and installs a
     * ZoneRenderer that receives them along with the chart, its animator, viewport handler,
     * current height and the view's color fields.
     */
    private fun applyZoneRenderer(zoneConfig: List<ZoneConfig>, appConfirmation: StatsChartView) {
        // The arrays have the same size as the zone list, so index i of the colors always matches
        // index i of the limits.
        val color = IntArray(zoneConfig.size)
        val zoneLimits = FloatArray(zoneConfig.size)
        for (i in zoneConfig.indices) {
            color[i] = zoneConfig[i].color
            zoneLimits[i] = zoneConfig[i].limit
        }
        // The renderer is only built while a context is present, and the chart keeps its current
        // renderer otherwise.
        if (appConfirmation.context != null) {
            val renderer = ZoneRenderer(
                appConfirmation.context,
                appConfirmation.binding.viewStatsChart,
                appConfirmation.binding.viewStatsChart.animator,
                appConfirmation.binding.viewStatsChart.viewPortHandler,
                appConfirmation.binding.viewStatsChart.height,
                appConfirmation.speedLineColor,
                appConfirmation.speedAxisColor,
                color,
                zoneLimits,
                appConfirmation.cadenceAxisColor,
                appConfirmation.powerAxisColor,
                appConfirmation.secondaryColor,
                appConfirmation.paceAxisColor
            )

            // The new renderer takes over drawing of the chart's lines from this point.
            appConfirmation.binding.viewStatsChart.setRenderer(renderer)
            val chart: Chart<*> = appConfirmation.binding.viewStatsChart
            // A 1 ms animation on both axes is started so the chart redraws almost at once with
            // the new renderer.
            chart.animateXY(1, 1, Easing.EaseInOutQuart, Easing.EaseInOutQuart)
        }
    }

    fun hideCadenceStats() {
        binding.cadenceStatsLayout.visibility = GONE
    }

    fun hideElevationStats() {
        binding.elevationStatsLayout.visibility = GONE
    }

    fun hideHeartRateStats() {
        binding.heartRateStatsLayout.visibility = GONE
    }

    fun hidePaceStats() {
        binding.paceStatsLayout.visibility = GONE
    }

    fun hidePowerStats() {
        binding.powerStatsLayout.visibility = GONE
    }

    fun hideSpeedStats() {
        binding.speedStatsLayout.visibility = GONE
    }

    /**
     * Loads every color from resources and then clears the chart and the texts, so any line or
     * highlight drawn with old colors is removed.
     */
    internal fun applyColors(context: Context) {
        speedLineColor = ContextCompat.getColor(context, R.color.decathlonconnect_blue_0082C3)
        speedAxisColor = ContextCompat.getColor(context, R.color.decathlonconnect_blue_1ED9D1)
        // The heart rate color starts at the warm-up zone color, and highlightMeasures may
        // overwrite it with the last zone color.
        heartRateAxisColor = ContextCompat.getColor(context, HeartrateZone.WARM_UP.colorRes)
        elevationAxisColor = ContextCompat.getColor(context, R.color.decathlonconnect_elevation_low)
        cadenceAxisColor = ContextCompat.getColor(context, R.color.decathlonconnect_green_05841D)
        powerAxisColor = ContextCompat.getColor(context, R.color.decathlonconnect_red_ED0C0C)
        secondaryColor = ContextCompat.getColor(context, R.color.decathlonconnect_blue_1ED9D1)
        paceAxisColor = ContextCompat.getColor(context, R.color.decathlonconnect_blue_0082C3)
        resetChart()
        resetValueTexts()
    }

    /**
     * Clears data and highlights and reapplies the fixed chart look: no description, no legend, no
     * pinch or double-tap zoom, and 30 dp of extra space above the plot.
     */
    fun resetChart() {
        binding.viewStatsChart.clear()
        // Passing null removes every current highlight.
        binding.viewStatsChart.highlightValues(null)
        binding.viewStatsChart.description = Description().apply { isEnabled = false }
        binding.viewStatsChart.legend.isEnabled = false
        binding.viewStatsChart.setExtraTopOffset(30f)
        binding.viewStatsChart.setScaleEnabled(false)
        binding.viewStatsChart.isDoubleTapToZoomEnabled = false
        // With an empty no-data text, a chart without data is drawn blank.
        binding.viewStatsChart.setNoDataText("")
        binding.viewStatsChart.animateXY(1, 1, Easing.EaseInOutQuart, Easing.EaseInOutQuart)
    }

    /**
     * The X values are track times, so labels come from DurationAxisFormatter, which gets
     * maxDuration to pick its label format.
     */
    private fun configureXAxis(chart: LineChart, maxDuration: Long) {
        val xAxis = chart.xAxis
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawLabels(true)
        xAxis.valueFormatter = DurationAxisFormatter(maxDuration)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Forcing exactly 5 labels spaces them evenly from the first X value to the last.
        xAxis.setLabelCount(5, true)
    }

    /**
     * Styles one Y axis: labels on, no grid, 4 evenly spaced labels, a lower bound and the given
     * color. When several sets share the right axis, the last call wins.
     */
    private fun configureYAxis(
        chart: LineChart,
        minimumValue: Float,
        maximumValue: Float,
        direction: YAxis.AxisDependency,
        formatter: ValueFormatter?,
        axisLabelColor: Int
    ) {
        val yAxis = chart.getAxis(direction)
        yAxis.setDrawLabels(true)
        yAxis.setDrawGridLines(false)
        yAxis.setLabelCount(4, true)
        // The axis starts at the given minimum, while its top is left to the chart's own auto
        // scaling.
        yAxis.axisMinimum = minimumValue
        // A granularity of 1 keeps the 4 labels at least one unit apart.
        yAxis.granularity = 1f
        yAxis.textColor = axisLabelColor
        // A null formatter keeps whatever formatter the axis already has.
        formatter?.let { yAxis.valueFormatter = it }
    }

    /**
     * Turns off labels and grid lines on one axis, leaving any lines bound to it in place.
     */
    private fun hideAxisLabels(chart: LineChart, direction: YAxis.AxisDependency) {
        val yAxis = chart.getAxis(direction)
        yAxis.setDrawLabels(false)
        yAxis.setDrawGridLines(false)
    }

    /**
     * "- - -" stands in every value text until the highlight listener writes a selected value.
     */
    fun resetValueTexts() {
        with(binding) {
            speedValueText.text = "- - -"
            elevationValueText.text = "- - -"
            heartRateValueText.text = "- - -"
            cadenceValueText.text = "- - -"
            powerValueText.text = "- - -"
            paceValueText.text = "- - -"
        }
    }

    /**
     * Builds the data sets for the measures in the filter, binds each set to an axis, shows or
     * hides the matching stats rows, installs the gesture listener and posts the zone renderer
     * before applying the max-value highlights.
     */
    fun showStats(measuresModel: ActivityDetails, filter: List<StatsFilterType>, zoneConfig: List<ZoneConfig>) {
        // Declare a chart and add the configured datasets
        // With no preferences set, the unit system falls back to 0; the same fallback is used by
        // the selection listener and by the marker.
        val unitSystem = preferences?.unitSystem ?: 0
        // Data sets are added in a fixed order (speed, pace, heart rate, elevation, cadence,
        // power), and that order decides which set gets the left axis.
        val dataSetList: ArrayList<ILineDataSet> = ArrayList()
        val speedValues = ArrayList<Entry>()
        val heartRateValues = ArrayList<Entry>()
        val elevationValues = ArrayList<Entry>()
        val cadenceValues = ArrayList<Entry>()
        val powerValues: MutableList<Entry> = ArrayList()
        val paceValues = ArrayList<Entry>()
        // Shorthand for the chart that every step below configures.
        val chart = binding.viewStatsChart

        // Reset all axes and labels
        chart.axisRight.resetAxisMaximum()
        // Axis limits from an earlier call are cleared, so a new activity or filter isn't drawn
        // inside the previous bounds.
        chart.axisRight.resetAxisMinimum()
        chart.axisLeft.resetAxisMaximum()
        chart.axisLeft.resetAxisMinimum()
        chart.axisLeft.setDrawLabels(false)
        // Labels start off on both axes, and only configureYAxis turns them back on for an axis
        // that gets a set.
        chart.axisRight.setDrawLabels(false)

        // Handle each unit separately
        var lineHasDataToDisplay = false
        // A null point list leaves all six lists empty, so no measure set is added.
        if (measuresModel.points != null) {
            for (measure in measuresModel.points) {
                // Every point adds one entry to all six lists with its time as X, so the lists
                // always have the same size and the same X values.
                speedValues.add(Entry(measure.time.toFloat(), measure.speed.toFloat()))
                heartRateValues.add(Entry(measure.time.toFloat(), measure.heartRate.toFloat()))
                elevationValues.add(Entry(measure.time.toFloat(), measure.altitude.toFloat()))
                cadenceValues.add(Entry(measure.time.toFloat(), measure.cadence.toFloat()))
                powerValues.add(Entry(measure.time.toFloat(), measure.power.toFloat()))
                paceValues.add(Entry(measure.time.toFloat(), measure.pace.toFloat()))
            }
        }

        // Speed
        if (filter.contains(StatsFilterType.SPEED)) {
            // When the filter asks for speed but there are no points, the speed row is neither
            // shown nor hidden and keeps its previous visibility.
            if (speedValues.isNotEmpty()) {
                showSpeedStats()
                val axisDependency = YAxis.AxisDependency.LEFT
                val dataSet = LineDataSet(speedValues, context.getString(R.string.sports_detail_stats_legend_speed))
                dataSet.setDrawCircles(false)
                dataSet.axisDependency = axisDependency
                dataSet.lineWidth = 3f
                dataSet.setDrawValues(false)
                dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                dataSetList.add(dataSet)
                val formatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Each formatter captures unitSystem, which is read once at the start of
                        // this call, so later preference changes reach the axis only on the next
                        // showStats.
                        return UnitFormatter.getInstance().formatSpeed(context, value, 0, unitSystem)
                    }
                }
                // The axis starts one unit below the lowest speed, but never below zero. For
                // example, yMin 2.3 gives a minimum of 1.3, while yMin 0.5 gives 0.
                configureYAxis(chart, max(0f, dataSet.yMin - 1f), dataSet.yMax + 1, axisDependency, formatter, speedAxisColor)
                lineHasDataToDisplay = true
            }
        } else {
            hideSpeedStats()
        }

        // Pace
        if (filter.contains(StatsFilterType.PACE)) {
            if (paceValues.isNotEmpty()) {
                showPaceStats()
                // Only the first set that has data goes on the left axis, and every later set goes
                // on the right one. With speed, heart rate and elevation, speed is on the left and
                // the other two share the right axis.
                val axisDependency = if (lineHasDataToDisplay) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
                val dataSet = LineDataSet(paceValues, context.getString(R.string.sports_detail_stats_legend_pace))
                dataSet.setDrawCircles(false)
                dataSet.axisDependency = axisDependency
                dataSet.lineWidth = 3f
                dataSet.setDrawValues(false)
                dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                dataSetList.add(dataSet)
                val formatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // The axis labels call formatPace with both flags true, whereas the cursor
                        // text later passes false for the first flag.
                        return UnitFormatter.getInstance().formatPace(context, value, unitSystem, true, true)
                    }
                }
                configureYAxis(chart, max(0f, dataSet.yMin - 1f), dataSet.yMax + 1, axisDependency, formatter, paceAxisColor)
                lineHasDataToDisplay = true
            }
        } else {
            hidePaceStats()
        }

        // Heart Rate
        if (filter.contains(StatsFilterType.HEART)) {
            if (heartRateValues.isNotEmpty()) {
                showHeartRateStats()
                val axisDependency = if (lineHasDataToDisplay) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
                val dataSet = LineDataSet(heartRateValues, context.getString(R.string.sports_detail_stats_legend_heart))
                dataSet.axisDependency = axisDependency
                dataSet.setDrawCircles(false)
                dataSet.lineWidth = 3f
                dataSet.setDrawValues(false)
                dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                val formatter: ValueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return UnitFormatter.getInstance().formatHeartRate(context, value.toInt())
                    }
                }
                dataSetList.add(dataSet)
                // Heart rate gets a 10-unit margin that is clamped at zero, so yMin 95 gives an
                // axis minimum of 85.
                configureYAxis(chart, max(0f, dataSet.yMin - 10f), dataSet.yMax + 10f, axisDependency, formatter, heartRateAxisColor)
                lineHasDataToDisplay = true
            }
        } else {
            hideHeartRateStats()
        }

        // Elevation
        if (filter.contains(StatsFilterType.ELEVATION)) {
            if (elevationValues.isNotEmpty()) {
                showElevationStats()
                val axisDependency = if (lineHasDataToDisplay) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
                val dataSet = LineDataSet(elevationValues, context.getString(R.string.sports_detail_stats_legend_elevation))
                dataSet.axisDependency = axisDependency
                dataSet.setDrawCircles(false)
                dataSet.setDrawValues(false)
                dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                // Elevation is the only set drawn filled, using a gradient drawable under its
                // line, and it keeps the default line width.
                dataSet.setDrawFilled(true)
                dataSetList.add(dataSet)
                dataSet.fillDrawable = ContextCompat.getDrawable(context, R.drawable.fade_elevation_gradient)
                val formatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return UnitFormatter.getInstance().formatDistance(context, value.toLong(), unitSystem)
                    }
                }
                // Unlike the other sets, the elevation minimum isn't clamped, so a lowest altitude
                // of 5 gives an axis minimum of -5.
                configureYAxis(chart, dataSet.yMin - 10, dataSet.yMax + 10, axisDependency, formatter, elevationAxisColor)
                lineHasDataToDisplay = true
            }
        } else {
            hideElevationStats()
        }

        // Cadence
        if (filter.contains(StatsFilterType.BIKING_CADENCE)) {
            if (cadenceValues.isNotEmpty()) {
                showCadenceStats()
                val axisDependency = if (lineHasDataToDisplay) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
                val dataSet = LineDataSet(cadenceValues, context.getString(R.string.sports_detail_stats_legend_cadence))
                dataSet.axisDependency = axisDependency
                dataSet.setDrawCircles(false)
                dataSet.lineWidth = 3f
                dataSet.setDrawValues(false)
                dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                val formatter: ValueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return UnitFormatter.getInstance().formatCadence(context, value.toInt())
                    }
                }
                dataSetList.add(dataSet)
                // Cadence uses the same clamped 10-unit margin as heart rate.
                configureYAxis(chart, max(0f, dataSet.yMin - 10f), dataSet.yMax + 10f, axisDependency, formatter, cadenceAxisColor)
                lineHasDataToDisplay = true
            }
        } else {
            hideCadenceStats()
        }

        // Power
        if (filter.contains(StatsFilterType.POWER)) {
            // Power has no emptiness check, so when the filter asks for it the row is shown and a
            // set is added even with no points.
            showPowerStats()
            val axisDependency = if (lineHasDataToDisplay) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
            val dataSet = LineDataSet(powerValues, context.getString(R.string.sports_detail_stats_legend_power))
            dataSet.axisDependency = axisDependency
            dataSet.setDrawCircles(false)
            dataSet.lineWidth = 3f
            dataSet.setDrawValues(false)
            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            val formatter: ValueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return UnitFormatter.getInstance().formatPower(context, value.toLong())
                }
            }
            dataSetList.add(dataSet)
            configureYAxis(chart, max(0f, dataSet.yMin - 10f), dataSet.yMax + 10f, axisDependency, formatter, powerAxisColor)
        } else {
            hidePowerStats()
        }
        // This counts the filter entries other than NONE, whether or not they produced a data set.
        val activeSets = ArrayList<StatsFilterType>()
        for (type in filter) {
            if (type != StatsFilterType.NONE) {
                activeSets.add(type)
            }
        }

        // If only one filter is active, hide the right axis labels
        if (activeSets.size == 1) {
            // With exactly one active entry, the right axis labels are hidden even if
            // configureYAxis had enabled them.
            hideAxisLabels(chart, YAxis.AxisDependency.RIGHT)
        }
        // With no data sets, the chart keeps whatever data it already had.
        if (dataSetList.isNotEmpty()) {
            val data = LineData(dataSetList)
            binding.viewStatsChart.data = data
        }

        // Call the callback when the user lifts their finger from the chart
        binding.viewStatsChart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) = Unit
            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                Logger.debug(tag, "onChartGestureEnd")
                callback?.onChartReleased()
            }

            override fun onChartLongPressed(me: MotionEvent?) = Unit
            override fun onChartDoubleTapped(me: MotionEvent?) = Unit
            override fun onChartSingleTapped(me: MotionEvent?) = Unit
            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) = Unit
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) = Unit
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) = Unit
        }
        // The renderer setup is queued on the view's message queue, so it runs after showStats
        // returns and reads the chart height at that later time.
        binding.viewStatsChart.post { applyZoneRenderer(zoneConfig, this) }

        // Apply highlights
        highlightMeasures(measuresModel = measuresModel, zoneConfig = zoneConfig, invalidateChart = false)
    }

    fun showCadenceStats() {
        binding.cadenceStatsLayout.visibility = VISIBLE
    }

    fun showElevationStats() {
        binding.elevationStatsLayout.visibility = VISIBLE
    }

    fun showHeartRateStats() {
        binding.heartRateStatsLayout.visibility = VISIBLE
    }

    fun showPaceStats() {
        binding.paceStatsLayout.visibility = VISIBLE
    }

    fun showPowerStats() {
        binding.powerStatsLayout.visibility = VISIBLE
    }

    /**
     * Configure the cursor highlight and update the stats values when a value is selected
     * @param model The calculated measures to display
     */
    fun setupHighlightListener(model: ActivityDetails) {
        // The activity duration is passed to TextMarker, which uses it when it formats the cursor
        // label.
        val maxDurationInSections = model.duration
        // The bottom axis line and labels are hidden while the cursor mode is active.
        binding.viewStatsChart.xAxis.setDrawAxisLine(false)
        binding.viewStatsChart.xAxis.setDrawLabels(false)
        val highlightColor = ContextCompat.getColor(context, R.color.colorOrangeE66430)
        val marker = TextMarker(context, R.layout.view_graphs_marker_text, maxDurationInSections)
        marker.setChartView(binding.viewStatsChart)
        marker.setColor(highlightColor)
        // This marker replaces the MaximumValueMarker set by highlightMeasures.
        binding.viewStatsChart.marker = marker

        // Configure the appearance of the highlight
        for (set in binding.viewStatsChart.lineData.dataSets) {
            val lineDataSet = set as LineDataSet
            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            // Only the vertical highlight line is drawn, 2 px wide, in the cursor color, so the
            // cursor reads as a vertical bar across all lines.
            lineDataSet.setDrawVerticalHighlightIndicator(true)
            lineDataSet.setHighLightColor(highlightColor)
            lineDataSet.highlightLineWidth = 2f
        }

        // Update all stats value when the user moves the cursor
        binding.viewStatsChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight?) {
                // The unit system is read again on each selection, so a preference change shows up
                // in the texts from the next move.
                val unitSystem = preferences?.unitSystem ?: 0
                val lineData = binding.viewStatsChart.lineData
                if (lineData.dataSets != null) {
                    for (dataSetIndex in lineData.dataSets.indices) {
                        val dataSet = lineData.dataSets[dataSetIndex]
                        // Each set is asked for its entry nearest the selected X value. Because
                        // all sets share the same times, every set reports the point at the same
                        // moment.
                        val value = dataSet.getEntryForXValue(e.x, 0f)
                        // Sets are told apart by comparing their labels with the same localized
                        // strings used in showStats, so renaming a legend string silently stops
                        // the matching text from updating.
                        when (dataSet.label) {
                            context.getString(R.string.sports_detail_stats_legend_speed) -> {
                                val formattedSpeed = UnitFormatter.getInstance().formatSpeed(context, value.y, 0, unitSystem)
                                binding.speedValueText.text = formattedSpeed
                            }
                            context.getString(R.string.sports_detail_stats_legend_pace) -> {
                                val formattedPace = UnitFormatter.getInstance().formatPace(context, value.y, unitSystem, false, true)
                                binding.paceValueText.text = formattedPace
                            }
                            context.getString(R.string.sports_detail_stats_legend_heart) -> {
                                // Heart rate is built from a compound string resource with the
                                // whole-number value, and the result then goes through
                                // localizeDecimal for the unit system.
                                val formattedHeartRate = UnitFormatter.getInstance().localizeDecimal(context.getString(R.string.params_unit_heartrate_compound, value.y.toInt()), unitSystem)
                                binding.heartRateValueText.text = formattedHeartRate
                            }
                            context.getString(R.string.sports_detail_stats_legend_elevation) -> {
                                val formattedElevation = UnitFormatter.getInstance().formatDistance(context, value.y.toLong(), unitSystem)
                                binding.elevationValueText.text = formattedElevation
                            }
                            context.getString(R.string.sports_detail_stats_legend_cadence) -> {
                                val formattedCadence = UnitFormatter.getInstance().formatCadence(context, value.y.toInt())
                                binding.cadenceValueText.text = formattedCadence
                            }
                            context.getString(R.string.sports_detail_stats_legend_power) -> {
                                val formattedPower = UnitFormatter.getInstance().formatPower(context, value.y.toLong())
                                binding.powerValueText.text = formattedPower
                            }
                        }
                    }

                    // Update the cursor
                    val selectedPoint = model.trackPoints.get(e.x.toLong())
                    selectedPoint?.let { callback?.onMapPositionChanged(it) }
                }
            }

            override fun onNothingSelected() = Unit
        })
    }

    fun showSpeedStats() {
        binding.speedStatsLayout.visibility = VISIBLE
    }

    /**
     * Show markers on the chart for active sets
     * @param measuresModel The calculated measures to display including the index of each highlighted measure
     * @param zoneConfig The heart rate zones; the color of the last zone is used for the heart rate marker
     * @param invalidateChart TRUE to invalidate the chart
     */
    fun highlightMeasures(measuresModel: ActivityDetails, zoneConfig: List<ZoneConfig>?, invalidateChart: Boolean) {
        // Places a marker on the peak point of each measure that has a data set, and resets the
        // chart to the max-value marker and a selection listener that only reports to the
        // callback.
        val statsHighlights = ArrayList<Highlight>()
        // The duration-based X axis is set up here too, so calling this after
        // setupHighlightListener turns the bottom labels back on.
        configureXAxis(binding.viewStatsChart, measuresModel.duration)
        binding.viewStatsChart.marker = MaximumValueMarker(context, R.layout.view_graphs_marker_max_value, preferences?.unitSystem ?: 0)
        if (zoneConfig != null && zoneConfig.isNotEmpty()) {
            // When zones are given, the heart rate color becomes the last zone's color. It stays
            // that way for later showStats calls until applyColors runs again.
            this.heartRateAxisColor = zoneConfig[zoneConfig.size - 1].color
        }

        // Speed
        if (!measuresModel.points.isEmpty()) {
            // The max indexes in the model are used directly as positions in points, so they must
            // be inside the list when it isn't empty.
            val speedMeasure = measuresModel.points[measuresModel.maxSpeedIndex]
            // The lookup ignores case, and it returns null when the chart has no data or no set
            // with this label, in which case no highlight is added.
            val lineDataSet = binding.viewStatsChart.lineData?.getDataSetByLabel(context.getString(R.string.sports_detail_stats_legend_speed), true)
            if (lineDataSet != null) {
                // xIndex holds the position of the data set within the line data, which tells the
                // highlight which line it belongs to.
                val xIndex = binding.viewStatsChart.lineData.getIndexOfDataSet(lineDataSet)
                // The speed highlight draws its label without duration formatting, while heart
                // rate, elevation, cadence and power highlights draw no label.
                statsHighlights.add(MeasureHighlight(speedMeasure.time.toFloat(), speedMeasure.speed, xIndex, speedAxisColor, drawLabel = true, shouldFormatDuration = false))
            }
        }

        // Heart Rate
        if (!measuresModel.points.isEmpty()) {
            val heartRateMaxMeasure = measuresModel.points[measuresModel.maxHeartRateIndex]
            val lineDataSet = binding.viewStatsChart.lineData?.getDataSetByLabel(context.getString(R.string.sports_detail_stats_legend_heart), true)
            if (lineDataSet != null) {
                val xIndex = binding.viewStatsChart.lineData.getIndexOfDataSet(lineDataSet)
                statsHighlights.add(MeasureHighlight(heartRateMaxMeasure.time.toFloat(), heartRateMaxMeasure.heartRate, xIndex, heartRateAxisColor, drawLabel = false, shouldFormatDuration = false))
            }
        }

        // Elevation
        if (!measuresModel.points.isEmpty()) {
            val elevationMeasure = measuresModel.points[measuresModel.maxAltitudeIndex]
            val lineDataSet = binding.viewStatsChart.lineData?.getDataSetByLabel(context.getString(R.string.sports_detail_stats_legend_elevation), true)
            if (lineDataSet != null) {
                val xIndex = binding.viewStatsChart.lineData.getIndexOfDataSet(lineDataSet)
                statsHighlights.add(MeasureHighlight(elevationMeasure.time.toFloat(), elevationMeasure.altitude, xIndex, elevationAxisColor, drawLabel = false, shouldFormatDuration = false))
            }
        }

        // Cadence
        if (!measuresModel.points.isEmpty()) {
            val cadenceMeasure = measuresModel.points[measuresModel.maxCadenceIndex]
            val lineDataSet = binding.viewStatsChart.lineData?.getDataSetByLabel(context.getString(R.string.sports_detail_stats_legend_cadence), true)
            if (lineDataSet != null) {
                val xIndex = binding.viewStatsChart.lineData.getIndexOfDataSet(lineDataSet)
                statsHighlights.add(MeasureHighlight(cadenceMeasure.time.toFloat(), cadenceMeasure.cadence.toFloat(), xIndex, cadenceAxisColor, drawLabel = false, shouldFormatDuration = false))
            }
        }

        // Power
        if (!measuresModel.points.isEmpty()) {
            val powerMeasure = measuresModel.points[measuresModel.maxPowerIndex]
            val lineDataSet = binding.viewStatsChart.lineData?.getDataSetByLabel(context.getString(R.string.sports_detail_stats_legend_power), true)
            if (lineDataSet != null) {
                val xIndex = binding.viewStatsChart.lineData.getIndexOfDataSet(lineDataSet)
                statsHighlights.add(MeasureHighlight(powerMeasure.time.toFloat(), powerMeasure.power, xIndex, powerAxisColor, drawLabel = false, shouldFormatDuration = false))
            }
        }

        // Pace
        if (!measuresModel.points.isEmpty()) {
            val paceFromSpeedMeasure = measuresModel.points[measuresModel.paceIndex]
            val paceToSpeedMeasure = measuresModel.points[measuresModel.maxSpeedIndex]
            val lineDataSet = binding.viewStatsChart.lineData?.getDataSetByLabel(context.getString(R.string.sports_detail_stats_legend_pace), true)
            if (lineDataSet != null) {
                val xIndex = binding.viewStatsChart.lineData.getIndexOfDataSet(lineDataSet)
                // Only the pace highlight sets shouldFormatDuration, and its X comes from the
                // point at maxSpeedIndex.
                statsHighlights.add(MeasureHighlight(paceToSpeedMeasure.time.toFloat(), paceFromSpeedMeasure.pace, xIndex, paceAxisColor, drawLabel = true, shouldFormatDuration = true))
            }
        }
        if (!statsHighlights.isEmpty()) {
            // All highlights are applied in one call, which replaces any highlight already shown.
            binding.viewStatsChart.highlightValues(statsHighlights.toTypedArray())
        }

        // Configure the highlight appearance
        if (binding.viewStatsChart.lineData != null) {
            for (set in binding.viewStatsChart.lineData.dataSets) {
                val lineDataSet = set as LineDataSet
                // Both highlight indicators are turned off, so peaks appear only through the
                // marker and no crosshair lines are drawn.
                lineDataSet.setDrawVerticalHighlightIndicator(false)
                lineDataSet.setDrawHorizontalHighlightIndicator(false)
            }
        }
        // Overwrites the listener from setupHighlightListener, so a later selection only notifies
        // the callback and the value texts stop updating.
        binding.viewStatsChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                callback?.onChartValueSelected()
            }

            override fun onNothingSelected() = Unit
        })
        if (invalidateChart) {
            // showStats passes false here, and a caller that changes highlights on a chart already
            // drawn passes true to force a redraw.
            binding.viewStatsChart.invalidate()
        }
    }

    /** Back to the whole activity after a zoom. */
    fun resetZoom() {
        // fitScreen restores the full viewport, showing the whole X range again.
        binding.viewStatsChart.fitScreen()
    }

    fun setCallback(callback: ChartCallback) {
        // Only one callback is kept, and a new call replaces the previous one.
        this.callback = callback
    }

    fun setPreferenceAppManager(pref: PreferencesAppManager) {
        // The manager is read on later calls, so it has to be set before showStats for the unit
        // system to apply.
        preferences = pref
    }
}
