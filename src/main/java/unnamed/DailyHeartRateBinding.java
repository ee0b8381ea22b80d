/*
 * View binding for the daily heart rate screen's layout. inflate builds the view tree and hands it
 * to bind. bind looks up each required child by id and, only when all eighteen are found, wraps
 * them with the root in one object whose fields never change. Callers then reach views through the
 * public final fields instead of looking them up again. The root itself must be a
 * ConstraintLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

import com.torrodex.decathlonconnect.R;

public final class DailyHeartRateBinding implements ViewBinding {
    /**
     * The inflated root. getRoot returns it, and it is what a fragment hands back as its view.
     */
    public final ConstraintLayout root;

    public final DecathlonConnectGenericToolbar toolbar;

    public final NestedScrollView scrollView;

    /**
     * This screen has two progress bar and data group pairs: the first for the summary values, the
     * second, further down, for the graph.
     */
    public final ProgressBar heartRateProgressBar;

    public final Group heartRateDataGroup;

    public final ImageButton previousDayButton;

    public final TextView dateText;

    public final ImageButton nextDayButton;

    public final TextView heartRateValue;

    public final ImageButton heartRateInfoButton;

    public final TextView restHeartRateValue;

    public final TextView maxHeartRateValue;

    public final ProgressBar heartRateGraphProgressBar;

    public final Group heartRateGraphDataGroup;

    public final BarChart heartRateGraph;

    public final Group selectedValueGroup;

    public final TextView selectedValueText;

    public final TextView selectedTimeText;

    /**
     * Only the RecyclerView itself is bound here; no adapter or layout manager is set.
     */
    public final RecyclerView activitiesList;

    /**
     * Stores the views as given and does not check them for null. bind is the path that guarantees
     * every field is present.
     */
    public DailyHeartRateBinding(ConstraintLayout rootView, DecathlonConnectGenericToolbar toolbar, NestedScrollView scrollView, ProgressBar heartRateProgressBar, Group heartRateDataGroup, ImageButton previousDayButton, TextView dateText, ImageButton nextDayButton, TextView heartRateValue, ImageButton heartRateInfoButton, TextView restHeartRateValue, TextView maxHeartRateValue, ProgressBar heartRateGraphProgressBar, Group heartRateGraphDataGroup, BarChart heartRateGraph, Group selectedValueGroup, TextView selectedValueText, TextView selectedTimeText, RecyclerView activitiesList) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.heartRateProgressBar = heartRateProgressBar;
        this.heartRateDataGroup = heartRateDataGroup;
        this.previousDayButton = previousDayButton;
        this.dateText = dateText;
        this.nextDayButton = nextDayButton;
        this.heartRateValue = heartRateValue;
        this.heartRateInfoButton = heartRateInfoButton;
        this.restHeartRateValue = restHeartRateValue;
        this.maxHeartRateValue = maxHeartRateValue;
        this.heartRateGraphProgressBar = heartRateGraphProgressBar;
        this.heartRateGraphDataGroup = heartRateGraphDataGroup;
        this.heartRateGraph = heartRateGraph;
        this.selectedValueGroup = selectedValueGroup;
        this.selectedValueText = selectedValueText;
        this.selectedTimeText = selectedTimeText;
        this.activitiesList = activitiesList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand, so the root
     * passed to bind is the layout's own root, not the parent. With attachToParent true, parent
     * must not be null or addView throws.
     */
    public static DailyHeartRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_daily_heart_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view stops the lookup and its id is reported in the exception.
     */
    public static DailyHeartRateBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // view that was not found.
        int id;
        // Leaving this block by break skips the constructor call and reaches the exception below.
        // Running it to the end returns the binding instead.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById looks for the id among the root's descendants and returns null
            // when none matches, which drives the break.
            DecathlonConnectGenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.heart_rate_progress_bar;
            ProgressBar heartRateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (heartRateProgressBar == null) {
                break missingId;
            }

            id = R.id.heart_rate_data_group;
            Group heartRateDataGroup = ViewBindings.findChildViewById(rootView, id);
            if (heartRateDataGroup == null) {
                break missingId;
            }

            id = R.id.previous_day_button;
            ImageButton previousDayButton = ViewBindings.findChildViewById(rootView, id);
            if (previousDayButton == null) {
                break missingId;
            }

            id = R.id.date_text;
            // For example, if the layout lacks date_text, lookups stop after previous_day_button,
            // and nothing after date_text is searched. The message then names date_text.
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.next_day_button;
            ImageButton nextDayButton = ViewBindings.findChildViewById(rootView, id);
            if (nextDayButton == null) {
                break missingId;
            }

            id = R.id.heart_rate_value;
            TextView heartRateValue = ViewBindings.findChildViewById(rootView, id);
            if (heartRateValue == null) {
                break missingId;
            }

            id = R.id.heart_rate_info_button;
            ImageButton heartRateInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (heartRateInfoButton == null) {
                break missingId;
            }

            id = R.id.rest_heart_rate_value;
            TextView restHeartRateValue = ViewBindings.findChildViewById(rootView, id);
            if (restHeartRateValue == null) {
                break missingId;
            }

            id = R.id.max_heart_rate_value;
            TextView maxHeartRateValue = ViewBindings.findChildViewById(rootView, id);
            if (maxHeartRateValue == null) {
                break missingId;
            }

            id = R.id.heart_rate_graph_progress_bar;
            ProgressBar heartRateGraphProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (heartRateGraphProgressBar == null) {
                break missingId;
            }

            id = R.id.heart_rate_graph_data_group;
            Group heartRateGraphDataGroup = ViewBindings.findChildViewById(rootView, id);
            if (heartRateGraphDataGroup == null) {
                break missingId;
            }

            id = R.id.heart_rate_graph;
            // BarChart is the charting library's bar chart view; no data or styling is set on it
            // here.
            BarChart heartRateGraph = ViewBindings.findChildViewById(rootView, id);
            if (heartRateGraph == null) {
                break missingId;
            }

            id = R.id.selected_value_group;
            Group selectedValueGroup = ViewBindings.findChildViewById(rootView, id);
            if (selectedValueGroup == null) {
                break missingId;
            }

            id = R.id.selected_value_text;
            TextView selectedValueText = ViewBindings.findChildViewById(rootView, id);
            if (selectedValueText == null) {
                break missingId;
            }

            id = R.id.selected_time_text;
            TextView selectedTimeText = ViewBindings.findChildViewById(rootView, id);
            if (selectedTimeText == null) {
                break missingId;
            }

            id = R.id.activities_list;
            RecyclerView activitiesList = ViewBindings.findChildViewById(rootView, id);
            if (activitiesList == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout. The arguments must follow the constructor's
            // order, since several share a type and a swap would still compile.
            return new DailyHeartRateBinding((ConstraintLayout) rootView, toolbar, scrollView, heartRateProgressBar, heartRateDataGroup, previousDayButton, dateText, nextDayButton, heartRateValue, heartRateInfoButton, restHeartRateValue, maxHeartRateValue, heartRateGraphProgressBar, heartRateGraphDataGroup, heartRateGraph, selectedValueGroup, selectedValueText, selectedTimeText, activitiesList);
        }
        // getResourceName gives the package:type/name form, which is easier to read than the raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
