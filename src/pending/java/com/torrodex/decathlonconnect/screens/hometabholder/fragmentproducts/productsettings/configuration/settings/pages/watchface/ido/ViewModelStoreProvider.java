package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido;

import androidx.activity.ComponentActivity;

import unnamed.Action3;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.ViewModelStore;

/**
 * Supplies the activity's view model store, which scopes the view model to this activity across
 * configuration changes.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Action3<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
