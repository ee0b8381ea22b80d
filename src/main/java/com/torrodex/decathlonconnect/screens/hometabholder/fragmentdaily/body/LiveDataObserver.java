/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each changed value is passed to
 * the function, and the function's result is ignored.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public LiveDataObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      function.invoke(value);
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Two adapters are equal when they wrap equal functions, and hashCode follows the function.
      // LiveData therefore treats separate wrappers of one function as the same observer.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
