/*
 * Shows a bottom-sheet dialog with a wheel picker, a title, and confirm and cancel buttons. The
 * companion factory writes the title, values, default value, wrap flag and hint into the arguments
 * bundle, and onViewCreated reads them back to configure the picker. Confirm passes the picker's
 * value and its displayed text to the listener, if one is set, and then dismisses; cancel only
 * dismisses. The binding exists only between onCreateView and onDestroyView, so methods that use
 * it must be called inside that window.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class NumberPickerBottomSheet extends BottomSheetDialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * These bundle keys are shared by the factory and onViewCreated, so changing one side alone
     * drops that setting.
     */
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String VALUES_STRING_KEY = "VALUES_STRING_KEY";
    private static final String DEFAULT_VALUE_KEY = "DEFAULT_VALUE_KEY";
    private static final String UNLIMITED_WHEEL_KEY = "UNLIMITED_WHEEL_KEY";
    private static final String HINT_KEY = "HINT_KEY";

    public interface OnValueSelectedListener {
        void onValueSelected(int value, String text);
    }

    public NumberPickerBottomSheetBinding binding;

    public OnValueSelectedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog opens expanded, and because the collapsed state is skipped, hiding it does
        // not stop at the peek height.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(),
                R.style.AppBottomSheetDialogTheme);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setSkipCollapsed(true);
        return dialog;
    }

    /**
     * Calling this before onCreateView or after onDestroyView throws, because getBinding finds no
     * binding.
     */
    public final void setHint(String hint) {
        getBinding().picker.setHintText(hint);
    }

    /**
     * Throws NullPointerException when no view exists, because binding is null outside the view
     * lifecycle.
     */
    public final NumberPickerBottomSheetBinding getBinding() {
        NumberPickerBottomSheetBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the dialog fragment's normal style; the theme matches the one passed to
        // BottomSheetDialog.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = NumberPickerBottomSheetBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views so that the fragment does not keep them after its view is gone.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        NumberPickerBottomSheetBinding binding = getBinding();
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString(TITLE_KEY);
            if (title != null) {
                binding.title.setText(title);
            }

            String[] values = args.getStringArray(VALUES_STRING_KEY);
            if (values != null) {
                binding.picker.setDisplayedValues(values);
            }

            // A missing key gives -1, which is passed to the picker unchanged.
            int selectedValue = args.getInt(DEFAULT_VALUE_KEY, -1);
            binding.picker.setValue(selectedValue);

            // An empty hint, whether passed in or defaulted, leaves the picker's hint untouched.
            String hint = args.getString(HINT_KEY, "");
            Intrinsics.checkNotNull(hint);
            if (hint.length() > 0) {
                setHint(hint);
            }

            // A bundle without this key yields false, so the wheel does not wrap; the plain
            // newInstance factory passes true.
            boolean unlimited = args.getBoolean(UNLIMITED_WHEEL_KEY);
            binding.picker.setWrapSelectorWheel(unlimited);

            // The confirm handler is attached only when arguments exist; without them only cancel
            // responds.
            binding.confirmButton.setOnClickListener(v -> {
                NumberPickerView picker = binding.picker;

                // The listener is read at click time, so a listener set after the view is created
                // still gets the result.
                if (listener != null) {
                    int value = picker.getValue();
                    String valueText = picker.getContentByCurrValue();
                    Intrinsics.checkNotNullExpressionValue(valueText, "getContentByCurrValue(...)");
                    listener.onValueSelected(value, valueText);
                }

                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }

        // Cancel dismisses without calling the listener.
        binding.cancelButton.setOnClickListener(v -> {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Defaults to a wrapping wheel and an empty hint, which onViewCreated treats as no hint.
         */
        public final NumberPickerBottomSheet newInstance(String title, String[] values,
                int defaultValue) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(values, "values");
            return newInstanceWithHint(title, values, defaultValue, true, "");
        }

        public final NumberPickerBottomSheet newInstanceWithHint(String title, String[] values,
                int defaultValue, boolean unlimitedWheel, String hint) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(values, "values");
            Intrinsics.checkNotNullParameter(hint, "hint");
            NumberPickerBottomSheet fragment = new NumberPickerBottomSheet();
            Bundle args = new Bundle();
            args.putString(NumberPickerBottomSheet.TITLE_KEY, title);
            args.putStringArray(NumberPickerBottomSheet.VALUES_STRING_KEY, values);
            args.putInt(NumberPickerBottomSheet.DEFAULT_VALUE_KEY, defaultValue);
            args.putBoolean(NumberPickerBottomSheet.UNLIMITED_WHEEL_KEY, unlimitedWheel);
            args.putString(NumberPickerBottomSheet.HINT_KEY, hint);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Applies defaults chosen by mask bits and then delegates: bit 8 forces a wrapping wheel
         * and bit 0x10 forces an empty hint. For example, mask 0x18 replaces both passed values,
         * while mask 0 keeps them.
         */
        public static NumberPickerBottomSheet newInstanceWithHintDefaults(Companion companion, String title,
                String[] values,
                int defaultValue, boolean unlimitedWheel, String hint, int mask, Object unused) {
            if ((mask & 8) != 0) {
                unlimitedWheel = true;
            }

            if ((mask & 0x10) != 0) {
                hint = "";
            }

            return companion.newInstanceWithHint(title, values, defaultValue, unlimitedWheel, hint);
        }
    }
}
