/*
 * Hands the DoNotDisturbActivity ViewModelLazy the host activity's ViewModelStore, so the view
 * model is kept in that activity's store.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.doNotDisturb;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

/**
 * ViewModel store provider. Returns the {@link ViewModelStore} of the host activity.
 */
public final class DoNotDisturbActivity$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public DoNotDisturbActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // If the activity returns no store, this raises a NullPointerException named after the
        // getter.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
