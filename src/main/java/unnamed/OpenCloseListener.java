/*
 * A pair of callbacks with no arguments, one for opening and one for closing.
 */
package unnamed;

public interface OpenCloseListener {
    void onClose();

    void onOpen();
}
