/*
 * Builds the step-goal labels from the STEPS goal type's minimum, maximum and step, shows them in
 * a number picker with the stored goal selected, and reports picker changes as STEPS goals to the
 * listener. newInstance stores the goal value and listener before the content is inflated.
 * onInflate then binds the view, stores the labels in values, selects the current goal and
 * attaches the change handler. The handler and getValues both read the shared values array, which
 * throws until setValues has run.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import android.view.View;
import android.view.ViewStub;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

public final class GoalPickerDialogFragment extends BaseGoalsDialog {
    public static final Companion Companion = new Companion(null);
    public FragmentGoalsSinglePickerDialogContentBinding binding;
    public String[] values;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The goal and listener are stored on the new fragment before it is shown, so onInflate
         * can select the goal and changes can be reported; a null listener fails the parameter
         * check at once.
         */
        public final GoalPickerDialogFragment newInstance(BaseGoalsDialog.OnGoalChangedListener listener, long j) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            GoalPickerDialogFragment goalPickerDialogFragment = new GoalPickerDialogFragment();
            goalPickerDialogFragment.setGoalValue(j);
            goalPickerDialogFragment.setListener(listener);
            return goalPickerDialogFragment;
        }
    }

    public GoalPickerDialogFragment() {
        super(R.layout.fragment_goals_single_picker_dialog_content, GOAL_TYPE.STEPS.getDefaultValue());
    }

    /**
     * Sorting the bounds lets them come in either order; the count is (max - min) / step + 1 with
     * integer division, e.g. 2000, 10000, 500 gives 17 labels from "2000" to "10000", while an
     * uneven range stops below max and a zero step throws ArithmeticException.
     */
    public final String[] buildValues(int firstBound, int secondBound, int stepSize) {
        int[] bounds = {firstBound, secondBound};
        ArraysKt.sort(bounds);
        String[] labels = new String[((ArraysKt.last(bounds) - ArraysKt.first(bounds)) / stepSize) + 1];
        int value = ArraysKt.first(bounds);
        for (int index = 0; index < labels.length; index++) {
            labels[index] = String.valueOf(value);
            value += stepSize;
        }
        return labels;
    }

    /**
     * Throws while binding is null, which is before onInflate runs or when it received a null
     * view.
     */
    public final FragmentGoalsSinglePickerDialogContentBinding getBinding() {
        FragmentGoalsSinglePickerDialogContentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * The picker reports indices, so both are looked up in values and parsed as longs; e.g. moving
     * from index 0 to 1 over "2000","2500" calls onGoalChanged(STEPS, 2500), and nothing is sent
     * if the values are equal or the listener is null.
     */
    public static final void onPickerValueChanged(GoalPickerDialogFragment fragment, NumberPickerView picker, int oldIndex, int newIndex) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String oldText = fragment.getValues()[oldIndex];
        Long newValue = null;
        Long oldValue = oldText == null ? null : Long.valueOf(Long.parseLong(oldText));
        String newText = fragment.getValues()[newIndex];
        if (newText != null) {
            newValue = Long.valueOf(Long.parseLong(newText));
        }
        if (oldValue != null && newValue != null && (!Intrinsics.areEqual(oldValue, newValue))) {
            BaseGoalsDialog.OnGoalChangedListener listener = fragment.getListener();
            if (listener != null) {
                listener.onGoalChanged(GOAL_TYPE.STEPS, newValue);
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until setValues has been called, so the trailing
     * return is never reached.
     */
    public final String[] getValues() {
        String[] strArr = this.values;
        if (strArr != null) {
            return strArr;
        }
        Intrinsics.throwUninitializedPropertyAccessException("values");
        return null;
    }

    /**
     * indexOf gives -1 when currentValue is not a label, e.g. a goal of 2300 with a step of 500,
     * and the clamp then selects the first label.
     */
    public final void setPickerValues(String[] values, String currentValue) {
        // Select the current value, clamped to the picker's range
        int selectedIndex = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(ArraysKt.indexOf(values, currentValue), 0), values.length - 1);
        NumberPickerView picker = getBinding().picker;
        picker.setDisplayedValues(values);
        picker.setValue(selectedIndex);
    }

    public final void setValues(String[] values) {
        Intrinsics.checkNotNullParameter(values, "<set-?>");
        this.values = values;
    }

    @Override
    public void onInflate(ViewStub viewStub, View view) {
        // The labels are built and stored before setPickerValues reads them through getValues, and
        // the change handler is attached last.
        this.binding = view != null ? FragmentGoalsSinglePickerDialogContentBinding.bind(view) : null;
        GOAL_TYPE goal_type = GOAL_TYPE.STEPS;
        setValues(buildValues(goal_type.getMinValue(), goal_type.getMaxValue(), goal_type.getStep()));
        // The goal is turned into a string so it can be matched against the labels.
        setPickerValues(getValues(), String.valueOf(getGoalValue()));
        FragmentGoalsSinglePickerDialogContentBinding binding = this.binding;
        if (binding != null) {
            NumberPickerView numberPickerView = binding.picker;
            if (numberPickerView != null) {
                GoalPickerDialogFragment fragment = this;
                numberPickerView.setOnValueChangedListener((changedPicker, oldIndex, newIndex) -> onPickerValueChanged(fragment, changedPicker, oldIndex, newIndex));
            }
        }
    }
}
