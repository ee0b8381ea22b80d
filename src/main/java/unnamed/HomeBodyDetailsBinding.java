/*
 * View binding for the body details layout. inflate creates the layout and hands its root to bind,
 * which looks up the toolbar, tab bar, date bar and content column by id and fails with the
 * missing id's name if one is absent. The resulting object holds the root and those four views for
 * the screen to use.
 */
package unnamed;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.datenavigationbar.DecathlonConnectDateNavigationBar;
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

public final class HomeBodyDetailsBinding implements ViewBinding {
    /**
     * The layout's root, also returned by getRoot; bind casts the given view to LinearLayout, so a
     * root of another type throws ClassCastException.
     */
    public final LinearLayout rootView;

    public final DecathlonConnectToolbarCenterTitle dktcToolbar;

    public final DecathlonConnectTabBarDailyDetails tabbarHomeDailydetailBodyTabs;

    public final DecathlonConnectDateNavigationBar dateNavigationBar;

    public final LinearLayout linearlayoutHomeDailydetailBodyContent;

    public HomeBodyDetailsBinding(LinearLayout rootView, DecathlonConnectToolbarCenterTitle dktcToolbar, DecathlonConnectTabBarDailyDetails tabbarHomeDailydetailBodyTabs, DecathlonConnectDateNavigationBar dateNavigationBar, LinearLayout linearlayoutHomeDailydetailBodyContent) {
        this.rootView = rootView;
        this.dktcToolbar = dktcToolbar;
        this.tabbarHomeDailydetailBodyTabs = tabbarHomeDailydetailBodyTabs;
        this.dateNavigationBar = dateNavigationBar;
        this.linearlayoutHomeDailydetailBodyContent = linearlayoutHomeDailydetailBodyContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeBodyDetailsBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    public static HomeBodyDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can be built, and attaching is done by
        // hand below; when attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.home_body_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static HomeBodyDetailsBinding bind(View rootView) {
        // Set before each lookup so that, after a break, it still names the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.home_body_details_toolbar;
            // A failed lookup exits the block at once, so the later lookups do not run.
            DecathlonConnectToolbarCenterTitle dktcToolbar = ViewBindings.findChildViewById(rootView, id);
            if (dktcToolbar == null) {
                break missingId;
            }
            id = R.id.tabbar_home_dailydetail_body_tabs;
            DecathlonConnectTabBarDailyDetails tabbarHomeDailydetailBodyTabs = ViewBindings.findChildViewById(rootView, id);
            if (tabbarHomeDailydetailBodyTabs == null) {
                break missingId;
            }
            id = R.id.home_body_details_date_navigation_bar;
            DecathlonConnectDateNavigationBar dateNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (dateNavigationBar == null) {
                break missingId;
            }
            id = R.id.linearlayout_home_dailydetail_body_content;
            LinearLayout linearlayoutHomeDailydetailBodyContent = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutHomeDailydetailBodyContent == null) {
                break missingId;
            }
            // Reached only when all four views were found.
            return new HomeBodyDetailsBinding((LinearLayout) rootView, dktcToolbar, tabbarHomeDailydetailBodyTabs, dateNavigationBar, linearlayoutHomeDailydetailBodyContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
