/*
 * Wraps the views of the daily-details day layout in typed fields, so callers reach the date
 * navigation bar, toolbar, content LinearLayout and tab bar without their own lookups. Both
 * inflate overloads build the layout and hand it to bind. bind finds each child by ID in a fixed
 * order and passes them, with the root, to the constructor. If any view is absent, bind fails at
 * once with a NullPointerException that names the first missing ID. getRoot returns the
 * ConstraintLayout the constructor received.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.datenavigationbar.DecathlonConnectDateNavigationBar;
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

public final class ActivityHomeDailyDetailsDayBinding implements ViewBinding {
    public  final DecathlonConnectDateNavigationBar dateNavigationBar;

    public  final LinearLayout dayContent;

    public  final DecathlonConnectTabBarDailyDetails dayTabs;

    public  final DecathlonConnectToolbarCenterTitle toolbar;

    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ActivityHomeDailyDetailsDayBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
                                              DecathlonConnectDateNavigationBar dateNavigationBar,
                                              DecathlonConnectToolbarCenterTitle toolbar,
                                              LinearLayout dayContent,
                                              DecathlonConnectTabBarDailyDetails dayTabs) {
        this.rootView = rootView;
        this.dateNavigationBar = dateNavigationBar;
        this.toolbar = toolbar;
        this.dayContent = dayContent;
        this.dayTabs = dayTabs;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each step stores its ID in id before the lookup, so a null result breaks out of the labeled
     * block with id still naming that view. The cast of rootView to ConstraintLayout throws
     * ClassCastException if a view of another type is passed.
     */
    public static ActivityHomeDailyDetailsDayBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.dateNavigationBar;
            DecathlonConnectDateNavigationBar dateNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (dateNavigationBar == null) {
                break missingId;
            }

            id = R.id.dktc_toolbar;
            DecathlonConnectToolbarCenterTitle toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.linearlayout_home_dailydetail_day_content;
            LinearLayout dayContent = ViewBindings.findChildViewById(rootView, id);
            if (dayContent == null) {
                break missingId;
            }

            id = R.id.tabbar_home_dailydetail_day_tabs;
            DecathlonConnectTabBarDailyDetails dayTabs = ViewBindings.findChildViewById(rootView, id);
            if (dayTabs == null) {
                break missingId;
            }

            return new ActivityHomeDailyDetailsDayBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dateNavigationBar, toolbar, dayContent,
                    dayTabs);
        }
        // Reached only through a break, and getResourceName turns the failing ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityHomeDailyDetailsDayBinding inflate(LayoutInflater layoutInflater) {
        // With no container, the inflated root gets no parent layout params and is attached to
        // nothing.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityHomeDailyDetailsDayBinding inflate(LayoutInflater layoutInflater,
                                                             ViewGroup container,
                                                             boolean attachToParent) {
        // The container is given to the inflater so it can build layout params, but attaching is
        // always left to the next step. With attachToParent true, container must be non-null or
        // addView throws.
        View view = layoutInflater.inflate(R.layout.activity_home_daily_details_day, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }
}
