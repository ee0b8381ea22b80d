/*
 * A Runnable whose run method does nothing when called.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
    @Override
    public void run() {
    }
}
