/*
 * Single-method callback that receives one boolean value per notification.
 */
package unnamed;

public interface BooleanCallback {
    void onToggled(boolean value);
}
