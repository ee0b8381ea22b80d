/*
 * Reacts to each upload progress value from the watchface view model by closing the progress
 * dialog once the upload reports completion. The activity wraps it in a FunctionObserver on the
 * view model's upload progress. The dialog it closes is the same instance that
 * WatchfaceListObserver shows.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.WatchfaceProgressDialogFragment;
import unnamed.WatchfaceSettingsViewModel;
import unnamed.WatchfaceUploadProgress;

public final class DialogDismissObserver extends Lambda implements Function1 {
    public final WatchfaceProgressDialogFragment progressDialog;
    public final WatchfaceSettingsViewModel viewModel;

    public DialogDismissObserver(WatchfaceProgressDialogFragment progressDialog, 
                                  WatchfaceSettingsViewModel viewModel) {
        super(1);
        this.progressDialog = progressDialog;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object progress) {
        DialogDismissObserver.this.handleDialogState((WatchfaceUploadProgress) progress);
        return Unit.INSTANCE;
    }

    public final void handleDialogState(WatchfaceUploadProgress uploadProgress) {
        if (uploadProgress.isCompleted()) {
            // When the dialog is not on screen, both the dismiss and the showUploadLoading call
            // are skipped. After a dismiss the dialog is no longer visible, so later completed
            // values do nothing more.
            if (progressDialog.isVisible()) {
                progressDialog.dismiss();
                viewModel.showUploadLoading();
            }
        }
    }
}
