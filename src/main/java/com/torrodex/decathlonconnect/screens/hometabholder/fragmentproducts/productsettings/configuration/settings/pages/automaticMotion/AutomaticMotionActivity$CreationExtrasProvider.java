/*
 * Supplies the CreationExtras for the AutomaticMotionActivity ViewModelLazy. Invoke tries the
 * optional producer first and falls back to the activity's default extras when the producer is
 * missing or returns null. Both inputs are kept as final fields and read only on invoke, so the
 * activity is queried only when the view model is first requested.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.automaticMotion;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * CreationExtras provider. Uses either the provided extrasProducer or
 * the default creation extras from the host activity.
 */
public final class AutomaticMotionActivity$CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    /**
     * AutomaticMotionActivity passes null as extrasProducer, so the fallback branch is the path
     * that runs there.
     */
    public AutomaticMotionActivity$CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras = producer != null ? (CreationExtras)producer.invoke() : null;
        // A missing producer and a producer that returns null both reach this branch.
        if (extras == null) {
            extras = this.activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }

        return extras;
    }
}
