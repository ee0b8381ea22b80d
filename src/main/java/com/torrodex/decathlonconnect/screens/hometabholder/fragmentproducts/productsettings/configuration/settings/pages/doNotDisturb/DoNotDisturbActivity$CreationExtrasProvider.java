/*
 * Resolves the CreationExtras used when the DoNotDisturbActivity view model is built. An optional
 * producer is tried first, and the activity's default extras are used when it is absent or yields
 * null. Nothing is cached, so each invoke repeats this lookup.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.doNotDisturb;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creation extras provider used when creating the ViewModel.
 */
public final class DoNotDisturbActivity$CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public DoNotDisturbActivity$CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        // DoNotDisturbActivity builds this with a null producer, so in that use this yields null
        // and the default branch runs.
        CreationExtras extras = producer != null ? (CreationExtras)producer.invoke() : null;
        if (extras == null) {
            extras = this.activity.getDefaultViewModelCreationExtras();
            // A null default raises a NullPointerException naming the getter.
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }

        return extras;
    }
}
