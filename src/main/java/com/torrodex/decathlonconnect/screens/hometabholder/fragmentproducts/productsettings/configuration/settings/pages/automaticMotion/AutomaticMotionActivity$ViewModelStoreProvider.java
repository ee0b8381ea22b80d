package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.automaticMotion;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

/**
 * ViewModel store provider. Returns the {@link ViewModelStore} from
 * the host {@link ComponentActivity} so that ViewModels are scoped to the activity.
 */
public final class AutomaticMotionActivity$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * The view model is stored in this activity's store, so it lives as long as that store does
     * and is cleared with it.
     */
    public final ComponentActivity activity;

    public AutomaticMotionActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Called when the lazy view model is first resolved, which must happen after the activity
        // is attached, or the store is unavailable.
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
