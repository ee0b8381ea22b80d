package com.torrodex.decathlonconnect.views.settings;

import dec.geo.sdk.businesslayer.data.productsettings.BikeReferenceMetric;

import org.jetbrains.annotations.NotNull;

import unnamed.NumberPickerBottomSheet;

/**
 * The metric selection listener to allow the update specified by the user.
 */
public final class PageConfigurationValueItem$MetricSelectionListener implements NumberPickerBottomSheet.OnValueSelectedListener {
  public final PageConfigurationValueItem item;
  public final NumberPickerBottomSheet.OnValueSelectedListener callback;

  public PageConfigurationValueItem$MetricSelectionListener(PageConfigurationValueItem item, NumberPickerBottomSheet.OnValueSelectedListener callback) {
    this.item = item;
    this.callback = callback;
  }

  @Override
  public void onValueSelected(int selectedIndex, @NotNull String value) {
    // selectedIndex is used directly as an index into BikeReferenceMetric.values().
    PageConfigurationValueItem.setSelectedMetric(item, BikeReferenceMetric.values()[selectedIndex]);
    PageConfigurationValueItem.updateExpendableValue(item, PageConfigurationValueItem.getSelectedMetric(item));
    // The caller is notified last, after the item already shows the new value.
    this.callback.onValueSelected(selectedIndex, value);
  }
}
