/*
 * Zero-argument Kotlin function that inflates the add-weight layout binding with the held
 * activity's layout inflater. AddWeightActivity uses it to initialise its lazy binding, so it runs
 * on the first read of that value.
 */
package com.torrodex.decathlonconnect.screens.weight;

import kotlin.jvm.functions.Function0;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AddWeightBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class BindingInflater extends Lambda implements Function0 {
    public final AppCompatActivity activity;

    public BindingInflater(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Throws NullPointerException, naming the getter, if the activity returns no inflater.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        return AddWeightBinding.inflate(layoutInflater);
    }
}
