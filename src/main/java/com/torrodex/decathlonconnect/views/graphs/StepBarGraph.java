/*
 * Shows step counts as bars in a compound view inflated from a layout. The view holds two bar
 * charts and a panel of text views. setStepBarChartData builds one bar data set for mainChart and
 * turns each run of consecutive entries that carry codes into one grouped highlight. It also
 * installs a listener that fills the panel from the tapped bar and then puts the grouped
 * highlights back. styleAxes configures both charts and makes the view visible. showPlaceholder
 * and setStepGraphBottomLabels fill emptyChart with placeholder bars and the bottom labels.
 */
package com.torrodex.decathlonconnect.views.graphs;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.log.Logger;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChartMarker;
import unnamed.DateFormatUtils;
import unnamed.GroupedHighlight;
import unnamed.SleepBarEntry;
import unnamed.StepBarRenderer;
import unnamed.StringArrayFormatter;

public class StepBarGraph extends AbstractGraphView {

	/**
	 * mainChart draws the real data with the custom renderer and marker; emptyChart only ever gets
	 * placeholder bars and the x-axis labels.
	 */
	public BarChart mainChart;
	public BarChart emptyChart;
	public ChartMarker marker;

	public TextView infoView;
	public TextView flagView;
	public TextView timeView;

	public LinearLayout informationContainer;

	/**
	 * Resolved once in init; barColor colours plain bars and the steps flag, highlightColor the
	 * flag of coded entries, and alertColor is only handed to the renderer.
	 */
	public int barColor;
	public int alertColor;
	public int highlightColor;

	/**
	 * Stays null until the posted setupRenderer runs, so any use before the first layout pass must
	 * check for null.
	 */
	public StepBarRenderer renderer;
	/**
	 * Picks 24-hour or 12-hour text in formatTime; init sets it to true.
	 */
	public boolean is24hFormat;

