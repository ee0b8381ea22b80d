/*
 * Has a single abstract method, so a lambda can act as the listener.
 */
package unnamed;

public interface ResultDataListener
{
    /**
     * Receives a ResultData result each time it is invoked.
     */
    void onResult(final ResultData result);
}
