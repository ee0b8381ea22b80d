/*
 * Exposes two separate flags: whether something is enabled and whether it is ready.
 */
package unnamed;

public interface ReadinessState {
   boolean isEnabled();

   boolean isReady();
}
