/*
 * Shows watchface upload progress in a dialog the user cannot dismiss, driven by the
 * activity-scoped settings view model. The view model is resolved lazily through the store, extras
 * and factory providers, and once the view exists its upload progress is observed and passed to
 * ProgressUpdater, which updates the bar and text. The observer follows the view lifecycle, so
 * updates stop when the view is destroyed.
 */
package unnamed;



import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.torrodex.decathlonconnect.R;

/**
 * Dialog non-cancelable qui affiche la progression de l'operation de watchface
 */
public final class WatchfaceProgressDialogFragment extends DialogFragment {

    /**
     * Nothing is created until getValue is first called, which happens in onViewCreated; at that
     * point the fragment must be attached, since all three providers call requireActivity.
     */
    public final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(this,
                    Reflection.getOrCreateKotlinClass(WatchfaceSettingsViewModel.class),
                    new ViewModelStoreProvider(this),
                    new CreationExtrasProvider(null, this),
                    new ViewModelFactoryProvider(this)
            );

    private WatchfaceSettingsViewModel getViewModel() {
        return (WatchfaceSettingsViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_watchface_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        WatchFaceProgressBinding binding = WatchFaceProgressBinding.bind(view);

        // Turning off cancel blocks both back press and outside taps, so the dialog stays until
        // code dismisses it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // Width fills the screen (MATCH_PARENT) and height wraps the content
                // (WRAP_CONTENT).
                window.setLayout(-1, -2);
            }
        }

        // Using the view lifecycle owner, not the fragment, avoids stacking observers when the
        // view is recreated while the fragment survives.
        getViewModel().getUploadProgress().observe(getViewLifecycleOwner(), new FunctionObserver(
                new ProgressUpdater(binding, this)));
    }
}
