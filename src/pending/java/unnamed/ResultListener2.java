package unnamed;

/**
 * Callback that receives one Response per result.
 */
public interface ResultListener2 {

	void onResult(final Response result);
}
