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

    public final String[] buildValues(int i, int i2, int i3) {
        int[] bounds = {i, i2};
        ArraysKt.sort(bounds);
        // Bounds are sorted first, so the arguments may come in either order. The count truncates.
        // For example, bounds 1000..10000 with step 500 give 19 values. A step of 0 throws.
        String[] strArr = new String[((ArraysKt.last(bounds) - ArraysKt.first(bounds)) / i3) + 1];
        int value = ArraysKt.first(bounds);
        for (int i4 = 0; i4 < strArr.length; i4++) {
            strArr[i4] = String.valueOf(value);
            value += i3;
        }
        return strArr;
    }

    public final FragmentGoalsSinglePickerDialogContentBinding getBinding() {
        FragmentGoalsSinglePickerDialogContentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Fires the listener only when both the old and new entries parse and they differ, reporting
     * the new step goal.
     */
    public static final void onPickerValueChanged(GoalPickerDialogFragment this$0, NumberPickerView picker, int i, int i2) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String oldText = this$0.getValues()[i];
        Long l = null;
        Long valueOf = oldText == null ? null : Long.valueOf(Long.parseLong(oldText));
        String newText = this$0.getValues()[i2];
        if (newText != null) {
            l = Long.valueOf(Long.parseLong(newText));
        }
        if (valueOf != null && l != null && (!Intrinsics.areEqual(valueOf, l))) {
            BaseGoalsDialog.OnGoalChangedListener listener = this$0.getListener();
            if (listener != null) {
                listener.onGoalChanged(GOAL_TYPE.STEPS, l);
            }
        }
    }

    public final String[] getValues() {
        String[] strArr = this.values;
        if (strArr != null) {
            return strArr;
        }
        // Throws if values has not yet been set by onInflate.
        Intrinsics.throwUninitializedPropertyAccessException("values");
        return null;
    }

    public final void setPickerValues(String[] strArr, String str) {
        // Select the current value, clamped to the picker's range
        int g = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(ArraysKt.indexOf(strArr, str), 0), strArr.length - 1);
        NumberPickerView picker = getBinding().picker;
        picker.setDisplayedValues(strArr);
        picker.setValue(g);
    }

    public final void setValues(String[] strArr) {
        Intrinsics.checkNotNullParameter(strArr, "<set-?>");
        this.values = strArr;
    }

    @Override
    public void onInflate(ViewStub viewStub, View view) {
        // A null view leaves binding null, and the getBinding call in setPickerValues then fails.
        this.binding = view != null ? FragmentGoalsSinglePickerDialogContentBinding.bind(view) : null;
        GOAL_TYPE goal_type = GOAL_TYPE.STEPS;
        setValues(buildValues(goal_type.getMinValue(), goal_type.getMaxValue(), goal_type.getStep()));
        // The values must be set before the picker is filled, because getValues throws otherwise.
        setPickerValues(getValues(), String.valueOf(getGoalValue()));
        FragmentGoalsSinglePickerDialogContentBinding binding = this.binding;
        if (binding != null) {
            NumberPickerView numberPickerView = binding.picker;
            if (numberPickerView != null) {
                GoalPickerDialogFragment fragment = this;
                numberPickerView.setOnValueChangedListener((numberPickerView2, i, i2) -> onPickerValueChanged(fragment, numberPickerView2, i, i2));
            }
        }
    }
}
