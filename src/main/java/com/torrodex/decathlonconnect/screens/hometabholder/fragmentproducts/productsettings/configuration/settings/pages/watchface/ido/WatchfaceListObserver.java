/*
 * Renders each settings state from the watchface view model. It shows the shared progress dialog
 * after an upload finishes, switches between the spinner and the list, refreshes the adapter and
 * sets the action button's checked state. It also records a selection label on the activity and
 * reports fatal errors. The activity registers it through a FunctionObserver on the settings
 * state.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido;

import android.widget.Toast;

import com.torrodex.decathlonconnect.R;

import java.util.List;

import unnamed.ActionListBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewVisibilityExtensions;
import unnamed.WatchfaceDetail;
import unnamed.WatchFaceIdoAdapter;
import unnamed.WatchfaceProgressDialogFragment;
import unnamed.WatchfaceSettingsState;
import unnamed.WatchfaceSettingsViewModel;

public final class WatchfaceListObserver extends Lambda implements Function1 {
    public final WatchfaceProgressDialogFragment progressDialog;
    public final IDOWatchfaceSettingsActivity activity;
    public final ActionListBinding binding;
    public final WatchFaceIdoAdapter adapter;
    public final WatchfaceSettingsViewModel viewModel;

    public WatchfaceListObserver(WatchfaceProgressDialogFragment progressDialog, IDOWatchfaceSettingsActivity activity,
                                  ActionListBinding binding, WatchFaceIdoAdapter adapter,
                                  WatchfaceSettingsViewModel viewModel) {
        super(1);
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.binding = binding;
        this.adapter = adapter;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object state) {
        WatchfaceListObserver.this.handleState((WatchfaceSettingsState) state);
        return Unit.INSTANCE;
    }

    public final void handleState(WatchfaceSettingsState state) {
        // Showing the dialog is paired with hideSettingsLoading on the view model;
        // DialogDismissObserver closes the dialog later.
        if (state.isUploadFinished()) {
            progressDialog.show(activity.getSupportFragmentManager(), null);
            activity.getViewModel().hideSettingsLoading();
        }
        
        // The progress bar and the list are driven by opposite values of isLoading, so only one of
        // them is meant to be shown at a time.
        ViewVisibilityExtensions.setVisible(binding.progressBar, 
            state.isLoading(), android.view.View.GONE);
        
        ViewVisibilityExtensions.setVisible(binding.watchFaceList, 
            !state.isLoading(), android.view.View.INVISIBLE);
        
        adapter.submitList(state.getWatchfaces());
        
        // Find selected index
        int selectedIndex = -1;
        List<WatchfaceDetail> watchfaces = state.getWatchfaces();
        for (int i = 0; i < watchfaces.size(); i++) {
            WatchfaceDetail watchface = watchfaces.get(i);
            // Comparing with areEqual against true keeps a null isSelected from matching. Only the
            // first selected entry counts.
            if (Intrinsics.areEqual(watchface.isSelected(), true)) {
                selectedIndex = i;
                break;
            }
        }
        // The increment makes the index 1-based, so no selection gives 0. For entries [false,
        // true, false] the loop finds 1 and the value becomes 2; with none selected, -1 becomes 0.
        selectedIndex++;
        
        boolean isNotLoading = !state.isLoading();
        // The button is checked only when loading has finished and no watchface is selected, and
        // the label is then "wallpaper". Otherwise the label is "watchface" plus the 1-based
        // index, such as "watchface2", or "watchface0" while loading with none selected.
        boolean shouldCheck = isNotLoading && selectedIndex == 0;
        
        binding.actionButton.setChecked(shouldCheck);
        
        // Update selected name
        String nameValue = shouldCheck ? "wallpaper" : "watchface" + selectedIndex;
        IDOWatchfaceSettingsActivity.setSelectedName(activity, nameValue);
        
        // A fatal error always shows a long toast. After that, the screen finishes when closing is
        // required; otherwise the view model is asked to clear the error.
        if (state.isFatalError()) {
            Toast.makeText(activity, R.string.generic_error_unknown, Toast.LENGTH_LONG).show();
            if (state.isClosingRequired()) {
                activity.finish();
            } else {
                viewModel.clearSettingsError();
            }
        }
    }
}
