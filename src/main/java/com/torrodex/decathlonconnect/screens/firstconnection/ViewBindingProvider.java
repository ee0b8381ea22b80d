/*
 * Supplies ConnectionActivity's lazy binding. Each call inflates a new layout with the given
 * activity's inflater, so the Lazy wrapper is what limits it to one inflation.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityConnectionBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;
public final class ViewBindingProvider extends Lambda implements Function0 {
    public final AppCompatActivity activity;

    @Override
    public final ViewBinding invoke() {
        // Inflation happens without a parent, so the root is attached only when ConnectionActivity
        // passes it to setContentView.
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        return ActivityConnectionBinding.inflate(layoutInflater);
    }

    public ViewBindingProvider(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }
}
