/*
 * Callback receiving the previous and the new SessionRequest when a pair is updated.
 */
package unnamed;

public interface OnPairUpdatedListener {
  public void onPairUpdated(
      SessionRequest oldRequest, SessionRequest newRequest);
}
