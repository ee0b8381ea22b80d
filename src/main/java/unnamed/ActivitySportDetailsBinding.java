/*
 * Binds the activity_sport_details layout: a SportSummaryLayout header, a map container, a
 * sliding-up panel, a tab layout with its ViewPager and a toolbar, all under a ConstraintLayout
 * root. inflate creates the layout unattached, adds it to the parent when asked, and hands the
 * root to bind. bind looks up the six children in a fixed order and builds the binding only when
 * each one is present. The root is exposed twice, as rootView and as rootLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;
import com.torrodex.decathlonconnect.views.sports.SportSummaryLayout;

public final class ActivitySportDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SportSummaryLayout header;

    public final ConstraintLayout mapContainer;

    /**
     * Same object as rootView. bind fills it from the cast root rather than by an id lookup, so it
     * can never be the view reported as missing.
     */
    public final ConstraintLayout rootLayout;

    public final SlidingUpPanelLayout slidingLayout;

    public final TabLayout tabLayout;

    public final DecathlonConnectGenericToolbar toolbar;

    public final ViewPager viewPager;

    /**
     * Stores the views as given; when called from bind, rootView and rootLayout arrive as the same
     * reference.
     */
    public ActivitySportDetailsBinding(
            ConstraintLayout rootView,
            SportSummaryLayout header,
            ConstraintLayout mapContainer,
            ConstraintLayout rootLayout,
            SlidingUpPanelLayout slidingLayout,
            TabLayout tabLayout,
            DecathlonConnectGenericToolbar toolbar,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.header = header;
        this.mapContainer = mapContainer;
        this.rootLayout = rootLayout;
        this.slidingLayout = slidingLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySportDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySportDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching is left to addView so
        // that the inflated root is what bind receives.
        View root = inflater.inflate(R.layout.activity_sport_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static ActivitySportDetailsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.sport_details_summary_layout;
            SportSummaryLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.sport_details_container_map;
            ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }
            // Taken by a cast, not by an id lookup, so no id is set for it. A root that is not a
            // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.sliding_layout;
            SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingLayout == null) {
                break missingId;
            }
            id = R.id.sport_details_tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.sport_details_toolbar;
            DecathlonConnectGenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.sport_detail_tab_view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // rootView and rootLayout come from the same cast, so both fields refer to one view.
            return new ActivitySportDetailsBinding((ConstraintLayout) rootView, header, mapContainer, rootLayout,
                    slidingLayout, tabLayout, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
