/*
 * Static pass-through helpers that give callers a single class for starting suspend functions,
 * wrapping continuations and fetching the suspended marker. Each method forwards its arguments
 * unchanged to CoroutineIntrinsicsJvm or CoroutineIntrinsicsBase and adds no logic of its own.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CoroutineUtilsKt extends CoroutineIntrinsicsBase {
   public static Continuation callSuspend(Function2 function, Object base, Continuation completion) {
      return CoroutineIntrinsicsJvm.callSuspend(function, base, completion);
   }

   public static Continuation wrapContinuation(Continuation continuation) {
      return CoroutineIntrinsicsJvm.wrapContinuation(continuation);
   }

   public static Object callWithReceiver(Function3 function, Object receiver, Object value, Continuation completion) {
      return CoroutineIntrinsicsJvm.callWithReceiver(function, receiver, value, completion);
   }

   public static Object getSuspendedMarker() {
      return CoroutineIntrinsicsBase.getSuspendedMarker();
   }
}
