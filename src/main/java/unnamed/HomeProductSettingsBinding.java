/*
 * Maps the product settings layout to typed fields. inflate builds the view tree, and bind looks
 * up twenty-two views by id in a fixed order before it builds the binding. The first missing view
 * stops the chain and is reported by resource name in a NullPointerException, so a binding is
 * never built with some views missing. The root must be a LinearLayout; getRoot returns it with
 * that type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonAction;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;

/**
 * View binding of activity_home_product_settings.xml; every referenced view is required.
 */
public final class HomeProductSettingsBinding implements ViewBinding {
    /**
     * The View passed to bind, cast to LinearLayout there; a root of another class fails that
     * cast.
     */
    public final LinearLayout rootView;

    /**
     * First id looked up, so a tree that has none of these views reports
     * home_product_settings_toolbar.
     */
    public final DecathlonConnectToolbarLeftTitleAndBack toolbar;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final LinearLayout configurationGroup;

    public final SettingsButtonAction configurationButton;

    public final LinearLayout deleteAfterSyncGroup;

    public final SettingsButtonSwitch notificationSwitch;

    public final LinearLayout mainDeviceGroup;

    public final SettingsButtonSwitch mainSwitch;

    /**
     * Filled from home_product_settings_silent_notification_group, whose spelling differs from the
     * field name.
     */
    public final LinearLayout silentnotificationGroup;

    public final SettingsButtonSwitch silentSwitch;

    /**
     * Filled from home_product_settings_weighing_group.
     */
    public final LinearLayout llWeighingGroup;

    public final SettingsButtonSwitch weighingSwitch;

    /**
     * Filled from home_product_settings_fastfix_group.
     */
    public final LinearLayout fastfixGroup;

    public final SettingsButtonAction upgradeButton;

    /**
     * Filled from home_product_settings_status_text, looked up between the upgrade button and the
     * firmware group.
     */
    public final TextView statusText;

    public final LinearLayout firmwareGroup;

    public final ImageView arrowIcon;

    /**
     * Filled from home_product_settings_tutorial_group.
     */
    public final LinearLayout llTutorialGroup;

    public final SettingsButtonAction firstActionButton;

    public final SettingsButtonAction secondActionButton;

    /**
     * Last lookup in bind, reached only when the other twenty-one views were found.
     */
    public final SettingsButtonAction deleteButton;

    /**
     * Public and unchecked: it stores whatever it receives, nulls included, so the
     * every-view-present rule holds only for bindings made by bind.
     */
    public HomeProductSettingsBinding(LinearLayout rootView, DecathlonConnectToolbarLeftTitleAndBack toolbar, TextView subtitleText, TextView descriptionText, LinearLayout configurationGroup, SettingsButtonAction configurationButton, LinearLayout deleteAfterSyncGroup, SettingsButtonSwitch notificationSwitch, LinearLayout mainDeviceGroup, SettingsButtonSwitch mainSwitch, LinearLayout silentnotificationGroup, SettingsButtonSwitch silentSwitch, LinearLayout llWeighingGroup, SettingsButtonSwitch weighingSwitch, LinearLayout fastfixGroup, SettingsButtonAction upgradeButton, TextView statusText, LinearLayout firmwareGroup, ImageView arrowIcon, LinearLayout llTutorialGroup, SettingsButtonAction firstActionButton, SettingsButtonAction secondActionButton, SettingsButtonAction deleteButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.configurationGroup = configurationGroup;
        this.configurationButton = configurationButton;
        this.deleteAfterSyncGroup = deleteAfterSyncGroup;
        this.notificationSwitch = notificationSwitch;
        this.mainDeviceGroup = mainDeviceGroup;
        this.mainSwitch = mainSwitch;
        this.silentnotificationGroup = silentnotificationGroup;
        this.silentSwitch = silentSwitch;
        this.llWeighingGroup = llWeighingGroup;
        this.weighingSwitch = weighingSwitch;
        this.fastfixGroup = fastfixGroup;
        this.upgradeButton = upgradeButton;
        this.statusText = statusText;
        this.firmwareGroup = firmwareGroup;
        this.arrowIcon = arrowIcon;
        this.llTutorialGroup = llTutorialGroup;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.deleteButton = deleteButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeProductSettingsBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to resolve the root's XML layout params
        // against, and the root stays detached.
        return inflate(inflater, null, false);
    }

