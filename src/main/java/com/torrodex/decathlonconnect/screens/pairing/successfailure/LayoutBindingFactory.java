/*
 * Gives back a PairingFailureBinding inflated from the given activity's LayoutInflater each time
 * it is invoked. As a lazy initializer, it delays inflation until the binding is first requested.
 */
package com.torrodex.decathlonconnect.screens.pairing.successfailure;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.PairingFailureBinding;
import androidx.viewbinding.ViewBinding;
public final class LayoutBindingFactory extends Lambda implements Function0 {
    public final AppCompatActivity activity;

    @Override
    public final ViewBinding invoke() {
        final LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // Throws at once if the activity returns no inflater, instead of failing later inside
        // inflation.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        return PairingFailureBinding.inflate(layoutInflater);
    }

    public LayoutBindingFactory(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }
}
