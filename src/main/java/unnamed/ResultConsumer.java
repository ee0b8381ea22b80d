/*
 * Callback that receives one result value of type O.
 */
package unnamed;

public interface ResultConsumer<O> {
    void onResult(O result);
}
