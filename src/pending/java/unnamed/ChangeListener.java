/*
 * Callback interface that receives one ChangeEvent through onChange.
 */
package unnamed;

public interface ChangeListener {
    void onChange(ChangeEvent changeEvent);
}
