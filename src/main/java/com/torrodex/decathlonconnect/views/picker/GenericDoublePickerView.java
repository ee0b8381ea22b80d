/*
 * A LinearLayout that inflates the double-value picker layout and holds up to three number wheels:
 * left, right and an extra one. Its nested Builder creates the view, hides every part, then shows
 * and fills only the parts it enabled. The Builder also stores the wheel listeners and the 12-hour
 * flag on the view. setTime reads those stored values to turn a LocalTime into wheel indices and
 * replays the change to the listeners itself, so the Builder must have supplied the left and right
 * listeners (and the extra one in 12-hour mode) before setTime runs.
 */
package com.torrodex.decathlonconnect.views.picker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;

import java.time.LocalTime;
import java.util.Arrays;

import unnamed.TimeUtils;

public class GenericDoublePickerView extends LinearLayout {


    /**
     * Index 0 is "am" and index 1 is "pm"; setTime turns a time into an extra-wheel index by
     * looking it up here.
     */
    public static final String[] amPmValues = new String[]{"am", "pm"};
    public NumberPickerView leftPicker;
    public NumberPickerView rightPicker;
    public NumberPickerView extraPicker;

    public NumberPickerView.OnValueChangeListener leftPickerListener = null;
    public NumberPickerView.OnValueChangeListener rightPickerListener = null;
    public NumberPickerView.OnValueChangeListener extraPickerListener = null;
    /**
     * Chooses the 12-hour mapping in setTime and makes it drive the extra wheel; Builder.build
     * sets it through applyIsAmPm.
     */
    public boolean isAmPm;

    /**
     * The second argument is ignored; Builder.build passes null here and gets the same inflated
     * view as the one-argument constructor.
     */
    public GenericDoublePickerView(Context context, DefaultConstructorMarker attrs) {
        this(context);
    }

    public GenericDoublePickerView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Builder.build uses these static helpers to store listeners on the view, where only setTime
     * reads them; the wheels' own change listeners are attached separately in applyTo.
     */
    public static void applyLeftPickerListener(final GenericDoublePickerView view, final NumberPickerView.OnValueChangeListener value) {
        view.setLeftPickerListener(value);
    }

    public static void applyRightPickerListener(final GenericDoublePickerView view, final NumberPickerView.OnValueChangeListener value) {
        view.setRightPickerListener(value);
    }

    private void setRightPickerListener(NumberPickerView.OnValueChangeListener listener) {
        this.rightPickerListener = listener;
    }

    private void setLeftPickerListener(NumberPickerView.OnValueChangeListener listener) {
        this.leftPickerListener = listener;
    }

    public static void applyExtraPickerListener(final GenericDoublePickerView view, final NumberPickerView.OnValueChangeListener value) {
        view.setExtraPickerListener(value);
    }

    private void setExtraPickerListener(NumberPickerView.OnValueChangeListener listener) {
        this.extraPickerListener = listener;
    }

    public static void applyIsAmPm(final GenericDoublePickerView view, final boolean isAmPM) {
        view.setIsAmPm(isAmPM);
    }

    private void setIsAmPm(boolean isAmPM) {
        this.isAmPm = isAmPM;
    }

    /**
     * Inflates the layout into this view and caches the three wheels, so the layout must contain
     * all three ids even when some stay hidden.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_double_value_picker, this);

        leftPicker = findViewById(R.id.picker_left_side);
        rightPicker = findViewById(R.id.picker_right_side);
        extraPicker = findViewById(R.id.picker_extra);

    }

    /**
     * A null value leaves the wheel unchanged, which is how setTime skips the extra wheel when the
     * 12-hour flag is off.
     */
    public final void setPickerValue(NumberPickerView picker, Integer value) {
        if (value != null) {
            picker.setValue(value);
        }
    }

    public void setPickerValues(Integer leftValue, Integer rightValue, Integer extraValue) {
        setPickerValue(leftPicker, leftValue);
        setPickerValue(rightPicker, rightValue);
        setPickerValue(extraPicker, extraValue);
    }


    /**
     * In 24-hour mode, 14:05 gives left 14, right 5 and a null extra value, so the extra wheel is
     * left as it is.
     */
    public void setTime(LocalTime time) {


        // Picker indices start at zero while 12-hour clock hours start at one
        int leftValue = isAmPm ? TimeUtils.convertHourFromAmPm(time) - 1 : time.getHour();
        int rightValue = time.getMinute();
        // The result is 0 for morning and 1 for afternoon when isAmPm is set, otherwise null.
        Integer newAmPmValue = isAmPm ? Arrays.asList(amPmValues).indexOf(TimeUtils.isAm(time) ? "am" : "pm") : null;

        // The old values are read before the wheels change so that each listener receives the
        // previous and the new index.
        int oldLeftValue = leftPicker.getValue();
        int oldRightValue = rightPicker.getValue();

        setPickerValues(leftValue, rightValue, newAmPmValue);

        // The stored listeners are called directly and are not null-checked, so the Builder must
        // have provided them.
        leftPickerListener.onValueChange(leftPicker, oldLeftValue, leftValue);
        rightPickerListener.onValueChange(rightPicker, oldRightValue, rightValue);

        if (isAmPm) {
            int amPmValue = extraPicker.getValue();
            extraPickerListener.onValueChange(extraPicker, amPmValue, newAmPmValue);
        }


    }


    /**
     * Collects the configuration for one picker view. Most fields are public and set directly, and
     * a part is shown only when its enabled flag is true.
     */
    public static class Builder {
        public Context context;
        public String title = null;
        public View.OnClickListener confirmClickListener = null;
        public boolean confirmVisible = false;
        public String leftHint;
        public String rightHint;
        public String extraHint;

