/*
 * View binding for the setting_zones layout: inflate builds the layout, and bind finds the toolbar
 * and the zones view by ID and wraps them with the root in one object. Both children are required.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;
import com.torrodex.decathlonconnect.views.settings.SettingZonesView;

public final class SettingZonesBinding implements ViewBinding {
    /**
     * The layout root; bind casts to LinearLayout, so a different root type fails with a
     * ClassCastException.
     */
    public final LinearLayout rootView;

    public final DecathlonConnectToolbarLeftTitleAndBack toolbar;

    public final SettingZonesView settingZones;

    public SettingZonesBinding(
            LinearLayout rootView,
            DecathlonConnectToolbarLeftTitleAndBack toolbar,
            SettingZonesView settingZones) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.settingZones = settingZones;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingZonesBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached.
        return inflate(inflater, null, false);
    }

    public static SettingZonesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; when attachToParent is true it is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.setting_zones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static SettingZonesBinding bind(View rootView) {
        // Holds the ID looked up last, so after a break it names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.setting_zones_toolbar;
            DecathlonConnectToolbarLeftTitleAndBack toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.setting_zones_view;
            SettingZonesView settingZones = ViewBindings.findChildViewById(rootView, id);
            if (settingZones == null) {
                break missingId;
            }
            // Reached only when both lookups succeed.
            return new SettingZonesBinding((LinearLayout) rootView, toolbar, settingZones);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
