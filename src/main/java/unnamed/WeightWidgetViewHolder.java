/*
 * Fills a weight card in a dashboard adapter row. bind takes one body measurement and shows the
 * weight in the chosen unit, a subtitle saying how long ago it was taken, three body-composition
 * percentages and a four-slice pie chart; with no measurement it shows placeholders instead. The
 * listener passed to bind is kept in a field, so the two buttons and a single tap on the chart all
 * reach the same listener. The chart reports taps here because bind registers this holder as its
 * gesture listener. Stat views and pie slices use the same color resources in the same order, so
 * each value matches its slice.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets.WidgetGenericHeader;
import com.torrodex.decathlonconnect.views.dashboard.DailyWidgetStatView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DateUtils;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.StringCompanionObject;

public final class WeightWidgetViewHolder extends DashboardWidgetAdapter.DefaultViewHolder implements OnChartGestureListener {

    /**
     * Tag for the debug line that bind logs with the current and measurement dates.
     */
    private static final String TAG = "ScaleWidgetViewHolder";

    public final WeightCardBinding binding;
    /**
     * Set by bind and read by onChartSingleTapped; it stays null until the first bind, so a chart
     * tap before then does nothing.
     */
    public WidgetListener listener;
    /**
     * Holds no members; its marker constructor only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Constructor
     *
     * @param binding view binding
     */
    public WeightWidgetViewHolder(WeightCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Weighing button handler; forwards the click to onWeighingClicked.
     */
    public static final void dispatchReplaceClick(WidgetListener listener, View view) {
        listener.onWeighingClicked();
    }

    /**
     * Details button handler; forwards to onDetailsClicked, the same callback a chart tap
     * triggers.
     */
    public static final void dispatchAddClick(WidgetListener listener, View view) {
        listener.onDetailsClicked();
    }

    /**
     * Bind model data on the view
     *
     * @param context  Android context
     * @param body     latest measurement
     * @param unit     0 for kilograms, otherwise pounds
     * @param listener click listener
     */
    public final void bind(Context context, BodyMeasure body, boolean isNew, int unit, WidgetListener listener) {
        // Stored so that chart taps, which arrive through the gesture callbacks rather than
        // through bind, can reach the listener.
        this.listener = listener;
        WeightCardBinding binding = this.binding;
        WidgetGenericHeader header = binding.header;
        String title = context.getString(R.string.widget_basic_body_last_weighing);
        header.setTitle(title);

        // The lambdas capture this call's listener, so binding the holder again replaces both
        // click handlers.
        binding.weighingButton.setOnClickListener(v -> dispatchReplaceClick(listener, v));
        binding.detailsButton.setOnClickListener(v -> dispatchAddClick(listener, v));
        binding.chart.setTouchEnabled(true);
        // Registering this holder is what routes single taps to onChartSingleTapped.
        binding.chart.setOnChartGestureListener(this);
        // The three stat views get the same colors as the first three pie slices added below: fat,
        // muscle, bone.
        DailyWidgetStatView fatMassView = binding.fatMassView;
        fatMassView.setIconColor(R.color.decathlonconnect_blue_084C80);
        fatMassView.setDescription(R.string.body_main_measure_fat_mass_short);
        DailyWidgetStatView muscleMassView = binding.muscleMassView;
        muscleMassView.setIconColor(R.color.decathlonconnect_blue_0CA8F5);
        muscleMassView.setDescription(R.string.body_main_measure_muscle_mass_short);
        DailyWidgetStatView boneMassView = binding.boneMassView;
        boneMassView.setIconColor(R.color.decathlonconnect_blue_1DD9D1);
        boneMassView.setDescription(R.string.body_main_measure_bone_mass_short);
        // The two lists are index-aligned: slice i is drawn with colors.get(i).
        List<PieEntry> entries = new ArrayList();
        List<Integer> colors = new ArrayList();
        // Only unit 0 selects the kilogram label; every other value shows pounds.
        if (unit == 0) {
            binding.unitText.setText(context.getString(R.string.params_unit_weight_label_kilogram));
        } else {
            binding.unitText.setText(context.getString(R.string.params_unit_weight_label_pound));
        }
        if (body != null) {
            // The stored weight is divided by 1000 before conversion, so a stored 72500 becomes
            // 72.5 kilograms.
            float weight_kg = Float.valueOf(body.getWeight() / 1000.0f);
            // The kilogram value and the unit code go to the shared formatter, which returns the
            // number to display.
            float weight = UnitFormatter.getInstance().applyWeightUnit(weight_kg, unit);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // One decimal in the default locale, so 72.46 shows as 72.5, or 72,5 where the comma
            // is the decimal separator.
            String formattedWeight = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(weight)}, 1));
            binding.weightText.setText(formattedWeight);
            Date now = Calendar.getInstance().getTime();
            Date measureDate = new Date();
            measureDate.setTime(body.getMeasureDate());
            Logger.debug(TAG, "now=" + now + " measureDate=" + measureDate);
            // isSameDay compares the calendar day in the default time zone, not a 24-hour span.
            // The button reads "replace" only in this branch; the other branches leave its text as
            // it was.
            if (DateUtils.isSameDay(now, measureDate)) {
                String todayLabel = context.getString(R.string.widget_basic_body_last_weighing_date_today);
                binding.header.setSubtitle(todayLabel);
                binding.weighingButton.setText(R.string.widget_basic_body_replace_weighing);
            } else {
                // One calendar day before now, for the yesterday test.
                Calendar yesterday = Calendar.getInstance();
                yesterday.setTimeInMillis(now.getTime());
                yesterday.add(Calendar.DAY_OF_YEAR, -1);
                if (DateUtils.isSameDay(measureDate, yesterday.getTime())) {
                    String yesterdayLabel = context.getString(R.string.widget_basic_body_last_weighing_date_yesterday);
                    binding.header.setSubtitle(yesterdayLabel);
                } else {
                    // Start of a roughly one-week window: today's midnight moved back six days.
                    // The lenient calendar folds the millisecond field into the time, so at UTC+1
                    // an offset of 3600000 puts the start at 01:00 local.
                    TimeZone timeZone = yesterday.getTimeZone();
                    int offsetFromUtc = timeZone.getOffset(yesterday.getTimeInMillis());
                    Calendar firstDayOfWeek = Calendar.getInstance();
                    firstDayOfWeek.setTimeInMillis(now.getTime());
                    firstDayOfWeek.set(Calendar.HOUR_OF_DAY, 0);
                    firstDayOfWeek.set(Calendar.MINUTE, 0);
                    firstDayOfWeek.set(Calendar.SECOND, 0);
                    // The millisecond field is set to the zone offset rather than to zero.
                    firstDayOfWeek.set(Calendar.MILLISECOND, offsetFromUtc);
                    firstDayOfWeek.add(Calendar.DAY_OF_YEAR, -6);
                    // Strictly after the window start; a measurement at exactly that instant falls
                    // through to the dated subtitle.
                    if (measureDate.after(firstDayOfWeek.getTime())) {
                        Calendar calNow = Calendar.getInstance();
                        calNow.setTimeInMillis(now.getTime());
                        Calendar calMeasure = Calendar.getInstance();
                        calMeasure.setTimeInMillis(measureDate.getTime());
                        // Difference of day-of-year numbers, not of elapsed hours, so 23:00
                        // yesterday against 01:00 today counts as one day.
                        int days = calNow.get(Calendar.DAY_OF_YEAR) - calMeasure.get(Calendar.DAY_OF_YEAR);
                        // the measurement was taken in the previous year
                        if (days < 0) {
                            // Example: now is day 2 and the measurement is day 363 of a 365-day
                            // year, so 2 - 363 = -361, plus 365 gives 4.
                            days += calMeasure.getActualMaximum(Calendar.DAY_OF_YEAR);
                        }
                        // The day count is passed as the format argument of the "days ago" string
                        // resource.
                        String daysAgoLabel = context.getString(R.string.widget_basic_body_last_weighing_date_days_ago, Integer.valueOf(days));
                        binding.header.setSubtitle(daysAgoLabel);
                    } else {
                        // Older measurements get a fixed day/month/year date, formatted in the
                        // default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String formattedDate = sdf.format(measureDate);
                        binding.header.setSubtitle(formattedDate);
                    }
                }
            }
            // Bone mass is passed to setValuePercent just like the two percentages and is also
            // used as a pie slice.
            binding.fatMassView.setValuePercent(Double.valueOf(body.getBodyFat()));
            binding.muscleMassView.setValuePercent(Double.valueOf(body.getMusclePercentage()));
            binding.boneMassView.setValuePercent(Double.valueOf(body.getBoneMass()));
            entries.add(new PieEntry(body.getBodyFat()));
            entries.add(new PieEntry(body.getMusclePercentage()));
            entries.add(new PieEntry(body.getBoneMass()));
            // The grey remainder slice makes the four values add up to 100; for example fat 20,
            // muscle 40 and bone 4 leave 36.
            float other = ((100 - body.getBodyFat()) - body.getMusclePercentage()) - body.getBoneMass();
            entries.add(new PieEntry(other));
            // Same order as the entries: fat, muscle, bone, remainder.
            colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.decathlonconnect_blue_084C80)));
            colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.decathlonconnect_blue_0CA8F5)));
            colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.decathlonconnect_blue_1DD9D1)));
            colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.colorLightGreyE6E6E6)));
        } else {
            // Null clears the three stat values, and a single grey slice at 100 fills the whole
            // ring.
            binding.fatMassView.setValuePercent(null);
            binding.muscleMassView.setValuePercent(null);
            binding.boneMassView.setValuePercent(null);
            entries.add(new PieEntry(100.0f));
            colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.colorLightGreyE6E6E6)));
            binding.weightText.setText("--");
        }
        // Chart setup runs in both branches, after the entries and colors are filled.
        PieChart mChart = binding.chart;
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);
        // A hole radius of 80 percent draws the chart as a thin ring.
        mChart.setHoleRadius(80.0f);
        Description description = mChart.getDescription();
        description.setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setRotationAngle(90.0f);
        // Slices are drawn from each value's share of the total, and value labels are turned off
        // below.
        mChart.setUsePercentValues(true);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        mChart.setData(data);
        // Clears any highlight left from the data shown before, then invalidate redraws the chart
        // with the new data.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Of the gesture callbacks, only onChartSingleTapped acts; this one and the other empty ones
     * only fill out the interface.
     */
    @Override
    public void onChartGestureStart(MotionEvent event, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent event, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        // Read into a local once; the null check covers taps that arrive before bind has set a
        // listener.
        WidgetListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onDetailsClicked();
        }
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
