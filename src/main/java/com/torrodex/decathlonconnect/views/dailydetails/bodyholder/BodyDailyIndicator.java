/*
 * Shows one body measure as a label plus a formatted value, inflating its own layout and binding
 * three child views with ButterKnife. Each value setter writes "--" instead of a number when the
 * value is exactly zero. Selection recolors both texts and forwards the state to the inner
 * container. The measure id is only stored here so that callers can map a clicked view back to its
 * measure.
 */
package com.torrodex.decathlonconnect.views.dailydetails.bodyholder;

import com.google.android.material.color.MaterialColors;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

import java.util.Locale;


/**
 * View showing a label and a measure value.
 */
public class BodyDailyIndicator extends ConstraintLayout {

    /**
     * These three fields are filled by ButterKnife.bind in initView and are null before that call.
     */
    @BindView(R.id.body_unit_indicator_container)
    ConstraintLayout container;
    @BindView(R.id.unitsspannabletextview_home_dailydetails_body_periodweekmonthyear_measure_value)
    UnitsSpannableTextView measureUnit;
    @BindView(R.id.textview_home_dailydetails_body_periodweekmonthyear_value_title)
    TextView dailyLabel;

    public Context context;
    /**
     * Set and read only through setMeasureId and getMeasureId; nothing in this class reads it.
     */
    public int measureId;

    public BodyDailyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout's children to this view, which must
        // happen before bind can find them by id.
        LayoutInflater.from(context).inflate(R.layout.view_dktc_body_unit_indicator, this);
        ButterKnife.bind(this);
    }

    /**
     * Set the text label for the value
     */
    public void setLabelText(String labelText) {
        dailyLabel.setText(labelText);
    }

    @Override
    public void setSelected(boolean selected) {
        int textColor;
        int actionTextColor;
        // When selected, the label and the value both use the same white; otherwise each takes its
        // own theme attribute color.
        if (selected) {
            textColor = ContextCompat.getColor(getContext(), R.color.vtmn_white);
            actionTextColor = textColor;
        } else {
            textColor = MaterialColors.getColor(this, R.attr.vtmnContentTertiary);
            actionTextColor = MaterialColors.getColor(this, R.attr.vtmnContentActive);
        }

        dailyLabel.setTextColor(textColor);
        measureUnit.setTextColor(actionTextColor);
        container.setSelected(selected);
    }

    /**
     * Set the text value
     */
    public void setText(double total) {
        // Only an exact 0.0 shows "--". For example, 22.86 becomes "22.9", and Locale.ROOT keeps
        // the dot separator on every device locale.
        if (total != 0) {
            String res = String.format(Locale.ROOT, "%.1f", total);
            measureUnit.setText(res);
        } else {
            measureUnit.setText("--");
        }
    }

    public void setValueText(double total) {
        if (total != 0) {
            // Formatting is delegated to UnitsSpannableTextView.setPercent with the flag set to
            // true.
            measureUnit.setPercent(total, true);
        } else {
            measureUnit.setText("--");
        }
    }

    public void clearValue() {
        measureUnit.setText("--");
    }

    public void setMeasureValue(double total, int unit) {
        // The total is expected to be already converted to the given unit, which is passed through
        // for display.
        if (total != 0) {
            measureUnit.setWeightValue(total, unit, true);
        } else {
            measureUnit.setText("--");
        }
    }

    public int getMeasureId() {
        return measureId;
    }

    public void setMeasureId(int measureId) {
        this.measureId = measureId;
    }
}
