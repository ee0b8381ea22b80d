package com.torrodex.decathlonconnect.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;

import unnamed.SettingZonesViewBinding;

/**
 * Shows the bounds of five colour zones; each internal boundary shares one text view between the
 * lower zone's max and the next zone's min.
 */
public class SettingZonesView extends ConstraintLayout {

  public final SettingZonesViewBinding binding;
  public boolean lastValuesEnabled;

  public SettingZonesView(Context context) {
    this(context, null, 0);
  }

  public SettingZonesView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public SettingZonesView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.binding = SettingZonesViewBinding.inflate(LayoutInflater.from(context), this, true);
    // The red max fields start enabled; setLastValuesEnabled changes this.
    this.lastValuesEnabled = true;
  }

  /**
   * Sets the blue zone title.
   *
   * @param title the blue zone title text.
   */
  public final void setBlueZoneTitle(String title) {
    binding.blueZoneTitle.setText(title);
  }

  /**
   * Sets the view description and display it.
   *
   * @param description the description given text.
   */
  public final void setDescription(String description) {
    TextView view = binding.description;
    // The description is made visible only once text is set.
    view.setVisibility(View.VISIBLE);
    view.setText(description);
  }

  /**
   * Sets the green zone title.
   *
   * @param title the given green zone title.
   */
  public final void setGreenZoneTitle(String title) {
    binding.greenZoneTitle.setText(title);
  }

  /**
   * Enables or disables the red zone max value and limit.
   *
   * @param enabled true for enabled and false otherwise.
   */
  public final void setLastValuesEnabled(boolean enabled) {
    // Disabling also swaps the edit-text border for a plain text-view border, so the fields look
    // read-only as well as ignoring input.
    lastValuesEnabled = enabled;
    if (enabled) {
      TextView redMaxValue = binding.redMaxValue;
      redMaxValue.setBackgroundResource(R.drawable.hr_zones_edittext_border);
      redMaxValue.setEnabled(true);
      TextView redMaxLimit = binding.redMaxLimit;
      redMaxLimit.setBackgroundResource(R.drawable.hr_zones_edittext_border);
      redMaxLimit.setEnabled(true);
    } else {
      TextView redMaxValue = binding.redMaxValue;
      redMaxValue.setBackgroundResource(R.drawable.hr_zones_text_view_border);
      redMaxValue.setEnabled(false);
      TextView redMaxLimit = binding.redMaxLimit;
      redMaxLimit.setBackgroundResource(R.drawable.hr_zones_text_view_border);
      redMaxLimit.setEnabled(false);
    }
  }

  /**
   * Sets the orange zone title.
   *
   * @param title the given orange zone title.
   */
  public final void setOrangeZoneTitle(String title) {
    binding.orangeZoneTitle.setText(title);
  }

  /**
   * Sets the percent title.
   *
   * @param title the given title text.
   */
  public final void setPercentTitle(String title) {
    binding.percentTitle.setText(title);
  }

  /**
   * Sets the red zone title.
   *
   * @param title the red zone title.
   */
  public final void setRedZoneTitle(String title) {
    binding.redZoneTitle.setText(title);
  }

  /**
   * Sets the values unit title.
   *
   * @param title the given title.
   */
  public final void setUnitTitle(String title) {
    binding.unitTitle.setText(title);
  }

  /**
   * Set the yellow zone title.
   *
   * @param title the yellow zone title.
   */
  public final void setYellowZoneTitle(String title) {
    binding.yellowZoneTitle.setText(title);
  }

  /**
   * Sets the value shown for the given zone bound.
   *
   * @param zone     the zone bound to set.
   * @param value    the given value for the selected zone.
   * @param callback listener called when the value is clicked.
   */
  public final void setZoneBoundValue(ZoneBound zone, String value, View.OnClickListener callback) {
    // Adjacent bounds map to the same view: for example GREEN_MIN and BLUE_MAX both write
    // blueMaxValue, so the later call replaces the earlier text and listener.
    switch (zone) {
      case BLUE_MIN:
        TextView blueMinValue = binding.blueMinValue;
        blueMinValue.setText(value);
        blueMinValue.setOnClickListener(callback);
        break;
      case GREEN_MIN:
      case BLUE_MAX:
        TextView blueMaxValue = binding.blueMaxValue;
        blueMaxValue.setText(value);
        blueMaxValue.setOnClickListener(callback);
        break;
      case YELLOW_MIN:
      case GREEN_MAX:
        TextView greenMaxValue = binding.greenMaxValue;
        greenMaxValue.setText(value);
        greenMaxValue.setOnClickListener(callback);
        break;
      case ORANGE_MIN:
      case YELLOW_MAX:
        TextView yellowMaxValue = binding.yellowMaxValue;
        yellowMaxValue.setText(value);
        yellowMaxValue.setOnClickListener(callback);
        break;
      case RED_MIN:
      case ORANGE_MAX:
        TextView orangeMaxValue = binding.orangeMaxValue;
        orangeMaxValue.setText(value);
        orangeMaxValue.setOnClickListener(callback);
        break;
      case RED_MAX:
        TextView redMaxValue = binding.redMaxValue;
        redMaxValue.setText(value);
        redMaxValue.setOnClickListener(callback);
        break;
      // Any other bound is ignored.
      default:
        break;
    }
  }

  /**
   * Sets the limit shown for the given zone bound.
   *
   * @param zone     the zone bound to set.
   * @param value    the given value for the selected zone.
   * @param callback listener called when the limit is clicked.
   */
  public final void setZoneBoundLimit(ZoneBound zone, String value, View.OnClickListener callback) {
    // Limits follow the same shared-view pairing as setZoneBoundValue, writing the limit views
    // instead of the value views.
    switch (zone) {
      case BLUE_MIN:
        TextView blueMinLimit = binding.blueMinLimit;
        blueMinLimit.setText(value);
        blueMinLimit.setOnClickListener(callback);
        break;
      case GREEN_MIN:
      case BLUE_MAX:
        TextView blueMaxLimit = binding.blueMaxLimit;
        blueMaxLimit.setText(value);
        blueMaxLimit.setOnClickListener(callback);
        break;
      case YELLOW_MIN:
      case GREEN_MAX:
        TextView greenMaxLimit = binding.greenMaxLimit;
        greenMaxLimit.setText(value);
        greenMaxLimit.setOnClickListener(callback);
        break;
      case ORANGE_MIN:
      case YELLOW_MAX:
        TextView yellowMaxLimit = binding.yellowMaxLimit;
        yellowMaxLimit.setText(value);
        yellowMaxLimit.setOnClickListener(callback);
        break;
      case RED_MIN:
      case ORANGE_MAX:
        TextView orangeMaxLimit = binding.orangeMaxLimit;
        orangeMaxLimit.setText(value);
        orangeMaxLimit.setOnClickListener(callback);
        break;
      case RED_MAX:
        TextView redMaxLimit = binding.redMaxLimit;
        redMaxLimit.setText(value);
        redMaxLimit.setOnClickListener(callback);
        break;
      default:
        break;
    }
  }

  /**
   * Looks a child view up by id; subclasses keep their own cache of the views found.
   */
  public View _$_findCachedViewById(int id) {
    return findViewById(id);
  }
}
