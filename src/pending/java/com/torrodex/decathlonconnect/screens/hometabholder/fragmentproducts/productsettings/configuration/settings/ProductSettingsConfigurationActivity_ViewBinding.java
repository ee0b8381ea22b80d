/*
 * Connects the views of a product configuration settings screen to fields of
 * ProductSettingsConfigurationActivity and releases them again. The constructor resolves each
 * resource id in the supplied root view, checks it against the declared widget class and stores it
 * in the matching activity field, and unbind later nulls the same set of fields. Most settings
 * appear as a LinearLayout container paired with a SettingsButtonExpendable, SettingsButtonSwitch
 * or SettingsButtonAction, and both members of each pair are bound. The shared activity field
 * carries the target from construction to unbind and is null afterwards, so one instance supports
 * one bind followed by at most one unbind.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonAction;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonExpendable;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

import butterknife.internal.Utils;
public class ProductSettingsConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings were already cleared, which
   * unbind checks before doing anything.
   */
  public ProductSettingsConfigurationActivity activity;

  /**
   * Assigns this.activity before any lookup, so if a lookup throws, the field already refers to
   * the partly bound activity. Each findRequiredViewAsType call throws when the id is absent from
   * source or the view cannot be cast to the given class. The quoted string names the field in
   * that message, and calls after the failing one do not run.
   */
  public ProductSettingsConfigurationActivity_ViewBinding(ProductSettingsConfigurationActivity activity, View source) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.product_settings_configuration_toolbar, "field 'toolbar'", DecathlonConnectGenericToolbar.class);
    // Container ids end in Group while their fields end in Container, so the two names differ. The
    // field name, not the id, is what appears in the error message when a lookup fails.
    activity.alarmsContainer = Utils.findRequiredViewAsType(source, R.id.alarmsGroup, "field 'alarmsContainer'", LinearLayout.class);
    activity.alarmsExpendableView = Utils.findRequiredViewAsType(source, R.id.alarmsExpendableView, "field 'alarmsExpendableView'", SettingsButtonExpendable.class);
    activity.autoLapSwitch = Utils.findRequiredViewAsType(source, R.id.autoLapSwitch, "field 'autoLapSwitch'", SettingsButtonSwitch.class);
    activity.autoLapExpendableView = Utils.findRequiredViewAsType(source, R.id.autoLapExpendableView, "field 'autoLapExpendableView'", SettingsButtonExpendable.class);
    activity.autoLapContainer = Utils.findRequiredViewAsType(source, R.id.autoLapGroup, "field 'autoLapContainer'", LinearLayout.class);
    activity.autoPauseSwitch = Utils.findRequiredViewAsType(source, R.id.autoPauseSwitch, "field 'autoPauseSwitch'", SettingsButtonSwitch.class);
    activity.autoPauseContainer = Utils.findRequiredViewAsType(source, R.id.autoPauseGroup, "field 'autoPauseContainer'", LinearLayout.class);
    activity.systemUnitContainer = Utils.findRequiredViewAsType(source, R.id.systemUnitGroup, "field 'systemUnitContainer'", LinearLayout.class);
    activity.systemUnitExpendableView = Utils.findRequiredViewAsType(source, R.id.systemUnitExpendableView, "field 'systemUnitExpendableView'", SettingsButtonExpendable.class);
    activity.speedUnitContainer = Utils.findRequiredViewAsType(source, R.id.speedUnitGroup, "field 'speedUnitContainer'", LinearLayout.class);
    activity.speedUnitExpendableView = Utils.findRequiredViewAsType(source, R.id.speedUnitExpendableView, "field 'speedUnitExpendableView'", SettingsButtonExpendable.class);
    activity.timeFormatContainer = Utils.findRequiredViewAsType(source, R.id.timeFormatGroup, "field 'timeFormatContainer'", LinearLayout.class);
    activity.timeFormatExpendableView = Utils.findRequiredViewAsType(source, R.id.timeFormatExpendableView, "field 'timeFormatExpendableView'", SettingsButtonExpendable.class);
    // sportsContainer and the wrist, temperature and goals groups below each bind a container and
    // a SettingsButtonExpendable, so each setting costs two lookups. Adding a setting of this kind
    // therefore means two new fields, two lookups here and two null assignments in unbind.
    activity.sportsContainer = Utils.findRequiredViewAsType(source, R.id.sportsGroup, "field 'sportsContainer'", LinearLayout.class);
    activity.sportsExpendableView = Utils.findRequiredViewAsType(source, R.id.sportsExpendableView, "field 'sportsExpendableView'", SettingsButtonExpendable.class);
    activity.wristContainer = Utils.findRequiredViewAsType(source, R.id.wristGroup, "field 'wristContainer'", LinearLayout.class);
    activity.wristExpendableView = Utils.findRequiredViewAsType(source, R.id.wristExpendableView, "field 'wristExpendableView'", SettingsButtonExpendable.class);
    activity.temperatureContainer = Utils.findRequiredViewAsType(source, R.id.temperatureGroup, "field 'temperatureContainer'", LinearLayout.class);
    activity.temperatureExpendableView = Utils.findRequiredViewAsType(source, R.id.temperatureExpendableView, "field 'temperatureExpendableView'", SettingsButtonExpendable.class);
    activity.goalsContainer = Utils.findRequiredViewAsType(source, R.id.goalsGroup, "field 'goalsContainer'", LinearLayout.class);
    activity.goalsExpendableView = Utils.findRequiredViewAsType(source, R.id.goalsExpendableView, "field 'goalsExpendableView'", SettingsButtonExpendable.class);
    activity.stepGoalsContainer = Utils.findRequiredViewAsType(source, R.id.stepGoalsGroup, "field 'stepGoalsContainer'", LinearLayout.class);
    activity.stepGoalsExpendableView = Utils.findRequiredViewAsType(source, R.id.stepGoalsExpendableView, "field 'stepGoalsExpendableView'", SettingsButtonExpendable.class);
    activity.distanceGoalsContainer = Utils.findRequiredViewAsType(source, R.id.distanceGoalsGroup, "field 'distanceGoalsContainer'", LinearLayout.class);
    activity.distanceGoalsExpendableView = Utils.findRequiredViewAsType(source, R.id.distanceGoalsExpendableView, "field 'distanceGoalsExpendableView'", SettingsButtonExpendable.class);
    activity.caloriesGoalsContainer = Utils.findRequiredViewAsType(source, R.id.caloriesGoalsGroup, "field 'caloriesGoalsContainer'", LinearLayout.class);
    activity.caloriesGoalsExpendableView = Utils.findRequiredViewAsType(source, R.id.caloriesGoalsExpendableView, "field 'caloriesGoalsExpendableView'", SettingsButtonExpendable.class);
    activity.watchfacesContainer = Utils.findRequiredViewAsType(source, R.id.watchfaceGroup, "field 'watchfacesContainer'", LinearLayout.class);
    activity.goToWatchFace = Utils.findRequiredViewAsType(source, R.id.goToWatchFace, "field 'goToWatchFace'", SettingsButtonAction.class);
    activity.pagesConfigurationGroup = Utils.findRequiredViewAsType(source, R.id.pagesConfigurationGroup, "field 'pagesConfigurationGroup'", LinearLayout.class);
    activity.goToPagesConfigurations = Utils.findRequiredViewAsType(source, R.id.goToPagesConfigurations, "field 'goToPagesConfigurations'", SettingsButtonAction.class);
    activity.smartphoneNotificationScreenGroup = Utils.findRequiredViewAsType(source, R.id.smartphoneNotificationScreenGroup, "field 'smartphoneNotificationScreenGroup'", LinearLayout.class);
    activity.goToSmartphoneNotificationsScreen = Utils.findRequiredViewAsType(source, R.id.goToSmartphoneNotificationsScreen, "field 'goToSmartphoneNotificationsScreen'", SettingsButtonAction.class);
    activity.dailyHrSwitch = Utils.findRequiredViewAsType(source, R.id.dailyHrSwitch, "field 'dailyHrSwitch'", SettingsButtonSwitch.class);
    activity.dailyHrGroup = Utils.findRequiredViewAsType(source, R.id.dailyHrGroup, "field 'dailyHrGroup'", LinearLayout.class);
    // This field keeps the underscore-style name of its resource id, and the same name appears in
    // the error description. Renaming the field in the activity also requires changing this line
    // and the matching line in unbind.
    activity.settingsbutton_smartphonenotification_display_toast = Utils.findRequiredViewAsType(source, R.id.settingsbutton_smartphonenotification_display_toast, "field 'settingsbutton_smartphonenotification_display_toast'", SettingsButtonSwitch.class);

    // The save button is a plain Button and is bound last. Because lookups run in order, a missing
    // id earlier in the list leaves it unassigned.
    activity.saveButton = Utils.findRequiredViewAsType(source, R.id.product_settings_configuration_save, "field 'saveButton'", Button.class);
  }

  /**
   * Copies the stored activity into a local and clears this.activity before nulling fields. Any
   * later call therefore sees null and throws IllegalStateException instead of repeating the work.
   */
  @Override public void unbind() {
    ProductSettingsConfigurationActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulls each field the constructor set, in the same order, so the activity stops referencing
    // its views. This list must stay in step with the constructor when fields are added or
    // removed.
    activity.toolbar = null;
    activity.alarmsContainer = null;
    activity.alarmsExpendableView = null;
    activity.autoLapSwitch = null;
    activity.autoLapExpendableView = null;
    activity.autoLapContainer = null;
    activity.autoPauseSwitch = null;
    activity.autoPauseContainer = null;
    activity.systemUnitContainer = null;
    activity.systemUnitExpendableView = null;
    activity.speedUnitContainer = null;
    activity.speedUnitExpendableView = null;
    activity.timeFormatContainer = null;
    activity.timeFormatExpendableView = null;
    activity.sportsContainer = null;
    activity.sportsExpendableView = null;
    activity.wristContainer = null;
    activity.wristExpendableView = null;
    activity.temperatureContainer = null;
    activity.temperatureExpendableView = null;
    activity.goalsContainer = null;
    activity.goalsExpendableView = null;
    activity.stepGoalsContainer = null;
    activity.stepGoalsExpendableView = null;
    activity.distanceGoalsContainer = null;
    activity.distanceGoalsExpendableView = null;
    activity.caloriesGoalsContainer = null;
    activity.caloriesGoalsExpendableView = null;
    activity.watchfacesContainer = null;
    activity.goToWatchFace = null;
    activity.pagesConfigurationGroup = null;
    activity.goToPagesConfigurations = null;
    activity.smartphoneNotificationScreenGroup = null;
    activity.goToSmartphoneNotificationsScreen = null;
    activity.dailyHrSwitch = null;
    activity.dailyHrGroup = null;
    activity.settingsbutton_smartphonenotification_display_toast = null;

    // Clears the last bound field. After this the activity holds none of the views bound by this
    // class.
    activity.saveButton = null;
  }
}
