/*
 * Single-method callback that receives one CallbackResult when a result is available.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(CallbackResult callbackResult);
}
