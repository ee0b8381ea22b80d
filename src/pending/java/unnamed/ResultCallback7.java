package unnamed;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface ResultCallback7 {

	/**
	 * This is the method that will be called when the result is produced.
	 *
	 * @param result the produced result
	 */
	void onResult(CallbackResult result);
}
