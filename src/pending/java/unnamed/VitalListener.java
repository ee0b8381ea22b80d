/*
 * A single-method callback that is handed one CallbackResult at a time.
 */
package unnamed;

/**
 * Receives one result per call.
 */
public interface VitalListener {
	public void onResult(CallbackResult result);
}
