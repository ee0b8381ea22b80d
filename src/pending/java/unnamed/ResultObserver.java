package unnamed;

/**
 * Receives the subscription and the terminal event of an operation that yields no value.
 */
public interface ResultObserver {
  /**
   * Called when the subscription is made.
   *
   * @param d the subscription, which can be disposed.
   */
  void onSubscribe(Disposable3 d);

  /**
   * Called when the operation completed successfully.
   */
  void onComplete();

  /**
   * Called when the operation failed.
   *
   * @param v the exception.
   */
  void onError(Throwable v);
}
