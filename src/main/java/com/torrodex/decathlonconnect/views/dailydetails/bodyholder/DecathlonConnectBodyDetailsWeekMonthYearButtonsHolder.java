/*
 * Groups six BodyDailyIndicator views in a map keyed by numeric body measure id, and drives them
 * from one BodyMeasurements record. The constructor must run its steps in order: inflate, bind,
 * fill the map, stamp each indicator with its key, set labels, then add click listeners, because
 * each step after binding reads the map. bindMeasurements converts weight and computes BMI before
 * writing the values. A click reports the indicator's id to the ProgressListener.
 * setSelectedMeasure highlights the matching indicator and deselects the rest.
 */
package com.torrodex.decathlonconnect.views.dailydetails.bodyholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.BodyMeasurements;
import unnamed.ProgressListener;
import unnamed.UnitFormatter;

public class DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder extends ConstraintLayout {

    @BindView(R.id.weightIndicator)
    BodyDailyIndicator weightIndicator;
    @BindView(R.id.fatIndicator)
    BodyDailyIndicator fatIndicator;
    @BindView(R.id.muscleIndicator)
    BodyDailyIndicator muscleIndicator;
    @BindView(R.id.waterIndicator)
    BodyDailyIndicator waterIndicator;
    @BindView(R.id.boneIndicator)
    BodyDailyIndicator boneIndicator;
    @BindView(R.id.imcIndicator)
    BodyDailyIndicator imcIndicator;

    // Keys are the body measure ids
    public Map<Integer, BodyDailyIndicator> indicatorsById = new HashMap<>();

    /**
     * Must be set through setListener before any indicator is clicked, since onIndicatorClick
     * calls it directly.
     */
    public ProgressListener listener;
    public Context context;

    public DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context c) {
        inflate(c, R.layout.view_dktc_dailydetailsbody_weekmonthyearholder, this);
        this.context = c;
        ButterKnife.bind(this);

        // The map is filled only after bind, because the fields are null until then; the same
        // literal keys are used throughout this class.
        indicatorsById.put(181, weightIndicator);
        indicatorsById.put(182, fatIndicator);
        indicatorsById.put(185, boneIndicator);
        indicatorsById.put(184, muscleIndicator);
        indicatorsById.put(186, waterIndicator);
        indicatorsById.put(596943, imcIndicator);
        assignMeasureIds();

        setLabelTexts();

        setClickListeners();
    }

    public void bindMeasurements(BodyMeasurements m, int unit, int size) {
        if (m != null) {
            // The raw weight is divided by 1000, so 72500 becomes 72.5; only the displayed value
            // is unit-converted.
            float weight = m.getWeight() / 1000f;
            float conWeight = UnitFormatter.getInstance().applyWeightUnit(weight, unit);
            indicatorsById.get(181).setMeasureValue(conWeight, unit);
            indicatorsById.get(182).setValueText(m.getFatMass());
            indicatorsById.get(185).setValueText(m.getBoneMass());
            indicatorsById.get(186).setValueText(m.getWaterMass());
            indicatorsById.get(184).setValueText(m.getMuscleMass());
            // BMI uses the unconverted kg weight with size as the height in cm. For example, 72.5
            // kg and 175 cm give about 23.67, shown as "23.7". A zero weight gives 0, which shows
            // as "--".
            indicatorsById.get(596943).setText(computeBmi(weight, size));
        } else {
            // A null record clears all six indicators to "--".
            for (Map.Entry<Integer, BodyDailyIndicator> entry : indicatorsById.entrySet()) {
                entry.getValue().clearValue();
            }
        }
    }

    public final void setLabelTexts() {
        indicatorsById.get(181).setLabelText(context.getString(R.string.settings_section_personal_weight));
        indicatorsById.get(182).setLabelText(context.getString(R.string.body_main_measure_fat_mass_short));
        indicatorsById.get(185).setLabelText(context.getString(R.string.body_main_measure_bone_mass_short));
        indicatorsById.get(186).setLabelText(context.getString(R.string.body_main_measure_water_mass_short));
        indicatorsById.get(184).setLabelText(context.getString(R.string.body_main_measure_muscle_mass_short));
        indicatorsById.get(596943).setLabelText(context.getString(R.string.body_main_measure_bmi));
    }

    public final void assignMeasureIds() {
        for (Map.Entry<Integer, BodyDailyIndicator> entry : indicatorsById.entrySet()) {
            Integer key = entry.getKey();
            entry.getValue().setMeasureId(key);
        }
    }

    public final void setClickListeners() {
        for (Map.Entry<Integer, BodyDailyIndicator> entry : indicatorsById.entrySet()) {
            // Every indicator gets the same handler, which identifies the measure through the
            // clicked view.
            entry.getValue().setOnClickListener(this::onIndicatorClick);
        }
    }

    public final void onIndicatorClick(View view) {
        // The cast holds because this handler is registered only on the indicators in the map.
        listener.setProgress(((BodyDailyIndicator) view).getMeasureId());
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setSelectedMeasure(int measureId) {
        // An unknown id leaves the current selection untouched. A known id selects exactly one
        // indicator and deselects the other five.
        if (this.indicatorsById.containsKey(measureId)) {
            for (Map.Entry<Integer, BodyDailyIndicator> entry : indicatorsById.entrySet()) {
                entry.getValue().setSelected(entry.getValue().getMeasureId() == measureId);
            }
        }
    }

    // Weight in kg over squared height in cm, scaled to kg/m²
    public final double computeBmi(float weightKg, int heightCm) {
        // The name notwithstanding, this holds cm squared: 175 gives 30625, and the factor 10000
        // converts cm² to m².
        double heightM = Math.pow(heightCm, 2.0);
        return weightKg / heightM * 10000;
    }
}
