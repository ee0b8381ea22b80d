/*
 * A single boolean query; implementers decide what cancelled means.
 */
package unnamed;

/**
 * Lets callers check whether the operation behind it was cancelled.
 */
public interface CancellationStatus {
  boolean isCancelled();
}
