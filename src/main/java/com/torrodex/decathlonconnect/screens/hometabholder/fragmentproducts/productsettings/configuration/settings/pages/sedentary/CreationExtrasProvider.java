/*
 * Supplies the CreationExtras for the ViewModelLazy in SedentaryAlertActivity. It uses an optional
 * producer's result when that result is non-null, and otherwise the activity's default creation
 * extras. The lookup happens when invoke runs, not at construction.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sedentary;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 producer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = producer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // A null producer and a producer that returns null both fall through to the default. The
        // assignment inside the condition only runs when a producer exists.
        if (producer == null || (extras = (CreationExtras) producer.invoke()) == null) {
            CreationExtras defaultExtras = this.activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultExtras, "this.defaultViewModelCreationExtras");
            return defaultExtras;
        }
        return extras;
    }
}
