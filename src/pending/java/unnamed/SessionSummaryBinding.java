/*
 * Inflates the session summary layout and collects its views into one object whose fields the
 * caller reads directly. inflate builds the view tree, optionally attaches it to a parent, and
 * then hands the root to bind. bind looks the required children up by ID in a fixed order, from
 * title through footer, and builds the binding only once every one is found. If any child is
 * absent, bind throws NullPointerException naming that view's resource, and no binding is
 * returned.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrodex.vitamin.buttons.VitaminPrimaryMediumButton;

/**
 * Holds the views of the session summary layout, looked up once in bind.
 */
public final class SessionSummaryBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; a root of any other type fails with
     * ClassCastException instead of the missing-view error.
     */
    public final RelativeLayout rootView;

    public final TextView titleView;

    public final LinearLayout chartContainer;

    /**
     * Always the same object as rootView, because bind passes the root for both arguments.
     */
    public final RelativeLayout headerLayout;

    public final TextView valueView1;

    public final TextView valueView2;

    public final VitaminPrimaryMediumButton primaryButton;

    public final VitaminPrimaryMediumButton secondaryButton;

    public final TextView labelView1;

    public final TextView labelView2;

    public final HorizontalScrollView scrollView1;

    public final TextView statView1;

    public final TextView statView2;

    public final TextView statView3;

    public final TextView statView4;

    public final HorizontalScrollView scrollView2;

    public final TextView footerView;

    /**
     * Stores the views without checking them; bind is what guarantees every argument is non-null
     * before it calls this.
     */
    public SessionSummaryBinding(RelativeLayout rootView, TextView titleView,
            LinearLayout chartContainer, RelativeLayout headerLayout,
            TextView valueView1, TextView valueView2,
            VitaminPrimaryMediumButton primaryButton,
            VitaminPrimaryMediumButton secondaryButton, TextView labelView1,
            TextView labelView2, HorizontalScrollView scrollView1,
            TextView statView1, TextView statView2,
            TextView statView3, TextView statView4,
            HorizontalScrollView scrollView2, TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.chartContainer = chartContainer;
        this.headerLayout = headerLayout;
        this.valueView1 = valueView1;
        this.valueView2 = valueView2;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.labelView1 = labelView1;
        this.labelView2 = labelView2;
        this.scrollView1 = scrollView1;
        this.statView1 = statView1;
        this.statView2 = statView2;
        this.statView3 = statView3;
        this.statView4 = statView4;
        this.scrollView2 = scrollView2;
        this.footerView = footerView;
    }

    /**
     * Returns the same RelativeLayout that headerLayout holds.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it;
     * with false, parent only feeds the inflater.
     */
    public static SessionSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind can check the tree first; attaching is then done by
        // hand if asked.
        View root = inflater.inflate(LayoutIds.SESSION_SUMMARY, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required view is missing the root stays
            // attached to parent when the exception propagates.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required child is looked up in turn; the first one missing aborts with its resource
     * name.
     */
    public static SessionSummaryBinding bind(View rootView) {
        // Set before each lookup and never reset, so after a break it still holds the ID that
        // failed, for example FOOTER if only the last lookup found nothing.
        int id;
        // Leaving the block normally is impossible, since its last statement returns; the code
        // after the block runs only on a break.
        missingId: {
            // id always holds the ID being looked up, so the error after the block names the view
            // that was missing.
            id = ViewIds.TITLE;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.CHART_CONTAINER;
            LinearLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
            if (chartContainer == null) {
                break missingId;
            }

            // The header field is the root view itself, not a child, so it is never looked up and
            // cannot be missing.
            RelativeLayout headerLayout = (RelativeLayout) rootView;

            id = ViewIds.VALUE_VIEW_1;
            TextView valueView1 = ViewBindings.findChildViewById(rootView, id);
            if (valueView1 == null) {
                break missingId;
            }

            id = ViewIds.VALUE_VIEW_2;
            TextView valueView2 = ViewBindings.findChildViewById(rootView, id);
            if (valueView2 == null) {
                break missingId;
            }

            id = ViewIds.PRIMARY_BUTTON;
            VitaminPrimaryMediumButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.SECONDARY_BUTTON;
            VitaminPrimaryMediumButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.LABEL_VIEW_1;
            TextView labelView1 = ViewBindings.findChildViewById(rootView, id);
            if (labelView1 == null) {
                break missingId;
            }

            id = ViewIds.LABEL_VIEW_2;
            TextView labelView2 = ViewBindings.findChildViewById(rootView, id);
            if (labelView2 == null) {
                break missingId;
            }

            id = ViewIds.SCROLL_VIEW_1;
            HorizontalScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = ViewIds.STAT_VIEW_1;
            TextView statView1 = ViewBindings.findChildViewById(rootView, id);
            if (statView1 == null) {
                break missingId;
            }

            id = ViewIds.STAT_VIEW_2;
            TextView statView2 = ViewBindings.findChildViewById(rootView, id);
            if (statView2 == null) {
                break missingId;
            }

            id = ViewIds.STAT_VIEW_3;
            TextView statView3 = ViewBindings.findChildViewById(rootView, id);
            if (statView3 == null) {
                break missingId;
            }

            id = ViewIds.STAT_VIEW_4;
            TextView statView4 = ViewBindings.findChildViewById(rootView, id);
            if (statView4 == null) {
                break missingId;
            }

            id = ViewIds.SCROLL_VIEW_2;
            HorizontalScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = ViewIds.FOOTER;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly; many neighbours
            // are TextViews, so swapping two would compile and silently mislabel views.
            return new SessionSummaryBinding((RelativeLayout) rootView, titleView, chartContainer,
                    headerLayout, valueView1, valueView2, primaryButton, secondaryButton, labelView1,
                    labelView2, scrollView1, statView1, statView2, statView3, statView4, scrollView2,
                    footerView);
        }
        // Only reached through break, when a required view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its resource name for the message; callers see
        // NullPointerException rather than a layout-specific exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
