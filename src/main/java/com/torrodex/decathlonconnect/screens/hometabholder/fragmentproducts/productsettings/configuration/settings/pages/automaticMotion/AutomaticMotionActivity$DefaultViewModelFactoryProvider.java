/*
 * Gives a ViewModelLazy its ViewModelProvider.Factory by asking the host activity for its default
 * factory on every invoke, with no caching here.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.automaticMotion;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default ViewModel factory provider. Returns the default
 * {@link ViewModelProvider.Factory} for the host {@link ComponentActivity}.
 */
public final class AutomaticMotionActivity$DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    /**
     * Arity zero matches the invoke below, which takes no arguments.
     */
    public AutomaticMotionActivity$DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // Throws a NullPointerException naming the getter if the activity returns no factory, so
        // null never reaches the lazy.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