	public StepBarGraph(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StepBarGraph(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Inflating with this as root attaches the layout's children directly to the graph view.
		View v = LayoutInflater.from(context).inflate(R.layout.view_graphs_barchart, this);

		mainChart = v.findViewById(R.id.barChart);
		emptyChart = v.findViewById(R.id.emptyBarChart);
		informationContainer = v.findViewById(R.id.step_graph_information_container);
		flagView = v.findViewById(R.id.step_graph_bar_flag);
		timeView = v.findViewById(R.id.step_graph_bar_time);
		infoView = v.findViewById(R.id.step_graph_bar_info);

		is24hFormat = true;
		marker = new ChartMarker(context, R.layout.view_graphs_marker, mainChart);

		barColor = ContextCompat.getColor(getContext(), R.color.decathlonconnect_blue_0082C3);
		highlightColor = ContextCompat.getColor(getContext(), R.color.decathlonconnect_blue_1DD9D1);
		alertColor = ContextCompat.getColor(getContext(), R.color.colorOrangeE66430);

		// Posted so the renderer reads mainChart.getHeight() after layout, when it is no longer 0.
		// Data set before then is drawn by that renderer once it is made.
		mainChart.post(this::setupRenderer);
	}

	private void setupRenderer() {
		// The chart height passed here is read at post time, after layout.
		this.renderer = new StepBarRenderer(mainChart, mainChart.getAnimator(), mainChart.getViewPortHandler(),
				mainChart.getHeight(), highlightColor, barColor, alertColor);
		mainChart.setRenderer(renderer);
		mainChart.invalidate();
	}

	/**
	 * Walks the entries in order, collecting consecutive SleepBarEntry items that have codes into
	 * a group; a plain entry closes the open group. For example, [plain, A, B, C, plain] gives one
	 * group [A, B, C] and one highlight on B.
	 */
	public final Highlight[] createHighlights(List<BarEntry> entries) {
		List<Highlight> highlights = new ArrayList<>();
		List<List<SleepBarEntry>> entriesGroups = new ArrayList<>();
		List<SleepBarEntry> currentGroup = null;

		for (BarEntry entry : entries) {
			boolean isCodeGroupped = false;
			if (entry instanceof SleepBarEntry) {
				SleepBarEntry sleepBarEntry = (SleepBarEntry)entry;
				if (sleepBarEntry.hasCodes()) {
					if (currentGroup == null) {
						currentGroup = new ArrayList<>();
					}
					currentGroup.add(sleepBarEntry);
					isCodeGroupped = true;
				}
			}

			if (!isCodeGroupped && currentGroup != null){
				entriesGroups.add(currentGroup);
				currentGroup = null;
			}
		}
		for (List<SleepBarEntry> group : entriesGroups) {
			// A set, so a code carried by several entries in the group is listed once.
			Set<Integer> allGroupCodes = new HashSet<>();
			for (SleepBarEntry barEntry : group) {
				allGroupCodes.addAll(barEntry.getCodes());
			}

			// Both branches pick index size / 2 and differ only in isUpper: size 3 gives index 1
			// (the true middle, isUpper false), and size 4 gives index 2 (the later of the two
			// middle entries, isUpper true).
			int entryToHighlight;
			boolean isUpper;
			if (group.size() % 2 == 1) {
				isUpper = false;
				entryToHighlight = group.size() / 2;
			} else {
				isUpper = true;
				entryToHighlight = group.size() / 2;
			}

			highlights.add(new GroupedHighlight(group.get(entryToHighlight).getX(),
					group.get(entryToHighlight).getY(), 0, allGroupCodes.toArray(new Integer[0]), isUpper));
		}

		return highlights.toArray(new Highlight[0]);
	}

	public final String formatTime(int minutes){
		return DateFormatUtils.formatMinutesTime(minutes, is24hFormat);
	}

	/**
	 * Each x index is a 30-minute slot, so x = 3 gives minutes 90 and 120, formatted as a range
	 * such as 01:30 - 02:00 in 24-hour mode.
	 */
	public final String formatTimeRange(Entry entry) {
		int beginning = (int)entry.getX() * 30;
		int end = beginning+30;
		String beg = formatTime(beginning);
		String endDate = formatTime(end);
		return beg + " - " + endDate;
	}

	/**
	 * Styles emptyChart first, with the three trailing styleChart flags off, and then mainChart
	 * with them on.
	 */
	public void styleAxes(boolean axisLabel, boolean isMiddle, boolean showGrid, boolean showLabel) {

		styleChart(emptyChart, axisLabel, isMiddle, false, false, false);
		YAxis leftEmptyAxis = emptyChart.getAxisLeft();
		leftEmptyAxis.setDrawGridLines(showGrid);
		leftEmptyAxis.setSpaceTop(15f);
		leftEmptyAxis.setAxisMinimum(0f);
		leftEmptyAxis.setDrawAxisLine(false);
		// The fixed 0..50 range keeps the height-1 placeholder bars short, whatever the data range
		// is.
		leftEmptyAxis.setAxisMaximum(50f);
		leftEmptyAxis.setDrawLabels(false);
		YAxis rightEmptyAxis = emptyChart.getAxisRight();
		rightEmptyAxis.setDrawGridLines(showGrid);
		rightEmptyAxis.setSpaceTop(15f);
		rightEmptyAxis.setAxisMinimum(0f);
		rightEmptyAxis.setDrawAxisLine(false);
		rightEmptyAxis.setDrawLabels(false);
		rightEmptyAxis.setAxisMaximum(50f);
		XAxis bottomEmptyAxis = emptyChart.getXAxis();
		bottomEmptyAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		bottomEmptyAxis.setDrawGridLines(showGrid);
		bottomEmptyAxis.setDrawAxisLine(false);

		// Only emptyChart draws x labels; mainChart's bottom axis hides them, so the labels set in
		// setStepGraphBottomLabels are the ones shown.
		bottomEmptyAxis.setDrawLabels(true);


		styleChart(mainChart, axisLabel, isMiddle, true, true, true);
		// Scaling is off so the bars keep their positions; the marker draws on selected bars.
		mainChart.setScaleEnabled(false);
		mainChart.setDrawMarkers(true);
		mainChart.setMarker(marker);
		mainChart.setClipValuesToContent(true);
		YAxis leftAxis = mainChart.getAxisLeft();
		leftAxis.setDrawGridLines(showGrid);
		leftAxis.setSpaceTop(15f);
		leftAxis.setAxisMinimum(0f);
		leftAxis.setDrawAxisLine(false);
		leftAxis.setDrawLabels(showLabel);
		leftAxis.setDrawLabels(false);
		YAxis rightAxis = mainChart.getAxisRight();
		rightAxis.setDrawGridLines(showGrid);
		rightAxis.setSpaceTop(15f);
		rightAxis.setAxisMinimum(0f);
		rightAxis.setDrawAxisLine(false);
		rightAxis.setDrawLabels(showLabel);
		XAxis bottomAxis = mainChart.getXAxis();
		bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		bottomAxis.setDrawGridLines(false);
		bottomAxis.setDrawAxisLine(false);
		bottomAxis.setDrawLabels(false);

		setVisibility(View.VISIBLE);
	}

	/**
	 * Resets the styling with every option off, then removes mainChart's data; emptyChart keeps
	 * its placeholder bars.
	 */
	public void clearChart() {

		styleAxes(false, false, false, false);
		if (mainChart != null)
			mainChart.setData(null);
	}

	/**
	 * Builds barCount bars of height 1 at x = 0 .. barCount-1; for example, 48 gives 48 bars.
	 * Highlighting is disabled so taps on the placeholder do nothing.
	 */
	public void showPlaceholder(int barCount) {
		ArrayList<BarEntry> theEntries = new ArrayList<>();
		for (int i = 0; i < barCount; i++) {
			theEntries.add(i, new BarEntry(i, 1));
		}
		final BarDataSet placeHolderDataSet = new BarDataSet(theEntries, null);
		placeHolderDataSet.setDrawIcons(false);
		placeHolderDataSet.setDrawValues(false);
		placeHolderDataSet.setColor(barColor);
		ArrayList<IBarDataSet> dataSets = new ArrayList<>();
		dataSets.add(placeHolderDataSet);
		BarData data = new BarData(dataSets);
		data.setValueTextSize(10f);
		// Same 0.85 width as setStepBarChartData, so the placeholder bars line up under the step
		// bars.
		data.setBarWidth(0.85f);
		data.setHighlightEnabled(false);
		emptyChart.setData(data);
		emptyChart.notifyDataSetChanged();
		emptyChart.invalidate();
	}

	public void setIs24hFormat(boolean is24) {
		is24hFormat = is24;
	}

	/**
	 * A null entry hides the panel; INVISIBLE keeps the space it takes up in the layout.
	 */
	public final void updateInfo(Entry entry) {
		if (entry != null) {
			informationContainer.setVisibility(VISIBLE);
			String timeFormatted;
			if (entry instanceof SleepBarEntry && ((SleepBarEntry)entry).hasCodes()) {
				SleepBarEntry sleepBarEntry = (SleepBarEntry) entry;
				flagView.setBackgroundColor(highlightColor);
				String timeStart = DateFormat.getTimeInstance(DateFormat.SHORT).format(sleepBarEntry.getStartMillis());
				String timeEnd =
						DateFormat.getTimeInstance(DateFormat.SHORT).format(sleepBarEntry.getStartMillis() + (sleepBarEntry.getEndMillis() * 1000L));
				timeFormatted = timeStart + " - " + timeEnd;
				timeView.setText(timeFormatted);
				StringBuilder competitionsInfo = new StringBuilder();
				for (Integer code : sleepBarEntry.getCodes()) {
					// Codes with no matching sport fall back to Sports.Sport.UNKNOWN's name,
					// joined with spaces.
					Sports.Sport sport = Sports.findByCode(code, Sports.Sport.UNKNOWN);
					competitionsInfo.append(getContext().getString(sport.getNameResId()) + " ");
				}
				infoView.setText(competitionsInfo.toString().trim());
			} else {
				//steps info
				flagView.setBackgroundColor(barColor);
				timeFormatted = formatTimeRange(entry);
				timeView.setText(timeFormatted);
				// The y value is formatted with no decimals and with thousands separators, then
				// followed by the steps unit label.
				String stringValue = Utils.formatNumber(entry.getY(), 0, true);
				infoView.setText(stringValue.concat(" ").concat(getResources().getString(R.string.params_unit_goal_label_steps)));
			}

		} else {
			informationContainer.setVisibility(INVISIBLE);
		}
	}

	/**
	 * Replaces mainChart's data with one data set built from theEntries and applies the grouped
	 * highlights. It then hides the info panel and installs a new selection listener tied to this
	 * data.
	 */
	public void setStepBarChartData(final ArrayList<BarEntry> theEntries) {

		BarDataSet stepsData = new BarDataSet(theEntries, "");

		stepsData.setDrawIcons(false);
		stepsData.setDrawValues(false);
		stepsData.setColor(barColor);

		ArrayList<IBarDataSet> dataSets = new ArrayList<>();
		dataSets.add(stepsData);
		BarData data = new BarData(dataSets);
		data.setValueTextSize(10f);
		data.setBarWidth(0.85f);

		// The Y animation only runs when the chart had no data, so later updates redraw without
		// animating.
		if (mainChart.getData() == null) {
			mainChart.animateY(1000);
		}
		mainChart.setData(data);
		mainChart.notifyDataSetChanged();
		final Highlight[] highlights = createHighlights(theEntries);
		if (highlights.length > 0) {
			mainChart.highlightValues(highlights);
		}
		// The renderer cache is cleared only once the renderer exists; before that, the renderer
		// starts empty when it is made.
		if (renderer != null) {
			renderer.resetCache();
		}

		updateInfo(null);

		// Each call replaces the listener, so the highlights it restores always belong to the
		// latest data.
		mainChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry entry, Highlight gh) {
				Logger.debug(StepBarGraph.class.getName(), "valueSelected: x=" + entry.getX());
				// The tapped bar index is sent to the renderer, plus its start time when the entry
				// carries codes.
				renderer.setHighlightIndices(new int[] { (int)entry.getX() });
				if (entry instanceof SleepBarEntry && ((SleepBarEntry)entry).hasCodes()) {
					renderer.setHighlightStarts(new long[] { ((SleepBarEntry)entry).getStartMillis() });
				} else {
					renderer.setHighlightStarts(null);
				}
				updateInfo(entry);
				// restore the grouped highlights instead of the tapped one
				mainChart.highlightValues(highlights);
				// Clearing the touch listener's last highlight means a second tap on the same bar
				// is handled as a new selection, not a deselection.
				mainChart.getOnTouchListener().setLastHighlighted(null);
				mainChart.invalidate();
			}

			@Override
			public void onNothingSelected() {
				Logger.debug(StepBarGraph.class.getName(), "onNothingSelected: ");
				mainChart.highlightValues(highlights);
				mainChart.getOnTouchListener().setLastHighlighted(null);
				updateInfo(null);
			}
		});
		mainChart.invalidate();

	}

	/**
	 * Forces exactly strings.length labels on emptyChart's x axis; the formatter maps each axis
	 * value to one of these strings.
	 */
	public void setStepGraphBottomLabels(String[] strings) {

		XAxis bottomAxis = emptyChart.getXAxis();
		bottomAxis.setValueFormatter(new StringArrayFormatter(strings));
		bottomAxis.setLabelCount(strings.length, true);
	}
}
