/*
 * View binding for the stats chart layout: a LinearLayout root holding six metric blocks, each a
 * layout with its value text, and an MPAndroidChart LineChart. inflate builds the tree unattached,
 * then bind looks up all thirteen children in a fixed order. A binding is returned only when every
 * child exists; the first missing id becomes a NullPointerException naming that resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.torrodex.decathlonconnect.R;

/**
 * Holds direct references to the views so callers avoid repeated findViewById lookups.
 */
public final class StatsChartBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Each metric has a container layout paired with the text view for its value, in the order
     * speed, pace, heart rate, elevation, cadence and power. Because the container is a separate
     * field, a metric's block and its value can be reached independently.
     */
    public final LinearLayout speedStatsLayout;
    public final TextView speedValueText;
    public final LinearLayout paceStatsLayout;
    public final TextView paceValueText;
    public final LinearLayout heartRateStatsLayout;
    public final TextView heartRateValueText;
    public final LinearLayout elevationStatsLayout;
    public final TextView elevationValueText;
    public final LinearLayout cadenceStatsLayout;
    public final TextView cadenceValueText;
    public final LinearLayout powerStatsLayout;
    public final TextView powerValueText;
    /**
     * The MPAndroidChart line chart, found last in bind.
     */
    public final LineChart viewStatsChart;

    /**
     * Stores the views as given, with no null checks; bind only calls it once every view has been
     * found.
     */
    public StatsChartBinding(LinearLayout rootView, LinearLayout speedStatsLayout, TextView speedValueText,
            LinearLayout paceStatsLayout, TextView paceValueText, LinearLayout heartRateStatsLayout,
            TextView heartRateValueText, LinearLayout elevationStatsLayout, TextView elevationValueText,
            LinearLayout cadenceStatsLayout, TextView cadenceValueText, LinearLayout powerStatsLayout,
            TextView powerValueText, LineChart viewStatsChart) {
        this.root = rootView;
        this.speedStatsLayout = speedStatsLayout;
        this.speedValueText = speedValueText;
        this.paceStatsLayout = paceStatsLayout;
        this.paceValueText = paceValueText;
        this.heartRateStatsLayout = heartRateStatsLayout;
        this.heartRateValueText = heartRateValueText;
        this.elevationStatsLayout = elevationStatsLayout;
        this.elevationValueText = elevationValueText;
        this.cadenceStatsLayout = cadenceStatsLayout;
        this.cadenceValueText = cadenceValueText;
        this.powerStatsLayout = powerStatsLayout;
        this.powerValueText = powerValueText;
        this.viewStatsChart = viewStatsChart;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflated with attach false so the returned view is the layout root that bind expects. The
     * parent still supplies layout params, and with attachToParent true it must not be null.
     */
    public static StatsChartBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.stats_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any attach, so a failed lookup still leaves the view added to the
        // parent.
        return bind(root);
    }

    /**
     * Binds an already inflated tree, so it also serves views inflated elsewhere; rootView must
     * contain every id below.
     */
    public static StatsChartBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        missingId: {
            // The lookups follow the constructor's argument order; a missing view ends the block
            // at once, so later views are not searched.
            id = R.id.speed_stats_layout;
            LinearLayout speedStatsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (speedStatsLayout == null) {
                break missingId;
            }
            id = R.id.speed_value_text;
            TextView speedValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (speedValueText == null) {
                break missingId;
            }
            id = R.id.pace_stats_layout;
            LinearLayout paceStatsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paceStatsLayout == null) {
                break missingId;
            }
            id = R.id.pace_value_text;
            TextView paceValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paceValueText == null) {
                break missingId;
            }
            id = R.id.heart_rate_stats_layout;
            LinearLayout heartRateStatsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (heartRateStatsLayout == null) {
                break missingId;
            }
            id = R.id.heart_rate_value_text;
            TextView heartRateValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (heartRateValueText == null) {
                break missingId;
            }
            id = R.id.elevation_stats_layout;
            LinearLayout elevationStatsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (elevationStatsLayout == null) {
                break missingId;
            }
            id = R.id.elevation_value_text;
            TextView elevationValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (elevationValueText == null) {
                break missingId;
            }
            id = R.id.cadence_stats_layout;
            LinearLayout cadenceStatsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cadenceStatsLayout == null) {
                break missingId;
            }
            id = R.id.cadence_value_text;
            TextView cadenceValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cadenceValueText == null) {
                break missingId;
            }
            id = R.id.power_stats_layout;
            LinearLayout powerStatsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (powerStatsLayout == null) {
                break missingId;
            }
            id = R.id.power_value_text;
            TextView powerValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (powerValueText == null) {
                break missingId;
            }
            // The chart is checked last, so it is reported only when all twelve metric views are
            // present.
            id = R.id.view_stats_chart;
            LineChart viewStatsChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (viewStatsChart == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException.
            return new StatsChartBinding((LinearLayout) rootView, speedStatsLayout, speedValueText,
                    paceStatsLayout, paceValueText, heartRateStatsLayout, heartRateValueText,
                    elevationStatsLayout, elevationValueText, cadenceStatsLayout, cadenceValueText,
                    powerStatsLayout, powerValueText, viewStatsChart);
        }
        // id still holds the failed lookup's id; getResourceName turns it into the
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
