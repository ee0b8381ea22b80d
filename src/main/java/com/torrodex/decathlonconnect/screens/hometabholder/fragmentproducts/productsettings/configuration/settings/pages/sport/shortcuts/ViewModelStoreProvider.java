/*
 * Hands the activity's ViewModelStore to the ViewModelLazy in SportShortcutsActivity, so the
 * created view model is kept in that store. The store is read when invoke runs.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Fails at once with an error naming viewModelStore if the activity returns null.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");

        return viewModelStore;
    }
}
