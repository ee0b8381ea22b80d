/*
 * Single-method callback interface that receives a CallbackResult through onResult.
 */
package unnamed;

public interface ResultCallback10 {
	void onResult(CallbackResult result);
}
