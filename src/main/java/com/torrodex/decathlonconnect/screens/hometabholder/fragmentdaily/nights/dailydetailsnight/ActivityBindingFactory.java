/*
 * A no-argument function that inflates the night details binding with the given activity's
 * LayoutInflater. Used as a lazy initializer, it delays inflation until the binding is first read.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.HomeDailyDetailsNightBinding;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;

public final class ActivityBindingFactory extends Lambda implements Function0 {
   public final AppCompatActivity activity;

   @Override
   public final ViewBinding invoke() {
      LayoutInflater layoutInflater = activity.getLayoutInflater();
      return HomeDailyDetailsNightBinding.inflate(layoutInflater);
   }

   public ActivityBindingFactory(AppCompatActivity activity) {
      // Arity 0 marks this as a function that takes no arguments.
      super(0);
      this.activity = activity;
   }
}
