package unnamed;

/**
 * Receives one result per call.
 */
public interface Callback5 {
	public void onResult(CallbackResult result);
}
