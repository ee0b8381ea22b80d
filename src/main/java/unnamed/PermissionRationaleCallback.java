/*
 * One callback, called once the permission explanation is answered.
 */
package unnamed;

/**
 * Told when the user turns down the explanation of a permission the screen asked for.
 */
public interface PermissionRationaleCallback {
    void onRationaleConfirmed();
}
