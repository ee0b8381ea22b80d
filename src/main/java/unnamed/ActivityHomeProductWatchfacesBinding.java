/*
 * Loads the watch-face display-mode screen and returns typed references to its views. The two
 * inflate overloads load the layout and hand the root to bind. bind looks up each required child
 * by id and builds the holder. rootView and constraintContainer always refer to the same root
 * ConstraintLayout. If any required child is absent, bind throws and names the first missing id,
 * in lookup order: toolbar, selector row, gauge switch, date switch, separator.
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
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

public final class ActivityHomeProductWatchfacesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout constraintContainer;
    public final DecathlonConnectGenericToolbar dktctoolbarsyncHomeProductDisplaymodeToolbar;
    public final LinearLayout llWatchFaceSelector;
    public final SettingsButtonSwitch settingsButtonDisplayModeActivityGauge;
    public final SettingsButtonSwitch settingsButtonDisplayModeDate;
    public final View viewDisplaymodeSeparator;

    public ActivityHomeProductWatchfacesBinding(
            ConstraintLayout rootView,
            ConstraintLayout constraintContainer,
            DecathlonConnectGenericToolbar dktctoolbarsyncHomeProductDisplaymodeToolbar,
            LinearLayout llWatchFaceSelector,
            SettingsButtonSwitch settingsButtonDisplayModeActivityGauge,
            SettingsButtonSwitch settingsButtonDisplayModeDate,
            View viewDisplaymodeSeparator) {
        this.rootView = rootView;
        this.constraintContainer = constraintContainer;
        this.dktctoolbarsyncHomeProductDisplaymodeToolbar = dktctoolbarsyncHomeProductDisplaymodeToolbar;
        this.llWatchFaceSelector = llWatchFaceSelector;
        this.settingsButtonDisplayModeActivityGauge = settingsButtonDisplayModeActivityGauge;
        this.settingsButtonDisplayModeDate = settingsButtonDisplayModeDate;
        this.viewDisplaymodeSeparator = viewDisplaymodeSeparator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    public static ActivityHomeProductWatchfacesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeProductWatchfacesBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach; attaching is done by the addView below.
        // Passing attachToParent true with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.activity_home_product_watchfaces, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id in id, and any miss leaves the labeled block early. The code
     * after the block can then name exactly which view was missing. For example, if the date
     * switch is absent, the toolbar, selector and gauge lookups succeed, id holds the date switch
     * id, and the exception reports that id.
     */
    public static ActivityHomeProductWatchfacesBinding bind(View rootView) {
        int id;
        missingId:
        {
            // A root view that is not a ConstraintLayout throws ClassCastException here, before
            // any child lookup.
            ConstraintLayout constraintContainer = (ConstraintLayout) rootView;
            id = R.id.dktctoolbarsync_home_product_displaymode_toolbar;
            DecathlonConnectGenericToolbar toolbar = (DecathlonConnectGenericToolbar) ViewBindings.findChildViewById(rootView,
                    R.id.dktctoolbarsync_home_product_displaymode_toolbar);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.ll_watchFaceSelector;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_watchFaceSelector);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.settings_button_display_mode_activity_gauge;
            SettingsButtonSwitch gaugeSwitch = (SettingsButtonSwitch) ViewBindings.findChildViewById(rootView,
                    R.id.settings_button_display_mode_activity_gauge);
            if (gaugeSwitch == null) {
                break missingId;
            }
            id = R.id.settings_button_display_mode_date;
            SettingsButtonSwitch dateSwitch = (SettingsButtonSwitch) ViewBindings.findChildViewById(rootView,
                    R.id.settings_button_display_mode_date);
            if (dateSwitch == null) {
                break missingId;
            }
            id = R.id.view_displaymode_separator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, R.id.view_displaymode_separator);
            if (viewSeparator == null) {
                break missingId;
            }
            // The root is passed twice because the container and the binding root are the same
            // view.
            return new ActivityHomeProductWatchfacesBinding(
                    constraintContainer,
                    constraintContainer,
                    toolbar,
                    linearLayout,
                    gaugeSwitch,
                    dateSwitch,
                    viewSeparator);
        }
        // getResourceName yields the full package:type/entry form, so the message identifies the
        // id even across packages.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
