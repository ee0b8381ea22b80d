/*
 * Shows an alert as a dialog fragment that stays up until one of its two buttons is pressed. The
 * view binding is created in onCreateView and cleared in onDestroyView. In onStart the window is
 * stretched to full width. In onViewCreated the dialog is made non-cancelable and the buttons are
 * wired to the hosting activity. Each click dismisses the dialog first and then reports to the
 * activity's Callback.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torrodex.decathlonconnect.R;

public final class AlertDialogFragment extends DialogFragment {

    public interface Callback {

        void onPositiveClick(DialogFragment dialog);

        void onNegativeClick(DialogFragment dialog);
    }

    /**
     * Holds the inflated views only between onCreateView and onDestroyView; it is null at any
     * other time.
     */
    public AlertDialogBinding binding;

    /**
     * Fails the null check when called after onDestroyView or before onCreateView, so it must only
     * be used while the view exists.
     */
    public final AlertDialogBinding getBinding() {
        AlertDialogBinding current = binding;
        RuntimeChecks.checkNotNull(current);
        return current;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style has to be set here, before the dialog itself is created, for the theme to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_AlertDialogDecat);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RuntimeChecks.checkParameterNotNull(inflater, "inflater");
        binding = AlertDialogBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        RuntimeChecks.checkExpressionNotNull(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the dialog fills
                // the width and is as tall as its content.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding before super lets the old views be collected while the fragment
        // itself may live on.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RuntimeChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With this off, back presses and outside touches do not close the dialog, so only the
            // two buttons can.
            dialog.setCancelable(false);
        }
        bindClickListeners();
    }

    private final void bindClickListeners() {
        Callback callback = null;
        FragmentActivity activity = getActivity();
        // Only the activity is asked for a Callback; if it does not implement one, neither button
        // gets a listener.
        if (activity instanceof Callback) {
            callback = (Callback) activity;
        }
        if (callback != null) {
            AlertDialogFragment fragment = this;
            Callback listener = callback;
            getBinding().positiveButton.setOnClickListener(view -> dispatchPositiveClick(fragment, listener, view));
            getBinding().negativeButton.setOnClickListener(view -> dispatchNegativeClick(fragment, listener, view));
        }
    }

    public static final void dispatchPositiveClick(AlertDialogFragment this$0, Callback listener, View it) {
        RuntimeChecks.checkParameterNotNull(this$0, "this$0");
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        listener.onPositiveClick(this$0);
    }

    public static final void dispatchNegativeClick(AlertDialogFragment this$0, Callback listener, View it) {
        RuntimeChecks.checkParameterNotNull(this$0, "this$0");
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        listener.onNegativeClick(this$0);
    }
}
