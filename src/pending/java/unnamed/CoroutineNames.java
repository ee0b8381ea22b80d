/*
 * Resolves two class names once, at class load: the canonical name of BaseContinuationImpl and
 * that of this class itself, each replaced by a fixed name if the lookup throws.
 */
package unnamed;

public final class CoroutineNames {
  public static final String baseContinuationImplName;
  public static final String stackTraceRecoveryName;

  public static final <E extends Throwable> E passThrough(final E e) {
    return e;
  }

  // Falls back to the known class names when the lookup fails
  static {
    Object baseContinuationImpl;
    try {
      baseContinuationImpl = Result.create(BaseContinuationImpl.class.getCanonicalName());
    } catch (final Throwable e) {
      baseContinuationImpl = Result.create(ResultKt.createFailure(e));
    }
    baseContinuationImplName = (String) (Result.exceptionOrNull(baseContinuationImpl) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseContinuationImpl);
    Object stackTraceRecovery;
    try {
      // Looks up this class's own name, so stackTraceRecoveryName is unnamed.CoroutineNames unless
      // getCanonicalName throws.
      stackTraceRecovery = Result.create(CoroutineNames.class.getCanonicalName());
    } catch (final Throwable e) {
      stackTraceRecovery = Result.create(ResultKt.createFailure(e));
    }
    stackTraceRecoveryName = (String) (Result.exceptionOrNull(stackTraceRecovery) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : stackTraceRecovery);
  }
}
