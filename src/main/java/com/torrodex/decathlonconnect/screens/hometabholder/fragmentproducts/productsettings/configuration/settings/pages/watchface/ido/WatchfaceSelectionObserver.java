/*
 * Forwards a tapped watchface from the adapter to the view model's selectWatchface; the activity
 * gives it to WatchFaceIdoAdapter as the selection callback.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.WatchfaceDetail;
import unnamed.WatchfaceSettingsViewModel;

public final class WatchfaceSelectionObserver extends Lambda implements Function1 {
    public final WatchfaceSettingsViewModel viewModel;

    public WatchfaceSelectionObserver(WatchfaceSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object watchfaceDetail) {
        WatchfaceSelectionObserver.this.onItemSelected((WatchfaceDetail) watchfaceDetail);
        return Unit.INSTANCE;
    }

    public final void onItemSelected(WatchfaceDetail it) {
        // A null item fails Kotlin's parameter check before the view model is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        viewModel.selectWatchface(it);
    }
}
