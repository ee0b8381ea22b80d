/*
 * Exposes the base future's three completion methods as public overrides so that any caller can
 * complete it, and create() builds a new instance.
 */
package unnamed;

public final class SettableFuture<V> extends androidx.work.impl.utils.futures.AbstractFuture<V> {
  public static <V> SettableFuture<V> create() {
    return new SettableFuture<>();
  }

  @Override
  public boolean set(V result) {
    return super.set(result);
  }

  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }

  @Override
  public boolean setFuture(WorkFuture<? extends V> future) {
    return super.setFuture(future);
  }
}
