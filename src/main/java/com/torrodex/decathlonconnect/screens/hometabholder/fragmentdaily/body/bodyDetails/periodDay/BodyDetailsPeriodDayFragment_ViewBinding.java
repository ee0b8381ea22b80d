/*
 * Connects the fragment's annotated fields to views in an inflated layout. The constructor looks
 * up each id in source and assigns the cast view to its field, and unbind later clears them all.
 * The fragment reference held here marks whether the bindings are live, so each binding object can
 * be unbound only once.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;
import com.github.mikephil.charting.charts.PieChart;


public class BodyDetailsPeriodDayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs.
   */
  public BodyDetailsPeriodDayFragment fragment;

  /**
   * findRequiredViewAsType fails when an id is absent or the view has another type; the quoted
   * field name goes into that error message.
   */
  public BodyDetailsPeriodDayFragment_ViewBinding(BodyDetailsPeriodDayFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.tvFatMassValue = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_fat_mass_value, "field 'tvFatMassValue'", UnitsSpannableTextView.class);
    fragment.tvMuscleMassValue = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_muscle_mass_value, "field 'tvMuscleMassValue'", UnitsSpannableTextView.class);
    fragment.tvBoneMassValue = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_bone_mass_value, "field 'tvBoneMassValue'", UnitsSpannableTextView.class);
    fragment.tvWaterMassValue = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_water_mass_value, "field 'tvWaterMassValue'", UnitsSpannableTextView.class);
    fragment.bodyDayPieChart = Utils.findRequiredViewAsType(source, R.id.bodyDayPieChart, "field 'bodyDayPieChart'", PieChart.class);
    fragment.tvWeightValue = Utils.findRequiredViewAsType(source, R.id.tvWeightValue, "field 'tvWeightValue'", TextView.class);
    fragment.tvImcValue = Utils.findRequiredViewAsType(source, R.id.tvImcValue, "field 'tvImcValue'", TextView.class);
    fragment.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    fragment.tvImcUnit = Utils.findRequiredViewAsType(source, R.id.tvImcUnit, "field 'tvImcUnit'", TextView.class);
    fragment.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyDetailsPeriodDayFragment fragment = this.fragment;
    // A second call finds the reference already null and throws instead of clearing twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling the fields drops the fragment's hold on views of a layout that is being torn down.
    fragment.tvFatMassValue = null;
    fragment.tvMuscleMassValue = null;
    fragment.tvBoneMassValue = null;
    fragment.tvWaterMassValue = null;
    fragment.bodyDayPieChart = null;
    fragment.tvWeightValue = null;
    fragment.tvImcValue = null;
    fragment.tvUnit = null;
    fragment.tvImcUnit = null;
    fragment.tvMoreInfo = null;
  }
}
