package com.torrodex.decathlonconnect.views.settings;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.businesslayer.data.productsettings.BikeReferenceMetric;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.MetricLabels;
import unnamed.NumberPickerBottomSheet;
import unnamed.PageConfigurationValueItemBinding;

/**
 * The widget is a customized settings item who allow to set a value for a
 * specific device with a picker dialog.
 */
public final class PageConfigurationValueItem extends ConstraintLayout {

  @NotNull
  public final PageConfigurationValueItemBinding binding;
  public UserDeviceSdk device;

  @NotNull
  public BikeReferenceMetric selectedMetric;
  @NotNull
  public String title;

  /**
   * base constructor.
   *
   * @param device the device currently binded.
   * @param context the given context.
   */
  public PageConfigurationValueItem(UserDeviceSdk device, Context context) {
    super(context);
    // Inflation attaches the layout to this view, so the binding's views are children of this item
    // from construction on.
    this.binding = PageConfigurationValueItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // Starts as UNKNOWN so the picker opens on index 0 until a metric is set through setMetricById
    // or the listener.
    this.selectedMetric = BikeReferenceMetric.UNKNOWN;
    this.title = "";
    // Fills the parent's width and wraps its content height, so the item can be added to a
    // vertical list without further layout setup.
    this.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.WRAP_CONTENT));
    // May be null; buildMetricMap then offers every metric instead of the device type's list.
    this.device = device;
  }

  /**
   * Opens a dialog sheet to allow the user to choose a new value for the setting.
   *
   * @param item      the expendable setting view.
   * @param dataArray the default values for the setting.
   * @param callback  callback on new value set by the user.
   * @param view      the clicked view.
   */
  public static final void openMetricDialog(@NotNull PageConfigurationValueItem item,
                                            @NotNull String[] dataArray,
                                            @NotNull NumberPickerBottomSheet.OnValueSelectedListener callback,
                                            View view) {
    // The initial picker index is the selected metric's ordinal, or 0 while it is still UNKNOWN.
    final NumberPickerBottomSheet dialog = NumberPickerBottomSheet.Companion
      .newInstanceWithHint(item.title,
        dataArray,
        item.selectedMetric != BikeReferenceMetric.UNKNOWN ? item.selectedMetric.ordinal() : 0, false, "");

    // The wrapper stores the choice on the item and refreshes its label before the caller's
    // callback runs.
    dialog.setOnValueSelectedListener(new MetricSelectionListener(item, callback));
    FragmentActivity hostingActivity = null;
    // Only a FragmentActivity context can show the sheet; with any other context the method returns
    // without showing anything.
    if (item.getContext() instanceof FragmentActivity) {
      hostingActivity = (FragmentActivity) item.getContext();
    }
    if (hostingActivity == null) return;

    FragmentManager supportFragmentManager = hostingActivity.getSupportFragmentManager();
    if (supportFragmentManager == null) return;
    // The tag lets the fragment manager find this sheet again by name.
    dialog.show(supportFragmentManager, "PageConfigurationValueItemDialog");
  }

  /**
   * Sets the expendable setting value.
   *
   * @param metric current selected metric by the user.
   */

  private void setExpendableValue(@NotNull BikeReferenceMetric metric) {
    // The label shown is the same formatted text used for the picker entries.
    this.binding.settingsButton.setExpandableValue(MetricLabels.formatter.format(getContext(), metric));
  }

  /**
   * Builds the data map regarding of the device type metrics.
   *
   * @param device the currently binded device.
   * @return the mapped data as value to be set in the picker dialog
   * regarding of the device binded type.
   */
  public final Map<BikeReferenceMetric, Integer> buildMetricMap(UserDeviceSdk device) {
    // A LinkedHashMap keeps the metrics in source order, so the picker titles built from it keep
    // that order too.
    Map<BikeReferenceMetric, Integer> metricsRef = new LinkedHashMap<>();
    BikeReferenceMetric[] metrics = device != null
      ? BikeReferenceMetric.getListByDeviceType(device.getSdkDeviceType())
      .toArray(new BikeReferenceMetric[0])
      : BikeReferenceMetric.values();

    for (BikeReferenceMetric metric : metrics) {
      // DISABLED and UNKNOWN are never offered as choices.
      if (metric == BikeReferenceMetric.DISABLED || metric == BikeReferenceMetric.UNKNOWN) continue;
      metricsRef.put(metric, metric.getMetricId());
    }
    return metricsRef;
  }

  /**
   * Sets the selected metric and makes the item open the metric picker on click.
   *
   * @param metricId the selected metric id.
   * @param callback the callback on the new value set by the user.
   */
  public final void setMetricById(int metricId, @NotNull NumberPickerBottomSheet.OnValueSelectedListener callback) {
    BikeReferenceMetric metric = BikeReferenceMetric.getMetricById(metricId);
    // Fails fast with a NullPointerException when the id matches no metric, before any state
    // changes.
    Objects.requireNonNull(metric);
    selectedMetric = metric;
    // The title list is rebuilt on every call from the item's current device.
    Map<BikeReferenceMetric, Integer> metricsRef = this.buildMetricMap(this.device);
    Collection<String> collection = new ArrayList<>(metricsRef.size());
    for (Map.Entry<BikeReferenceMetric, Integer> entry : metricsRef.entrySet()) {
      collection.add(MetricLabels.formatter.format(getContext(), entry.getKey()));
    }
    String[] metricListTitles = collection.toArray(new String[0]);
    // The click handler captures this titles array, so a later device change needs another call to
    // refresh it.
    binding.settingsButton.setOnClickListener(v -> openMetricDialog(this, metricListTitles, callback, v));
    setExpendableValue(selectedMetric);
    // UNKNOWN is drawn in red with a red arrow to flag a missing choice; any other metric uses
    // black.
    binding.settingsButton.setValueColor(metric == BikeReferenceMetric.UNKNOWN ? Color.RED : Color.BLACK,
      metric == BikeReferenceMetric.UNKNOWN ? R.drawable.ic_keyboard_arrow_down_red_24dp : R.drawable.down_arrow_dark);
  }

  /**
   * Sets the widget value title.
   *
   * @param title the given title.
   */
  public void setTitle(@NotNull String title) {
    this.title = title;
    binding.settingsButton.setSettingsButtonTitle(title);
  }

  @NotNull
  public static final BikeReferenceMetric getSelectedMetric(@NotNull PageConfigurationValueItem item) {
    return item.selectedMetric;
  }

  /**
   * Only stores the metric; updateExpendableValue must be called to refresh the shown label.
   */
  public static final void setSelectedMetric(@NotNull PageConfigurationValueItem item, @NotNull BikeReferenceMetric metric) {
    item.selectedMetric = metric;
  }

  public static final void updateExpendableValue(@NotNull PageConfigurationValueItem item, @NotNull BikeReferenceMetric metric) {
    item.setExpendableValue(metric);
  }

  /**
   * The metric selection listener to allow the update specified by the user.
   */
  public static final class MetricSelectionListener implements NumberPickerBottomSheet.OnValueSelectedListener {
    public final PageConfigurationValueItem item;
    public final NumberPickerBottomSheet.OnValueSelectedListener callback;

    public MetricSelectionListener(PageConfigurationValueItem item, NumberPickerBottomSheet.OnValueSelectedListener callback) {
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
}
