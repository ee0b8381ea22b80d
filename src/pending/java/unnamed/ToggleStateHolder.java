/*
 * ConcurrentQueue of QueuedItem that always passes false to the parent constructor.
 */
package unnamed;

public final class ToggleStateHolder extends ConcurrentQueue<QueuedItem> {

    public ToggleStateHolder() {
        super(false);
    }
}
