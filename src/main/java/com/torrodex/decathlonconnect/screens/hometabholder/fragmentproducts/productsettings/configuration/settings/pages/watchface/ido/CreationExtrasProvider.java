/*
 * Supplies the CreationExtras used when the watchface view model is created. It returns the
 * producer's extras when the producer exists and yields a non-null value, and otherwise falls back
 * to the activity's default view model creation extras. A ViewModelLazy calls it as its extras
 * source when the view model is first resolved.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 factoryProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 factoryProducer, ComponentActivity activity) {
        super(0);
        this.factoryProducer = factoryProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // The settings activity passes a null producer, so for that screen the activity's default
        // extras are what get returned.
        if (factoryProducer != null) {
            CreationExtras extras = (CreationExtras) factoryProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        CreationExtras defaultExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultExtras, "this.defaultViewModelCreationExtras");
        return defaultExtras;
    }
}
