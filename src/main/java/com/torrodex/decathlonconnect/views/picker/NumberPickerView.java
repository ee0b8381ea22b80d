/*
 * Builds its own rows in code: a previous text, a middle row of content plus hint, and a next
 * text. showContent rewrites all of them from value, minValue, maxValue, displayedValues and
 * wrapSelectorWheel. Every change of value goes through setValue or selectValue, which clamp it to
 * the range. neighbour() decides what lies one step away, and the rows, the taps and the drags all
 * rely on it. dispatchTouchEvent feeds each touch to a GestureDetector that turns vertical scroll
 * distance into whole steps, and the scroll-style methods move at once, with no animation.
 */
package com.torrodex.decathlonconnect.views.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wheel picker of one value among displayed texts (or numbers between a min and a max): shows the
 * current content with an optional hint after it between its previous and next values, which a tap
 * or a vertical drag moves to, and tells its listener the old and new value each time the value
 * changes.
 */
public class NumberPickerView extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    /** What neighbour() gives past an end of a wheel that does not wrap. */
    private static final int NONE = Integer.MIN_VALUE;

    public final TextView contentText;
    public final TextView hintText;
    public final TextView previousText;
    public final TextView nextText;
    private final GestureDetector dragDetector;
    /**
     * Vertical distance dragged since the touch went down that has not yet been turned into steps;
     * it may be negative.
     */
    private float dragged;
    /**
     * Set once a scroll happens in the current gesture, so that the release is turned into a
     * cancel.
     */
    private boolean dragging;
    private String[] displayedValues;
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener onValueChangeListener;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        contentText = new TextView(context);
        hintText = new TextView(context);
        LinearLayout current = new LinearLayout(context);
        current.setGravity(Gravity.CENTER);
        current.addView(contentText);
        current.addView(hintText);
        // Leaves 4 dp between the content and the hint, at the start side.
        hintText.setPaddingRelative((int) (4 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        previousText = neighbourText(context, -1);
        nextText = neighbourText(context, 1);
        // The rows stack top to bottom as previous, current and next.
        addView(previousText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(current, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(nextText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // The sheet or list holding the picker leaves the drags that start on it to it.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Each new touch starts with no drag carried over from the last one.
                dragged = 0;
                dragging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent start, MotionEvent event, float distanceX, float distanceY) {
                // A drag up brings the next values in, one per row height.
                dragging = true;
                dragged += distanceY;
                // Never below 1, so the loop ends even before layout, when the height is 0. With
                // rows of 40 px and 95 px dragged, the loop takes two steps forward and keeps 15
                // px.
                int row = Math.max(1, nextText.getHeight());
                while (Math.abs(dragged) >= row) {
                    // GestureDetector gives distanceY as the previous position minus the current
                    // one, so a positive value is a finger moving up, and that steps forward.
                    int step = dragged > 0 ? 1 : -1;
                    dragged -= step * row;
                    int neighbour = neighbour(step);
                    // At the end of a wheel that does not wrap, the distance is still used up, but
                    // the value stays put.
                    if (neighbour != NONE) {
                        setValue(neighbour);
                    }
                }
                return true;
            }
        });
        // A drag may start at once after a tap or after a hold.
        dragDetector.setOnDoubleTapListener(null);
        dragDetector.setIsLongpressEnabled(false);
    }

    private TextView neighbourText(Context context, int step) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setAlpha(0.5f);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        // Each tap moves one step toward the tapped side; past an end the row is empty and the tap
        // does nothing.
        text.setOnClickListener(view -> {
            if (neighbour(step) != NONE) {
                setValue(neighbour(step));
            }
        });
        return text;
    }

    /**
     * The value one step away, wrapping round the ends when the wheel wraps and holds three values
     * or more; NONE past an end.
     */
    private int neighbour(int step) {
        // With min 0, max 9 and value 9, step 1 gives 10, which wraps to 0. A two-value range
        // never wraps, so stepping past its ends gives NONE, and the other value does not appear
        // on both sides.
        int next = value + step;
        if (next >= minValue && next <= maxValue) {
            return next;
        }
        if (!wrapSelectorWheel || maxValue - minValue < 2) {
            return NONE;
        }
        return next < minValue ? maxValue : minValue;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every event first, including those the children go on to handle.
        dragDetector.onTouchEvent(event);
        // A drag that ends on a neighbour does not tap it as well.
        if (dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Turning the release into a cancel keeps the neighbour's click listener from firing.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.dispatchTouchEvent(event);
        // The picker claims the whole gesture whatever its children return.
        return true;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setContentTextTypeface(Typeface typeface) {
        contentText.setTypeface(typeface);
        previousText.setTypeface(typeface);
        nextText.setTypeface(typeface);
    }

    public void setHintTextTypeface(Typeface typeface) {
        hintText.setTypeface(typeface);
    }

    public void setHintText(String hint) {
        hintText.setText(hint);
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        // Wrapping changes what the previous and next rows show at the ends.
        showContent();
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
            // The range starts at the current minimum. With a minimum of 5 and three values, the
            // maximum becomes 7. A null or empty array leaves the range as it was, and the numbers
            // are shown instead.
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
        // A null array gives the range 0 to 0.
        maxValue = values == null ? 0 : Math.max(0, values.length - 1);
        value = Math.max(minValue, Math.min(value, maxValue));
        showContent();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        // The value is not moved into the new range here; the next setValue or selectValue clamps
        // it.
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
        // The value is stored and shown before the listener runs, so a listener calling getValue
        // sees the new value.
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
            // Clamped and shown just as setValue does, but without a call to the listener.
            value = Math.max(minValue, Math.min(newValue, maxValue));
            showContent();
        }
    }

    /**
     * Moves to the given value at once: the picker does not animate.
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
     * picker moving to its values at once does not use.
     */
    public void scrollByOffset(int offset, int position) {
        setValue(position);
    }

    /**
     * The text shown for the current value: its displayed value, or the number itself.
     */
    public String getContentByCurrValue() {
        return contentOf(value);
    }

    private String contentOf(int position) {
        // Indexes are relative to the minimum: with a minimum of 5, value 6 shows
        // displayedValues[1]. Outside the array, the number itself is shown.
        int index = position - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(position);
    }

    private void showContent() {
        contentText.setText(getContentByCurrValue());
        // Past an end of a wheel that does not wrap, the neighbour row is left empty.
        previousText.setText(neighbour(-1) == NONE ? "" : contentOf(neighbour(-1)));
        nextText.setText(neighbour(1) == NONE ? "" : contentOf(neighbour(1)));
    }
}
