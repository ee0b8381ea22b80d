/*
 * Supplies HomeBodyDetailsBinding to a Kotlin lazy. invoke inflates the layout with the activity's
 * own inflater and no parent, then returns the binding.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import unnamed.HomeBodyDetailsBinding;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingFactory extends Lambda implements Function0 {
   public final AppCompatActivity activity;

   @Override
   public final ViewBinding invoke() {
      LayoutInflater layoutInflater = activity.getLayoutInflater();
      Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
      return HomeBodyDetailsBinding.inflate(layoutInflater);
   }

   public ViewBindingFactory(AppCompatActivity appCompatActivity) {
      // Arity 0 matches Function0, since invoke takes no arguments.
      super(0);
      activity = appCompatActivity;
   }

}
