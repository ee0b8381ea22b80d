package unnamed;

/**
 * A {@code Runnable} that can throw an {@code Exception}.
 */
@FunctionalInterface
public interface ThrowingRunnable2 {
  /**
   * Checked exceptions thrown here reach the caller of run.
   */
  public void run() throws Exception;
}
