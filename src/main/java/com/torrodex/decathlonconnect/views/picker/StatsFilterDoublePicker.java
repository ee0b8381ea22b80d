/*
 * A two-wheel picker for choosing a primary and an optional secondary statistics filter.
 * updateFilters builds the lists: the right one starts with NONE, and the left one holds the
 * distinct non-NONE types. setFilterList preselects entries, and the wheel callbacks keep
 * leftIndex and rightIndex in step. They also stop the right wheel from repeating the left choice.
 * Pressing confirm sends the pair to the FilterListener, with the right value null when both
 * match.
 */
package com.torrodex.decathlonconnect.views.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.sport.StatsFilterType;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class StatsFilterDoublePicker extends LinearLayout {
    public  Context context;
    @BindView(R.id.double_picker_title)
    TextView doublePickerTitle;
    @BindView(R.id.double_picker_right_side_button)
    TextView doublePickerConfirmButton;
    @BindView(R.id.double_picker_container)
    ConstraintLayout doublePickerContainer;
    @BindView(R.id.picker_left_side)
    GenericPickerView leftSidePicker;
    @BindView(R.id.picker_right_side)
    GenericPickerView rightSidePicker;
    @BindView(R.id.double_picker_toolbar)
    ConstraintLayout doublePickerToolbar;
    /**
     * Index into leftFilters; the wheel callback and setFilterList update it, and a left change
     * resets the right wheel.
     */
    public Integer leftIndex = 0;
    /**
     * Index into rightFilters; null until a selection is made, and setRightSidePickerValues then
     * selects NONE.
     */
    public Integer rightIndex = null;
    public FilterListener listener;
    public List<StatsFilterType> leftFilters = new ArrayList<>();
    public List<StatsFilterType> rightFilters = new ArrayList<>();
    /**
     * Cleared while resolveConflict moves the right wheel, so notifyFilterSelection does nothing
     * during that adjustment.
     */
    public boolean selectionEnabled = true;
    public static final String LOG_TAG = "StatsFilterDoublePicker";
    public interface FilterListener {
        void onFiltersSelected(StatsFilterType leftFilter, StatsFilterType rightFilter);
    }

    public StatsFilterDoublePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    // Resets the right picker when it points at the same filter as the left one
    public final boolean resolveConflict(int left, int rightIndex) {
        selectionEnabled = false;
        // Entries are compared by identity, which holds for enum constants. If the left wheel
        // shows the type at right index 2, the right wheel jumps to index 0, which is NONE after
        // updateFilters.
        if (leftFilters.get(left) == rightFilters.get(rightIndex)) {
            this.rightIndex = 0;
            rightSidePicker.selectValue(this.rightIndex, false);
            selectionEnabled = true;
            return true;
        }
        this.rightIndex = rightIndex;
        selectionEnabled = true;
        return false;
    }

    public boolean hasFilters() {
        return leftFilters != null && rightFilters != null && !leftFilters.isEmpty() && !rightFilters.isEmpty();
    }

    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_double_value_picker, this);
        // Binding has to follow inflation, because the bound fields are looked up in the inflated
        // views.
        ButterKnife.bind(this);
        doublePickerConfirmButton.setOnClickListener(this::onConfirmClicked);
        leftSidePicker.setOnValueChangedListener(this::onLeftValueChanged);
        rightSidePicker.setOnValueChangedListener(this::onRightValueChanged);
    }

    public final void onConfirmClicked(View v) {
        notifyFilterSelection();
    }

    /**
     * Expects a listener and a non-null rightIndex. When both sides point at the same type, the
     * right side is reported as null.
     */
    public final void notifyFilterSelection() {
        if (selectionEnabled) {

            StatsFilterType selectedLeftFilter = leftFilters.get(leftIndex);
            StatsFilterType selectedRightFilter = rightFilters.get(rightIndex);

            if (selectedLeftFilter == selectedRightFilter) {
                selectedRightFilter = null;
            }
            listener.onFiltersSelected(selectedLeftFilter, selectedRightFilter);



            Logger.debug(LOG_TAG, "The filters selected are : " + selectedLeftFilter.name() + " and " + (selectedRightFilter != null ? selectedRightFilter.name() : "null"));
        }
    }

    /**
     * Index 0 is NONE after updateFilters, so each left change clears the secondary choice with a
     * smooth scroll.
     */
    public final void resetRightPicker() {
        rightIndex = 0;
        rightSidePicker.smoothScrollToValue(rightIndex);
    }

    public final void onRightValueChanged(NumberPickerView picker, int oldValue, int newValue) {
        // When the new right value does not clash with the left one, the left wheel is nudged by
        // scrollPickerTo with offset 16 at position rightIndex - 1; that step is skipped for NONE.
        if (!resolveConflict(leftIndex, newValue)) {
            StatsFilterType selectedType = rightFilters.get(rightIndex);
            scrollPickerTo(leftSidePicker, 16, true, rightIndex - 1, selectedType);
        }
    }

    public final void onLeftValueChanged(NumberPickerView picker, int oldValue, int newValue) {
        leftIndex = newValue;
        resetRightPicker();
    }


    public void setListener(StatsFilterDoublePicker.FilterListener listener) {
        this.listener = listener;
    }

    /**
     * An empty list is ignored. rightFilters becomes the caller's list itself, so moving NONE to
     * the front changes that list. For [A, NONE, B] with modifyLeftSide set, right becomes [NONE,
     * A, B] and left [A, B]. Without modifyLeftSide, new types are appended to the existing left
     * list.
     */
    public void updateFilters(List<StatsFilterType> filterList, boolean modifyLeftSide) {

        if (!filterList.isEmpty()) {
            rightFilters = filterList;
            if (modifyLeftSide) {
                leftFilters = new ArrayList<>();
                leftIndex = 0;
            }



            StatsFilterType noneFilter = StatsFilterType.NONE;
            if (rightFilters.contains(noneFilter)) {
                noneFilter = rightFilters.remove(rightFilters.indexOf(noneFilter));
            }
            rightFilters.add(0, noneFilter);

            for (StatsFilterType statFilterType : filterList) {
                if (statFilterType != StatsFilterType.NONE) {
                    if (!leftFilters.contains(statFilterType)) {

                        leftFilters.add(statFilterType);
                    }
                }
            }

            // Only rightIndex is clamped; leftIndex is passed on as it stands.
            if (rightIndex != null) {
                if (rightIndex >= rightFilters.size()) {
                    rightIndex = 0;
                }
            }

            setLeftSidePickerValues(leftIndex);
            setRightSidePickerValues(rightIndex);


        }
    }

    /**
     * Any running scroll is stopped before a smooth nudge. Failures from scrollByOffset are logged
     * and not rethrown, and nothing happens for NONE.
     */
    public final void scrollPickerTo(GenericPickerView picker, int offset, boolean smooth, int position, StatsFilterType selectedType) {
        if (smooth) {
            picker.stopScrolling();
        }
        if (selectedType != StatsFilterType.NONE) {
            try {
                picker.scrollByOffset(offset, position);
            } catch (Exception ex) {

                Logger.logError(LOG_TAG, "", ex);
            }
        }
    }

    /**
     * The first non-NONE type selects the left picker and later ones the right; types that are
     * missing fall back to index 0.
     */
    public void setFilterList(List<StatsFilterType> filterTypes) {
        if (!filterTypes.isEmpty()) {
            boolean first = true;
            for (StatsFilterType filterType : filterTypes) {

                if (filterType != StatsFilterType.NONE) {
                    if (first) {
                        // A type missing from the list gives indexOf -1, which Math.max raises to
                        // 0.
                        leftIndex = Math.max(0, leftFilters.indexOf(filterType));
                        first = false;
                    } else {
                        rightIndex = Math.max(0, rightFilters.indexOf(filterType));
                    }

                }
            }

            if (rightIndex != null) {
                if (rightIndex >= rightFilters.size()) {
                    rightIndex = 0;
                }
            }
            leftSidePicker.setValue(leftIndex);
            rightSidePicker.setValue(rightIndex);
        }
    }

    /**
     * Labels are resolved from each type's string resource, in list order, so wheel index i
     * matches leftFilters entry i.
     */
    public void setLeftSidePickerValues(Integer selectedItemPosition) {

        String[] values = new String[leftFilters.size()];
        for (int i = 0; i < leftFilters.size(); i++) {
            values[i] = getContext().getString(leftFilters.get(i).getLabelResId());
        }
        leftSidePicker.refreshDisplayedValues(values);
        leftSidePicker.setValue(selectedItemPosition);
    }

    public void setRightSidePickerValues(Integer selectedItemPosition) {

        String[] values = new String[rightFilters.size()];
        for (int i = 0; i < rightFilters.size(); i++) {
            values[i] = getContext().getString(rightFilters.get(i).getLabelResId());
        }
        rightSidePicker.refreshDisplayedValues(values);
        // A null position selects the index of NONE and stores it in rightIndex; if NONE is
        // absent, the wheel keeps its current value.
        if(selectedItemPosition != null){
            rightSidePicker.setValue(selectedItemPosition);

        }else{
            for (int i = 0; i < rightFilters.size(); i++) {
                if(rightFilters.get(i) == StatsFilterType.NONE){
                    rightSidePicker.setValue(i);
                    this.rightIndex = i;
                }
            }
        }

    }

}
