/*
 * Adapts an untyped Function1 call into a typed callback that always receives a non-null
 * ViewState.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ViewStateConsumer extends Lambda implements Function1 {
   public final Function1<ConnectionViewModel.ViewState, Unit> callback;

   public ViewStateConsumer(Function1<? super ConnectionViewModel.ViewState, Unit> callback) {
      super(1);
      // The unchecked cast only narrows the generic bound; the same callback object is stored.
      this.callback = (Function1<ConnectionViewModel.ViewState, Unit>) callback;
   }

   public final void dispatchState(ConnectionViewModel.ViewState state) {
      Function1<ConnectionViewModel.ViewState, Unit> callback = this.callback;
      // A null state throws NullPointerException instead of reaching the callback.
      Intrinsics.checkNotNull(state);
      callback.invoke(state);
   }

   @Override
   public Object invoke(Object value) {
      this.dispatchState((ConnectionViewModel.ViewState)value);
      return Unit.INSTANCE;
   }
}
