/*
 * Shows a bottom-sheet dialog with a title and two number pickers, left and right, and reports
 * each picker change to one listener. Factory.newInstance packs the title, the value arrays, the
 * default values and the hints into the arguments Bundle, and onViewCreated reads them back and
 * applies them to the binding. The binding exists only between onCreateView and onDestroyView, so
 * every setter that goes through requireBinding must be called inside that window. The listener is
 * read once in onViewCreated, so setListener must come before the view is created.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DualNumberPickerSheet extends BottomSheetDialogFragment {
    /**
     * Shared factory whose newInstance builds a sheet with its arguments already set.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so it is null before the
     * view exists and after it is destroyed.
     */
    @Nullable
    public DualPickerBinding binding;

    /**
     * Captured once in onViewCreated. A listener set afterward never reaches the pickers of the
     * current view.
     */
    @Nullable
    public OnValuesChangedListener listener;

    /**
     * Each callback receives the picker's new value and the text the picker reports for its
     * current value.
     */
    public interface OnValuesChangedListener {
        void onLeftValueChanged(int s, String str);

        void onRightValueChanged(int s, String str);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds the dialog with the same theme that onCreate passes to setStyle.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme);

        // Opening expanded and skipping the collapsed state means a downward drag goes straight to
        // hidden instead of stopping half open.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.getBehavior().setSkipCollapsed(true);

        return bottomSheetDialog;
    }

    /**
     * Throws through requireBinding if called while no view exists.
     */
    public final void setLeftHint(@NonNull String hint) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        requireBinding().leftPicker.setHintText(hint);
    }

    public final void setRightHint(@NonNull String hint) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        requireBinding().rightPicker.setHintText(hint);
    }

    public final void setRightValue(int default2) {
        requireBinding().rightPicker.setValue(default2);
    }

    /**
     * Intrinsics.checkNotNull throws a NullPointerException when binding is null, which gives the
     * view-lifetime setters a clear failure instead of a silent no-op.
     */
    public final DualPickerBinding requireBinding() {
        DualPickerBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final void setListener(@Nullable OnValuesChangedListener listener) {
        this.listener = listener;
    }

    public final void setRightValues(@NonNull String[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        requireBinding().rightPicker.setDisplayedValues(values);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the fragment the same theme used for the dialog built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater is told not to attach, because the fragment adds the returned root itself.
        binding = DualPickerBinding.inflate(inflater, container, false);
        ConstraintLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the references to the destroyed views, and later setter calls
        // then fail in requireBinding.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DualPickerBinding binding = requireBinding();

        // Copies the field into a local that the lambdas capture. When it is null, no change
        // listener is installed on either picker.
        OnValuesChangedListener listener = this.listener;
        if (listener != null) {
            binding.leftPicker.setOnValueChangedListener((picker, oldVal, newVal) -> DualNumberPickerSheet.dispatchLeftChange(listener, picker, oldVal, newVal));

            binding.rightPicker.setOnValueChangedListener((picker, oldVal, newVal) -> DualNumberPickerSheet.dispatchRightChange(listener, picker, oldVal, newVal));
        }

        // Arguments are null only when the sheet was built without the factory. In that case the
        // pickers keep whatever the layout gives them.
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("TITLE_KEY");
            if (title != null) {
                binding.titleView.setText(title);
            }

            String[] valuesLeftString = args.getStringArray("VALUES_LEFT_STRING_KEY");
            if (valuesLeftString != null) {
                binding.leftPicker.setDisplayedValues(valuesLeftString);
            }

            // A missing key yields -1, and that -1 is passed to setValue as it is.
            int defaultLeftValue = args.getInt("DEFAULT_LEFT_VALUE_KEY", -1);
            binding.leftPicker.setValue(defaultLeftValue);

            String[] valuesRightString = args.getStringArray("VALUES_RIGHT_STRING_KEY");
            if (valuesRightString != null) {
                // Goes through setRightValues, which has the same effect as the left side's direct
                // call on the picker.
                setRightValues(valuesRightString);
            }

            int defaultRightValue = args.getInt("DEFAULT_RIGHT_VALUE_KEY", -1);
            binding.rightPicker.setValue(defaultRightValue);

            // The factory always stores a hint, so an empty string is the signal to keep the
            // layout's own hint. For example, "" is skipped and "kg" is applied.
            String leftHint = args.getString("LEFT_HINT_KEY", "");
            if (leftHint.length() > 0) {
                setLeftHint(leftHint);
            }

            String rightHint = args.getString("RIGHT_HINT_KEY", "");
            if (rightHint.length() > 0) {
                setRightHint(rightHint);
            }
        }
    }

    /**
     * Ignores oldVal and forwards newVal together with the picker's current display text.
     */
    public static final void dispatchLeftChange(OnValuesChangedListener listener, NumberPickerView picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        String contentByCurrValue = picker.getContentByCurrValue();
        Intrinsics.checkNotNullExpressionValue(contentByCurrValue, "getContentByCurrValue(...)");
        listener.onLeftValueChanged(newVal, contentByCurrValue);
    }

    /**
     * Mirrors dispatchLeftChange for the right picker, calling onRightValueChanged instead.
     */
    public static final void dispatchRightChange(OnValuesChangedListener listener, NumberPickerView picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        String contentByCurrValue = picker.getContentByCurrValue();
        Intrinsics.checkNotNullExpressionValue(contentByCurrValue, "getContentByCurrValue(...)");
        listener.onRightValueChanged(newVal, contentByCurrValue);
    }

    /**
     * Stateless. The marker constructor only delegates to the no-argument one.
     */
    public static final class Factory {
        public Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores all seven values under the same keys that onViewCreated reads. default1 and
         * default2 become the pickers' setValue arguments. The listener is not part of the
         * arguments and must be supplied with setListener.
         */
        @NonNull
        public final DualNumberPickerSheet newInstance(@NonNull String title, @NonNull String[] valuesLeft, int default1, @NonNull String[] valuesRight, int default2, @NonNull String hintLeft, @NonNull String hintRight) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(valuesLeft, "valuesLeft");
            Intrinsics.checkNotNullParameter(valuesRight, "valuesRight");
            Intrinsics.checkNotNullParameter(hintLeft, "hintLeft");
            Intrinsics.checkNotNullParameter(hintRight, "hintRight");
            DualNumberPickerSheet sheet = new DualNumberPickerSheet();
            Bundle args = new Bundle();
            args.putString("TITLE_KEY", title);
            args.putStringArray("VALUES_LEFT_STRING_KEY", valuesLeft);
            args.putInt("DEFAULT_LEFT_VALUE_KEY", default1);
            args.putStringArray("VALUES_RIGHT_STRING_KEY", valuesRight);
            args.putInt("DEFAULT_RIGHT_VALUE_KEY", default2);
            args.putString("LEFT_HINT_KEY", hintLeft);
            args.putString("RIGHT_HINT_KEY", hintRight);
            sheet.setArguments(args);
            return sheet;
        }
    }
}
