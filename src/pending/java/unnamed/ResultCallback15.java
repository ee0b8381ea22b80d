/*
 * Single-method callback that receives one Result.
 */
package unnamed;

public interface ResultCallback15 {
    void onResult(Result result);
}
