/*
 * Intercepts a continuation with its dispatcher and resumes it with Unit through a cancellable
 * dispatch. If interception or dispatch throws, the throwable is handed to the completion
 * continuation as a failed result and then rethrown to the caller, so a failure to start is both
 * reported and propagated.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Starts coroutines through a cancellable dispatch; a failure while starting is
 * delivered to the completion continuation and then rethrown.
 */
public final class CoroutineExtKt {
   /**
    * Resumes with a failure first, then throws the same throwable; the catch only rethrows it
    * unchecked, so the caller sees the original exception. If resumeWith itself throws, that
    * throwable propagates instead.
    */
   public static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
      try {
         Result.Companion companion = Result.Companion;
         continuation.resumeWith(Result.of(ResultKt.createFailure(exception)));
         throw exception;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final void startUnit(Continuation<? super Unit> continuation, Continuation<?> completion) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(continuation);
         Result.Companion companion = Result.Companion;
         DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.of(Unit.INSTANCE), null, 2, null);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
      try {
         // createCoroutineUnintercepted wraps block with its receiver and completion without
         // running it; only the cancellable resume with Unit starts the body.
         Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         Result.Companion companion = Result.Companion;
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.of(Unit.INSTANCE), onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   // Default-argument bridge: onCancellation defaults to null when bit 4 of the mask is set.
   public static void startCoroutine$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      // Bit 4 sets onCancellation to null even when a value was passed.
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      startCoroutine(block, receiver, completion, onCancellation);
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
