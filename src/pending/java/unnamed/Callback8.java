/*
 * Single-method callback interface that receives a Result3.
 */
package unnamed;

public interface Callback8 {
    void onResult(Result3 result);
}
