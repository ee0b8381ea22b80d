/*
 * Shows one day's body composition: weight, BMI, four mass percentages and a ring chart.
 * onCreateView binds views, injects dependencies, sets the weight unit label, shows an empty chart
 * with dashes, attaches to the presenter and asks it for the selected date. The presenter answers
 * through showBodyDetails, which fills every value and a four-slice chart, or returns to the empty
 * state when given null. pieEntries and pieColors are shared by both chart builders and cleared
 * before each rebuild, so slices never pile up.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.BmiCalculator;
import unnamed.BodyDataPresenter;
import unnamed.BodyDataView;
import unnamed.BodyFragment;
import unnamed.BodyMeasurements;
import unnamed.FirebaseAnalyticsManager;
import unnamed.PreferencesAppManager;
import unnamed.SelectedDateHolder;
import unnamed.BodyCompositionAddWidget;
import androidx.core.content.ContextCompat;
import unnamed.UnitFormatter;

public class BodyDetailsPeriodDayFragment extends BodyFragment implements BodyDataView {

    @Inject
    public BodyDataPresenter presenter;
    @Inject
    public PreferencesAppManager unitPreferences;
    @Inject
    public FirebaseAnalyticsManager analytics;

    @BindView(R.id.unitsspannabletextview_fat_mass_value)
    UnitsSpannableTextView tvFatMassValue;
    @BindView(R.id.unitsspannabletextview_muscle_mass_value)
    UnitsSpannableTextView tvMuscleMassValue;
    @BindView(R.id.unitsspannabletextview_bone_mass_value)
    UnitsSpannableTextView tvBoneMassValue;
    @BindView(R.id.unitsspannabletextview_water_mass_value)
    UnitsSpannableTextView tvWaterMassValue;
    @BindView(R.id.bodyDayPieChart)
    PieChart bodyDayPieChart;
    @BindView(R.id.tvWeightValue)
    TextView tvWeightValue;
    @BindView(R.id.tvImcValue)
    TextView tvImcValue;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvImcUnit)
    TextView tvImcUnit;
    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;

    /**
     * Unit system cached in onCreateView: 0 picks the kilogram label, any other value the pound
     * label, and the same value drives the weight conversion in showBodyDetails.
     */
    public int unitType;
    /**
     * Placeholder written wherever a value is missing or zero.
     */
    public String emptyValue = "--";

    /**
     * Slices and their colours are matched by index.
     */
    public List<PieEntry> pieEntries = new ArrayList<>();
    public List<Integer> pieColors = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_dailydetails_body_periodday, container, false);

        // Views must be bound before anything below touches them, and injection must come before
        // unitPreferences is read.
        ButterKnife.bind(this, view);

        ((DecathlonConnectApplication) getActivity().getApplication()).getAppComponent().inject(this);

        if ((unitType = unitPreferences.getUnitSystem()) == 0) {
            tvUnit.setText(getActivity().getResources().getString(R.string.params_unit_weight_label_kilogram));
        } else {
            tvUnit.setText(getActivity().getResources().getString(R.string.params_unit_weight_label_pound));
        }

        // The chart is configured once, then shown as a grey ring with dashed texts until data
        // arrives.
        setupPieChart();
        showEmptyPieChart();
        resetValueTexts();

        // Attaching before loadSelectedDate gives the presenter this view to report the result to.
        presenter.attachView(this);

        setupListeners();

        loadSelectedDate();

        return view;
    }

    public final void setupListeners() {

        tvMoreInfo.setOnClickListener(this::showMoreInfo);

    }

    private void showMoreInfo(View view) {

        analytics.logEvent("stats_body_day_moreinfo");

        BodyCompositionAddWidget mid = new BodyCompositionAddWidget();
        mid.show(getParentFragmentManager(), "more_info");

    }

    @Override
    public void loadSelectedDate() {

        // The shared date is read at call time, so each reload follows the date currently
        // selected.
        Date date = SelectedDateHolder.getInstance().getDate();

        presenter.loadData(date);
    }

    @Override
    public void showBodyDetails(BodyMeasurements bodyDetail, int personHeight) {
        if (bodyDetail != null) {

            tvBoneMassValue.setPercentOrDash(bodyDetail.getBoneMass(), true);
            tvFatMassValue.setPercentOrDash(bodyDetail.getFatMass(), true);
            tvMuscleMassValue.setPercentOrDash(bodyDetail.getMuscleMass(), true);
            tvWaterMassValue.setPercentOrDash(bodyDetail.getWaterMass(), true);

            //Intermed data
            float weightValue = bodyDetail.getWeight() / 1000.0f;
            // Weight is scaled down by 1000 (72500 gives 72.5), then converted to the user's unit;
            // the unconverted value still feeds the BMI.
            float weightConvertedValue = UnitFormatter.getInstance().applyWeightUnit(weightValue, unitType);

            // A converted weight of exactly zero shows a dash rather than 0.0.
            if (weightConvertedValue != 0) {

                // One decimal in the default locale: 72.46 shows as 72.5, and some locales print a
                // comma.
                String formattedValue = String.format("%.1f", weightConvertedValue);

                tvWeightValue.setText(formattedValue);

            } else {
                tvWeightValue.setText(emptyValue);
            }

            // BMI is computed only for a positive height; zero or negative heights show a dash.
            if (personHeight > 0) {

                double imcValue = BmiCalculator.computeBmi(weightValue, personHeight);

                String formattedValue = String.format("%.1f", imcValue);

                tvImcValue.setText(formattedValue);

            } else {
                tvImcValue.setText(emptyValue);
            }

            pieEntries.clear();
            pieColors.clear();

            pieEntries.add(new PieEntry(bodyDetail.getFatMass()));
            pieEntries.add(new PieEntry(bodyDetail.getMuscleMass()));
            pieEntries.add(new PieEntry(bodyDetail.getBoneMass()));

            // The fourth slice is whatever the first three leave of 100, not the measured water
            // mass: fat 20, muscle 40 and bone 5 give 35.
            float waterValue = 100.0f - bodyDetail.getFatMass() - bodyDetail.getMuscleMass() - bodyDetail.getBoneMass();
            pieEntries.add(new PieEntry(waterValue));

            // ContextCompat needs an attached activity; when detached, the data set gets an empty
            // colour list. The grey colour comes last, marking the remainder slice.
            if (getActivity() != null && isAdded()) {
                pieColors.add(ContextCompat.getColor(getActivity(), R.color.decathlonconnect_blue_084C80));
                pieColors.add(ContextCompat.getColor(getActivity(), R.color.decathlonconnect_blue_0CA8F5));
                pieColors.add(ContextCompat.getColor(getActivity(), R.color.decathlonconnect_blue_1DD9D1));
                pieColors.add(ContextCompat.getColor(getActivity(), R.color.colorLightGreyE6E6E6));
            }

            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setColors(pieColors);

            PieData pieData = new PieData(pieDataSet);
            // Slice labels are hidden, any highlight is cleared and the chart is redrawn so the
            // new data appears at once.
            pieData.setDrawValues(false);
            bodyDayPieChart.setData(pieData);
            bodyDayPieChart.highlightValues(null);
            bodyDayPieChart.invalidate();

        } else {

            resetValueTexts();
            showEmptyPieChart();
        }
    }

    @Override
    public void updateUi() {
        loadSelectedDate();
    }

    @Override
    public void onBodyError(Throwable error) {

    }

    /**
     * One full slice of 100 in grey forms the no-data ring; its colour is added only while
     * attached, as in showBodyDetails.
     */
    public final void showEmptyPieChart() {

        pieEntries.clear();
        pieColors.clear();

        pieEntries.add(new PieEntry(100.0f));

        if (getActivity() != null && isAdded()) {
            pieColors.add(ContextCompat.getColor(getActivity(), R.color.colorLightGreyE6E6E6));
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setColors(pieColors);

        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(false);
        bodyDayPieChart.setData(pieData);
        bodyDayPieChart.highlightValues(null);
        bodyDayPieChart.invalidate();
    }

    /**
     * The unit labels tvUnit and tvImcUnit are left alone; only the value texts revert to the
     * placeholder.
     */
    public final void resetValueTexts() {

        tvBoneMassValue.setText(emptyValue);
        tvFatMassValue.setText(emptyValue);
        tvMuscleMassValue.setText(emptyValue);
        tvWaterMassValue.setText(emptyValue);
        tvWeightValue.setText(emptyValue);
        tvImcValue.setText(emptyValue);

    }

    /**
     * Applied once before any data: no rotation or tap highlights, an 80 percent hole that leaves
     * a thin ring, a 90 degree start angle, percent values, and no description or legend.
     */
    public final void setupPieChart() {
        bodyDayPieChart.setRotationEnabled(false);
        bodyDayPieChart.setHighlightPerTapEnabled(false);
        bodyDayPieChart.setHoleRadius(80.0f);
        bodyDayPieChart.getDescription().setEnabled(false);
        bodyDayPieChart.getLegend().setEnabled(false);
        bodyDayPieChart.setRotationAngle(90.0f);
        bodyDayPieChart.setUsePercentValues(true);
        bodyDayPieChart.setDragDecelerationFrictionCoef(0.95f);
    }
}
