/*
 * Wires the views of a product settings screen into fields of HomeProductSettingsActivity and
 * later releases them. The constructor looks up each view by its resource id in the given root
 * view. It stores each one, cast to the expected widget type, directly in the activity's field,
 * and unbind sets those same fields back to null. Both methods share the activity field, which
 * holds the bound activity between the calls and is null once the bindings are cleared. So
 * construction must come first, and unbind may run only once per instance.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonAction;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonBluetoothStateAware;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;

import butterknife.internal.Utils;
public class HomeProductSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled. The constructor sets it and unbind resets it to null, and
   * unbind uses that null to detect a second call.
   */
  public HomeProductSettingsActivity activity;

  /**
   * Every lookup is required. ButterKnife's findRequiredViewAsType throws if source has no view
   * with that id or the view is not of the given class, and the quoted description names the field
   * in that error. Because the lookups run in order, one missing id stops binding partway, leaving
   * earlier fields set and later ones untouched.
   */
  public HomeProductSettingsActivity_ViewBinding(HomeProductSettingsActivity activity, View source) {
    this.activity = activity;
    activity.dktctoolbarsyncHomeProductSettingsToolbar = Utils.findRequiredViewAsType(source, R.id.dktctoolbarsync_home_product_settings_toolbar, "field 'dktctoolbarsyncHomeProductSettingsToolbar'", DecathlonConnectToolbarLeftTitleAndBack.class);
    activity.textviewHomeProductdetailFirmwareversion = Utils.findRequiredViewAsType(source, R.id.textview_home_productdetail_firmwareversion, "field 'textviewHomeProductdetailFirmwareversion'", TextView.class);
    activity.textviewHomeProductdetailSerialnumber = Utils.findRequiredViewAsType(source, R.id.textview_home_productdetail_serialnumber, "field 'textviewHomeProductdetailSerialnumber'", TextView.class);
    activity.settingsbuttonSwitchmainactivitytracker = Utils.findRequiredViewAsType(source, R.id.settingsbutton_switchmainactivitytracker, "field 'settingsbuttonSwitchmainactivitytracker'", SettingsButtonSwitch.class);
    activity.silentNotificationGroup = Utils.findRequiredViewAsType(source,R.id.silentnotification_group, "field 'silentNotificationGroup'", LinearLayout.class);
    activity.settingsButtonTutorialAction = Utils.findRequiredViewAsType(source, R.id.settingsbutton_tutorialaction, "field 'settingsButtonTutorialAction'", SettingsButtonAction.class);
    activity.settingsbuttonTutorialandhelpaction = Utils.findRequiredViewAsType(source, R.id.settingsbutton_tutorialandhelpaction, "field 'settingsbuttonTutorialandhelpaction'", SettingsButtonAction.class);
    activity.settingSwitchDeleteAfterTransfer = Utils.findRequiredViewAsType(source, R.id.settingsbutton_switchdeleteaftertransfer, "field 'settingSwitchDeleteAfterTransfer'", SettingsButtonSwitch.class);
    activity.settingSwitchSilentNotification = Utils.findRequiredViewAsType(source, R.id.settingsbutton_switchsilentnotification, "field 'settingSwitchSilentNotification'", SettingsButtonSwitch.class);
    activity.deleteAfterTransferGroup = Utils.findRequiredViewAsType(source, R.id.delete_after_sync_group, "field 'deleteAfterTransferGroup'", LinearLayout.class);
    activity.configurationGroup = Utils.findRequiredViewAsType(source, R.id.configuration_group, "field 'configurationGroup'", LinearLayout.class);
    activity.fastfixGroup = Utils.findRequiredViewAsType(source, R.id.fastfix_group, "field 'fastfixGroup'", LinearLayout.class);
    activity.mainDeviceLayout = Utils.findRequiredViewAsType(source, R.id.main_device_group, "field 'mainDeviceLayout'", LinearLayout.class);
    activity.notificationGroup = Utils.findRequiredViewAsType(source, R.id.notification_group, "field 'notificationGroup'", LinearLayout.class);
    activity.settingSwitchNotification = Utils.findRequiredViewAsType(source, R.id.settingsbutton_notification, "field 'settingSwitchNotification'", SettingsButtonSwitch.class);
    activity.settingSwitchNotificationInToast = Utils.findRequiredViewAsType(source, R.id.settingsbutton_smartphonenotification_display_toast, "field 'settingSwitchNotificationInToast'", SettingsButtonSwitch.class);
    // deviceRemoveButton is a plain Button, while the firmware, configuration and fast-fix buttons
    // below are SettingsButtonBluetoothStateAware. A layout that declares those ids with another
    // widget class fails the type check when binding.
    activity.deviceRemoveButton = Utils.findRequiredViewAsType(source, R.id.device_remove_button, "field 'deviceRemoveButton'", Button.class);
    activity.settingsbuttonFirmware = Utils.findRequiredViewAsType(source,R.id.settingsbutton_firmware, "field 'settingsbuttonFirmware'", SettingsButtonBluetoothStateAware.class);
    activity.configurationButton = Utils.findRequiredViewAsType(source,R.id.settingButtonConfiguration, "field 'configurationButton'", SettingsButtonBluetoothStateAware.class);
    activity.fastfixUpdateButton = Utils.findRequiredViewAsType(source,R.id.settingButtonFastfixUpdate, "field 'fastfixUpdateButton'", SettingsButtonBluetoothStateAware.class);
  }

  /**
   * Reads and clears the stored activity before touching its fields. A second call therefore finds
   * null and throws IllegalStateException instead of nulling the fields again.
   */
  @Override public void unbind() {
    HomeProductSettingsActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Drops every view reference set by the constructor, one assignment per bound field, so the
    // activity no longer holds its views. Any field added to the constructor needs a matching line
    // here.
    activity.dktctoolbarsyncHomeProductSettingsToolbar = null;
    activity.textviewHomeProductdetailFirmwareversion = null;
    activity.textviewHomeProductdetailSerialnumber = null;
    activity.settingsbuttonSwitchmainactivitytracker = null;
    activity.silentNotificationGroup = null;
    activity.settingsButtonTutorialAction = null;
    activity.settingsbuttonTutorialandhelpaction = null;
    activity.settingSwitchDeleteAfterTransfer = null;
    activity.settingSwitchSilentNotification = null;
    activity.deleteAfterTransferGroup = null;
    activity.configurationGroup = null;
    activity.fastfixGroup = null;
    activity.mainDeviceLayout = null;
    activity.notificationGroup = null;
    activity.settingSwitchNotification = null;
    activity.settingSwitchNotificationInToast = null;
    activity.deviceRemoveButton = null;
    activity.settingsbuttonFirmware = null;
    activity.configurationButton = null;
    activity.fastfixUpdateButton = null;
  }
}
