/*
 * Suspending helpers over Kotlin flows. When collection suspends, each helper returns
 * COROUTINE_SUSPENDED unchanged so the caller's continuation resumes later. When collection
 * finishes without suspending, the result is mapped to Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FlowUtilsKt {
   public static final Object awaitCompletion(Flow<?> flow, Continuation<? super Unit> continuation) {
      Object result = flow.collect(NopCollector.INSTANCE, continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public static final <T> Object collectWithAction(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> action, Continuation<? super Unit> continuation) {
      // mapLatest cancels a still-running action when a newer value arrives. The buffer with
      // capacity 0 makes upstream hand each value directly to the consumer.
      Object result = FlowKt.collect(FlowKt.buffer$default(FlowKt.mapLatest(flow, action), 0, null, 2, null), continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public static final <T> Object emitAllTo(FlowCollector<? super T> collector, Flow<? extends T> flow, Continuation<? super Unit> continuation) {
      // Checks that the collector's coroutine is still active, so a cancelled collector fails
      // before any element is collected.
      FlowKt.ensureActive(collector);
      Object result = flow.collect(collector, continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
