/*
 * Has a single abstract method, so a lambda can serve as the listener.
 */
package unnamed;

/**
 * Callback that receives one Response per result.
 */
public interface ResponseListener {

	void onResult(final Response result);
}
