/*
 * View binding for the night details layout. inflate builds it and calls bind, which finds the
 * toolbar, tab bar, date navigation bar and a FrameLayout content container by id, throwing with
 * the first missing id's name. The binding then gives the screen those views and the root.
 */
package unnamed;

import android.widget.FrameLayout;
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

public final class HomeDailyDetailsNightBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming view to LinearLayout, so another root type
     * fails with ClassCastException.
     */
    public final LinearLayout rootView;

    public final DecathlonConnectToolbarCenterTitle toolbar;

    public final DecathlonConnectTabBarDailyDetails tabBar;

    public final DecathlonConnectDateNavigationBar dateNavigationBar;

    public final FrameLayout contentContainer;

    public HomeDailyDetailsNightBinding(LinearLayout rootView, DecathlonConnectToolbarCenterTitle toolbar, DecathlonConnectTabBarDailyDetails tabBar, DecathlonConnectDateNavigationBar dateNavigationBar, FrameLayout contentContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabBar = tabBar;
        this.dateNavigationBar = dateNavigationBar;
        this.contentContainer = contentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeDailyDetailsNightBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the inflated root receives no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static HomeDailyDetailsNightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done afterwards by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_daily_details_night, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static HomeDailyDetailsNightBinding bind(View rootView) {
        // Updated before every lookup so that the code after the block can name the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.home_daily_details_night_toolbar;
            DecathlonConnectToolbarCenterTitle toolbar = ViewBindings.findChildViewById(rootView, id);
            // A missing view breaks out of the block straight away and skips the remaining
            // lookups.
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.home_daily_details_night_tab_bar;
            DecathlonConnectTabBarDailyDetails tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }
            id = R.id.home_daily_details_night_date_navigation_bar;
            DecathlonConnectDateNavigationBar dateNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (dateNavigationBar == null) {
                break missingId;
            }
            id = R.id.home_daily_details_night_content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            // Only reached once all four lookups have succeeded.
            return new HomeDailyDetailsNightBinding((LinearLayout) rootView, toolbar, tabBar, dateNavigationBar, contentContainer);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
