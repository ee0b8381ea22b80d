/*
 * Supplies a Fragment property delegate that builds a view binding lazily from the fragment's
 * current view and keeps it only while that view exists. The first read calls the factory on
 * requireView() and registers the delegate on the view lifecycle. Later reads return the cached
 * binding. The view lifecycle's onDestroy clears it, so the first read after a new view is created
 * builds a fresh binding.
 */
package com.torrodex.decathlonconnect.utils.viewbinding;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingDelegatesKt {
   /**
    * Each call returns a new delegate, so each property holds its own cache. Reads are meant for
    * the main thread, as marked, which Lifecycle.addObserver also expects.
    */
   @MainThread
   @NotNull
   public static final <T extends ViewBinding> ReadOnlyProperty<Fragment, T> viewBinding(@NotNull final Fragment fragment, @NotNull final Function1<? super View, ? extends T> factory) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(factory, "factory");
      // Caches the binding until the fragment's view lifecycle is destroyed
      final class ViewBindingProperty implements ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
         /**
          * Null before the first read and after the view lifecycle is destroyed; a null here makes
          * the next read rebuild.
          */
         public T cachedValue;

         @Override
         public T getValue(@NotNull Fragment thisRef, @NotNull KProperty<?> property) {
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            T value = this.cachedValue;
            if (value == null) {
               // Throws IllegalStateException when the fragment has no view, for example before
               // onCreateView or after onDestroyView.
               View view = fragment.requireView();
               Intrinsics.checkNotNullExpressionValue(view, "requireView(...)");
               value = factory.invoke(view);
               // isAtLeast(INITIALIZED) is false only for DESTROYED, so a binding built while the
               // view lifecycle is already destroyed is returned but neither cached nor observed.
               if (fragment.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                  fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
                  this.cachedValue = value;
               }
            }

            return value;
         }

         @Override
         public void onStop(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStop(owner);
         }

         @Override
         public void onStart(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
         }

         @Override
         public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
         }

         @Override
         public void onDestroy(@NotNull LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            this.cachedValue = null;
         }

         @Override
         public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
         }

         @Override
         public void onCreate(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);
         }
      }
      return new ViewBindingProperty();
   }
}
