/*
 * Single-method callback that receives a zl7 result through onResult.
 */
package unnamed;

public interface ResultCallback {

    void onResult(zl7 result);

}
