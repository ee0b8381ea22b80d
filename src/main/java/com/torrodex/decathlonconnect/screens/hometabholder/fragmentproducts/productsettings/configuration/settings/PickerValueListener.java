/*
 * Passes the goals dual picker's changes on to the activity's view model: a left column change
 * sets the goal value index, and a right column change selects the goal type. The shown string is
 * ignored.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings;

import unnamed.DualNumberPickerSheet;

public class PickerValueListener implements DualNumberPickerSheet.OnValuesChangedListener {

  private final ProductSettingsConfigurationActivity activity;

  public PickerValueListener(ProductSettingsConfigurationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLeftValueChanged(int index, String value) {
    // Only the index is passed on, so the view model resolves it against its own goal value list.
    activity.viewModel.setGoalValue(index);
  }

  @Override
  public void onRightValueChanged(int index, String value) {
    activity.viewModel.selectGoalType(index);
  }
}
