/*
 * Wraps a Kotlin one-argument function as an androidx Observer that forwards each change to it.
 * Equality and hashing are based on the wrapped function, so two wrappers around the same function
 * count as the same observer.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public FunctionObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // Any Observer that is also a FunctionAdapter compares by its delegate; every other object
      // is unequal.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object t) {
      this.function.invoke(t);
   }
}
