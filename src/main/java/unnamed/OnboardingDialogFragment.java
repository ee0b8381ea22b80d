/*
 * Dialog fragment that inflates an onboarding layout with two buttons. The tutorial button
 * dismisses the dialog and opens the navigation tutorial activity, and the close button only
 * dismisses it. The binding is created in onCreateView and cleared in onDestroyView, so getBinding
 * throws outside that window. onStart stretches the dialog window to full width.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.torrodex.decathlonconnect.screens.onboarding.navigation.NavigationTutorialActivity;

public final class OnboardingDialogFragment extends DialogFragment {
    /**
     * create returns a fresh fragment with no arguments.
     */
    public static final Companion Companion = new Companion();

    public OnboardingDialogBinding binding;

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the binding is null
     * and the check in Intrinsics.checkNotNull rejects it.
     */
    public final OnboardingDialogBinding getBinding() {
        OnboardingDialogBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    public static final class Companion {
        public Companion() {}

        public final OnboardingDialogFragment create() {
            return new OnboardingDialogFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        
        binding = OnboardingDialogBinding.inflate(LayoutInflater.from(getContext()));
        // The local shadows the field but holds the same binding, already checked for null.
        OnboardingDialogBinding binding = getBinding();
        
        // Both listeners call getDialog again when clicked, since the dialog may be gone by then.
        binding.tutorialButton.setOnClickListener(v -> {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            startActivity(new Intent(getContext(), NavigationTutorialActivity.class));
        });
        binding.closeButton.setOnClickListener(v -> {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view tree; any later getBinding call fails its null
        // check until onCreateView runs again.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog, so both it and its
        // window are checked before resizing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Done in onStart because the window exists only once the dialog is shown.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
