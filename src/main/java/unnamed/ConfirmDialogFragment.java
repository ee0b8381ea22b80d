/*
 * A confirmation dialog fragment that fills the screen width and cannot be cancelled. onCreateView
 * inflates the view binding, and onViewCreated then links the positive and negative buttons to the
 * host context when that context implements ConfirmDialogListener. Each click dismisses the dialog
 * and then reports the choice to the listener, passing the fragment itself. The binding exists
 * only from onCreateView until onDestroyView, and getBinding throws outside that window.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once they
     * are destroyed.
     */
    public ConfirmDialogBinding binding;
    /**
     * Taken from the host context each time the view is created, and null when the host does not
     * implement the interface.
     */
    public ConfirmDialogListener listener;

    public final ConfirmDialogBinding getBinding() {
        ConfirmDialogBinding currentBinding = this.binding;
        // Throws when called before onCreateView or after onDestroyView, when the field is null.
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    private final void bindClickListeners() {
        ConfirmDialogFragment confirmDialogFragment = this;
        Context context = confirmDialogFragment.getContext();
        ConfirmDialogListener contextListener;
        if (context instanceof ConfirmDialogListener) {
            contextListener = (ConfirmDialogListener) context;
        } else {
            contextListener = null;
        }
        confirmDialogFragment.listener = contextListener;
        // Without a listener, neither button gets a click handler.
        if (confirmDialogFragment.listener == null) {
            return;
        }
        ConfirmDialogBinding currentBinding = confirmDialogFragment.binding;
        View button;
        if (currentBinding != null && (button = currentBinding.positiveButton) != null) {
            button.setOnClickListener(clicked -> onPositiveClick(confirmDialogFragment, clicked));
        }
        // The binding is read again before the negative button is wired, and a missing binding or
        // button ends the method here.
        if ((currentBinding = confirmDialogFragment.binding) == null) return;
        if ((button = currentBinding.negativeButton) == null) return;
        button.setOnClickListener(clicked -> onNegativeClick(confirmDialogFragment, clicked));
    }

    public static final void onPositiveClick(ConfirmDialogFragment confirmDialogFragment, View view) {
        // The dialog is dismissed before the listener is told, so the callback runs while the
        // dialog is already closing.
        Dialog dialog = confirmDialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        ConfirmDialogListener fragmentListener = confirmDialogFragment.listener;
        if (fragmentListener != null) {
            fragmentListener.onPositiveAction(confirmDialogFragment);
        }
    }

    public static final void onNegativeClick(ConfirmDialogFragment confirmDialogFragment, View view) {
        Dialog dialog = confirmDialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        ConfirmDialogListener fragmentListener = confirmDialogFragment.listener;
        if (fragmentListener != null) {
            fragmentListener.onNegativeAction(confirmDialogFragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ConfirmDialogBinding.inflate(LayoutInflater.from(this.getContext()));
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, applied each
            // time the dialog starts.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Back presses and outside touches do not close the dialog, so only the two buttons
            // close it.
            dialog.setCancelable(false);
        }
        this.bindClickListeners();
    }

    /**
     * Both callbacks receive the fragment, so a host can tell apart several dialogs that it
     * listens to.
     */
    public static interface ConfirmDialogListener {
        public void onNegativeAction(DialogFragment dialog);

        public void onPositiveAction(DialogFragment dialog);
    }
}
