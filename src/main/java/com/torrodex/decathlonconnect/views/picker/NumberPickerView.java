package com.torrodex.decathlonconnect.views.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Picker of one value among displayed texts (or numbers between a min and a max): shows the
 * current content with an optional hint after it, and tells its listener the old and new value
 * each time the value changes.
 */
public class NumberPickerView extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public final TextView contentText;
    public final TextView hintText;
    public String[] displayedValues;
    public int minValue = 0;
    public int maxValue = 0;
    public int value = 0;
    public boolean wrapSelectorWheel = true;
    public OnValueChangeListener onValueChangeListener;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        contentText = new TextView(context);
        hintText = new TextView(context);
        addView(contentText);
        addView(hintText);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setContentTextTypeface(Typeface typeface) {
        contentText.setTypeface(typeface);
    }

    public void setHintTextTypeface(Typeface typeface) {
        hintText.setTypeface(typeface);
    }

    public void setHintText(String hint) {
        hintText.setText(hint);
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    /**
     * The values are picked from the minimum on: the range runs over them, keeping the value
     * inside it.
     */
    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        if (values != null && values.length > 0) {
            maxValue = minValue + values.length - 1;
            value = Math.max(minValue, Math.min(value, maxValue));
        }
        showContent();
    }

    /**
     * Replaces the displayed values and sets the range to 0 to the last index, keeping the value
     * inside the new range.
     */
    public void refreshDisplayedValues(String[] values) {
        displayedValues = values;
        minValue = 0;
        maxValue = values == null ? 0 : Math.max(0, values.length - 1);
        value = Math.max(minValue, Math.min(value, maxValue));
        showContent();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        showContent();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        showContent();
    }

    public int getValue() {
        return value;
    }

    /**
     * Values outside the range are brought back inside it; the listener is told only of a change.
     */
    public void setValue(int newValue) {
        int clamped = Math.max(minValue, Math.min(newValue, maxValue));
        int oldValue = value;
        value = clamped;
        showContent();
        if (oldValue != clamped && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, clamped);
        }
    }

    /**
     * Shows the given value; the listener is told of the change only when notify is set.
     */
    public void selectValue(int newValue, boolean notify) {
        if (notify) {
            setValue(newValue);
        } else {
            value = Math.max(minValue, Math.min(newValue, maxValue));
            showContent();
        }
    }

    /**
     * Moves to the given value; this picker shows one value at a time, so it moves there at once.
     */
    public void smoothScrollToValue(int newValue) {
        setValue(newValue);
    }

    /**
     * The picker moves to its values at once, so there is never a scroll running to stop.
     */
    public void stopScrolling() {
    }

    /**
     * Brings the value at position into view; offset is the scroll distance of one step, which a
     * picker showing one value at a time does not use.
     */
    public void scrollByOffset(int offset, int position) {
        setValue(position);
    }

    /**
     * The text shown for the current value: its displayed value, or the number itself.
     */
    public String getContentByCurrValue() {
        int index = value - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(value);
    }

    private void showContent() {
        contentText.setText(getContentByCurrValue());
    }
}