    public static HomeProductSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the new root rather than the parent; attaching is
        // done by hand just below.
        View root = inflater.inflate(R.layout.activity_home_product_settings, parent, false);
        if (attachToParent) {
            // Runs only when asked; attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        // Lookups run after attaching, so a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }

    public static HomeProductSettingsBinding bind(View rootView) {
        // id always holds the last id looked up, so on failure it names the first missing view.
        int id;
        // Lookup order sets which id gets reported when several views are missing: the earliest in
        // this chain wins.
        id = R.id.home_product_settings_toolbar;
        // The generic lookup returns whatever type the variable asks for, so a view of another
        // class under this id fails with ClassCastException here, not with the missing-view error.
        DecathlonConnectToolbarLeftTitleAndBack toolbar = ViewBindings.findChildViewById(rootView, id);
        // Each found view opens the next level; a null skips every inner level and drops to the
        // throw with id still set.
        if (toolbar != null) {
            id = R.id.home_product_settings_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.home_product_settings_description;
                TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = R.id.home_product_settings_configuration_group;
                    LinearLayout configurationGroup = ViewBindings.findChildViewById(rootView, id);
                    if (configurationGroup != null) {
                        id = R.id.home_product_settings_configuration_button;
                        SettingsButtonAction configurationButton = ViewBindings.findChildViewById(rootView, id);
                        // Five views found so far; a missing configuration button leaves id at
                        // home_product_settings_configuration_button.
                        if (configurationButton != null) {
                            id = R.id.home_product_settings_delete_after_sync_group;
                            LinearLayout deleteAfterSyncGroup = ViewBindings.findChildViewById(rootView, id);
                            if (deleteAfterSyncGroup != null) {
                                id = R.id.home_product_settings_notification_switch;
                                SettingsButtonSwitch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
                                // If the notification switch is missing, the message ends in
                                // :id/home_product_settings_notification_switch.
                                if (notificationSwitch != null) {
                                    id = R.id.home_product_settings_main_device_group;
                                    LinearLayout mainDeviceGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (mainDeviceGroup != null) {
                                        id = R.id.home_product_settings_main_switch;
                                        SettingsButtonSwitch mainSwitch = ViewBindings.findChildViewById(rootView, id);
                                        // Main switch is the ninth lookup; the first eight views
                                        // exist once this level is reached.
                                        if (mainSwitch != null) {
                                            id = R.id.home_product_settings_silent_notification_group;
                                            LinearLayout silentnotificationGroup = ViewBindings.findChildViewById(rootView, id);
                                            if (silentnotificationGroup != null) {
                                                id = R.id.home_product_settings_silent_switch;
                                                SettingsButtonSwitch silentSwitch = ViewBindings.findChildViewById(rootView, id);
                                                // A missing silent switch is reported even when
                                                // later views such as the weighing group are missing
                                                // too.
                                                if (silentSwitch != null) {
                                                    id = R.id.home_product_settings_weighing_group;
                                                    LinearLayout llWeighingGroup = ViewBindings.findChildViewById(rootView, id);
                                                    if (llWeighingGroup != null) {
                                                        id = R.id.home_product_settings_weighing_switch;
                                                        SettingsButtonSwitch weighingSwitch = ViewBindings.findChildViewById(rootView, id);
                                                        // Two SettingsButtonSwitch lookups away from the end
                                                        // of the switch block; all four switches share one
                                                        // type, so only the id tells them apart.
                                                        if (weighingSwitch != null) {
                                                            id = R.id.home_product_settings_fastfix_group;
                                                            LinearLayout fastfixGroup = ViewBindings.findChildViewById(rootView, id);
                                                            if (fastfixGroup != null) {
                                                                id = R.id.home_product_settings_upgrade_button;
                                                                SettingsButtonAction upgradeButton = ViewBindings.findChildViewById(rootView, id);
                                                                // Upgrade button found; next come the status text,
                                                                // firmware group and arrow icon.
                                                                if (upgradeButton != null) {
                                                                    id = R.id.home_product_settings_status_text;
                                                                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (statusText != null) {
                                                                        id = R.id.home_product_settings_firmware_group;
                                                                        LinearLayout firmwareGroup = ViewBindings.findChildViewById(rootView, id);
                                                                        // Reaching this level means seventeen views were
                                                                        // found.
                                                                        if (firmwareGroup != null) {
                                                                            id = R.id.home_product_settings_arrow_icon;
                                                                            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
                                                                            // ImageView is the only class of its kind in the
                                                                            // chain; an id reused by another view class fails
                                                                            // the cast instead.
                                                                            if (arrowIcon != null) {
                                                                                id = R.id.home_product_settings_tutorial_group;
                                                                                LinearLayout llTutorialGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                // Three action buttons remain after the tutorial
                                                                                // group.
                                                                                if (llTutorialGroup != null) {
                                                                                    id = R.id.home_product_settings_first_action_button;
                                                                                    SettingsButtonAction firstActionButton = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (firstActionButton != null) {
                                                                                        id = R.id.home_product_settings_second_action_button;
                                                                                        SettingsButtonAction secondActionButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        // Missing second action button: message ends in
                                                                                        // :id/home_product_settings_second_action_button.
                                                                                        if (secondActionButton != null) {
                                                                                            id = R.id.home_product_settings_delete_button;
                                                                                            SettingsButtonAction deleteButton = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (deleteButton != null) {
                                                                                                // Argument order must match the constructor's
                                                                                                // parameter order; several parameters share a type,
                                                                                                // so a swapped pair would still compile and bind the
                                                                                                // wrong views.
                                                                                                return new HomeProductSettingsBinding((LinearLayout) rootView, toolbar, subtitleText, descriptionText, configurationGroup, configurationButton, deleteAfterSyncGroup, notificationSwitch, mainDeviceGroup, mainSwitch, silentnotificationGroup, silentSwitch, llWeighingGroup, weighingSwitch, fastfixGroup, upgradeButton, statusText, firmwareGroup, arrowIcon, llTutorialGroup, firstActionButton, secondActionButton, deleteButton);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:id/entry name, e.g. ending in
        // :id/home_product_settings_subtitle when only the subtitle is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a half-bound result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
