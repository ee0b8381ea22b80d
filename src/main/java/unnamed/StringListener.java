/*
 * Single-method callback that is handed one String value.
 */
package unnamed;

public interface StringListener {
    void onValue(String value);
}
