/*
 * Single-method callback receiving a CallbackResult.
 */
package unnamed;

public interface ResultCallback14 {
    void onResult(CallbackResult callbackResult);
}