        public String rightLabel = null;

        public int leftValue;
        public NumberPickerView.OnValueChangeListener leftListener = null;
        public String[] leftValues = null;
        public boolean leftEnabled = false;

        public int rightValue;
        public boolean rightEnabled = false;
        public NumberPickerView.OnValueChangeListener rightListener = null;
        public String[] rightValues = null;

        public boolean extraEnabled = false;
        public NumberPickerView.OnValueChangeListener extraListener = null;
        public String[] extraValues = null;
        public int extraValue;
        public boolean wrapSelector = true;
        public int leftIndex;
        public boolean isAmPmEnabled;


        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Everything is hidden and the title cleared first, so any part applyTo does not enable
         * stays gone.
         */
        public GenericDoublePickerView build() {
            GenericDoublePickerView picker = new GenericDoublePickerView(context, null);
            TextView doublePickerTitle = picker.findViewById(R.id.double_picker_title);
            GenericPickerView leftSidePicker = picker.findViewById(R.id.picker_left_side);
            GenericPickerView rightSidePicker = picker.findViewById(R.id.picker_right_side);
            GenericPickerView extraPicker = picker.findViewById(R.id.picker_extra);
            TextView doublePickerLabel = picker.findViewById(R.id.textView);
            ConstraintLayout doublePickerToolbar = picker.findViewById(R.id.double_picker_toolbar);

            rightSidePicker.setVisibility(View.GONE);
            doublePickerLabel.setVisibility(View.GONE);
            leftSidePicker.setVisibility(View.GONE);
            extraPicker.setVisibility(View.GONE);

            doublePickerTitle.setText("");
            doublePickerToolbar.setVisibility(View.GONE);
            applyIsAmPm(picker, isAmPmEnabled);
            applyLeftPickerListener(picker, leftListener);
            applyRightPickerListener(picker, rightListener);
            applyExtraPickerListener(picker, extraListener);



            applyTo(picker);

            return picker;
        }

        /**
         * Clamps the selection into range. With 3 values, index 5 becomes min(5, 2) = 2 and -1
         * becomes 0; an empty array yields -1. This does not enable the left wheel.
         */
        public GenericDoublePickerView.Builder setLeftValues(String[] values, int selectedIndex) {
            this.leftIndex = Math.max(selectedIndex, 0);
            this.leftIndex = Math.min(leftIndex, values.length - 1);
            this.leftValue = leftIndex;
            this.leftValues = values;
            return this;
        }

        /**
         * Setting the left listener is the only shown way to turn on leftEnabled.
         */
        public GenericDoublePickerView.Builder setLeftListener(NumberPickerView.OnValueChangeListener value) {
            this.leftListener = value;
            this.leftEnabled = true;
            return this;
        }


        /**
         * Shows and fills only the enabled parts. The left wheel selects leftIndex, while the
         * right and extra wheels use rightValue and extraValue. The confirm listener is attached
         * only when the toolbar is made visible and a listener exists.
         */
        public void applyTo(GenericDoublePickerView picker) {
            TextView rightButton = picker.findViewById(R.id.double_picker_right_side_button);
            ConstraintLayout doublePickerToolbar = picker.findViewById(R.id.double_picker_toolbar);

            if (confirmVisible) {
                doublePickerToolbar.setVisibility(View.VISIBLE);
                View.OnClickListener listener = confirmClickListener;
                if (listener != null) {
                    rightButton.setOnClickListener(listener);

                }
            }
            GenericPickerView leftSidePicker = picker.findViewById(R.id.picker_left_side);
            if (leftEnabled) {
                leftSidePicker.setVisibility(View.VISIBLE);
                // Displayed values are replaced before setValue so that the index refers to the
                // new list.
                leftSidePicker.refreshDisplayedValues(leftValues);
                leftSidePicker.setValue(leftIndex);
                leftSidePicker.setOnValueChangedListener(leftListener);
                leftSidePicker.setHintText(leftHint);
                leftSidePicker.setWrapSelectorWheel(wrapSelector);
            }


            GenericPickerView rightSidePicker = picker.findViewById(R.id.picker_right_side);
            TextView doublePickerLabel = picker.findViewById(R.id.textView);
            if (rightEnabled) {
                rightSidePicker.setVisibility(View.VISIBLE);
                rightSidePicker.refreshDisplayedValues(rightValues);
                rightSidePicker.setValue(rightValue);
                rightSidePicker.setOnValueChangedListener(rightListener);
                rightSidePicker.setHintText(rightHint);
                rightSidePicker.setWrapSelectorWheel(wrapSelector);
                // The label belongs to the right wheel and appears only when that wheel is enabled
                // and a label was given.
                if (rightLabel != null) {

                    doublePickerLabel.setVisibility(View.VISIBLE);
                    doublePickerLabel.setText(rightLabel);
                }

            }


            GenericPickerView extraPicker = picker.findViewById(R.id.picker_extra);
            if (extraEnabled) {
                extraPicker.setVisibility(View.VISIBLE);
                extraPicker.refreshDisplayedValues(extraValues);
                extraPicker.setValue(extraValue);
                extraPicker.setOnValueChangedListener(extraListener);
                extraPicker.setHintText(extraHint);
                extraPicker.setWrapSelectorWheel(wrapSelector);

            }
            TextView doublePickerTitle = picker.findViewById(R.id.double_picker_title);
            // A null title keeps the empty text set in build.
            if (title != null) {
                doublePickerTitle.setText(title);
            }


        }

        public Builder setConfirmVisible(boolean confirmVisible) {
            this.confirmVisible = confirmVisible;
            return this;
        }

        public Builder setConfirmClickListener(View.OnClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            return this;
        }


    }


}
