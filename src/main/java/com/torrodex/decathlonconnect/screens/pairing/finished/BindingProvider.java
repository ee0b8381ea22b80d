/*
 * Supplies the pairing-finished screen's view binding as a zero-argument function for a lazy
 * delegate. invoke reads the layout inflater of the activity given at construction, checks that it
 * is not null, and inflates the binding from it.
 */
package com.torrodex.decathlonconnect.screens.pairing.finished;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PairingFinishedBinding;
import androidx.viewbinding.ViewBinding;
public final class BindingProvider extends Lambda implements Function0 {
    public final AppCompatActivity activity;

    public BindingProvider(AppCompatActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        AppCompatActivity activity = this.activity;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        return PairingFinishedBinding.inflate(layoutInflater);
    }
}
