package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido;

import androidx.activity.ComponentActivity;

import unnamed.Action3;
import unnamed.CreationExtras;
import unnamed.Intrinsics;
import unnamed.Lambda;

/**
 * Supplies creation extras: those from factoryProducer when it gives a non-null value, otherwise
 * the activity defaults.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Action3<CreationExtras> {
    public final Action3 factoryProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Action3 factoryProducer, ComponentActivity activity) {
        super(0);
        this.factoryProducer = factoryProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // The activity passes null here, so the default extras are always used for it.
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
