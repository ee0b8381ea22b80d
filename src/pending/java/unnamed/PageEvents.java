/*
 * Holds only the nested Listener interface, whose single callback takes no arguments.
 */
package unnamed;

/**
 * Events of a dashboard page.
 */
public final class PageEvents {

    /**
     * Told of an event of its page.
     */
    public interface Listener {
        void onPageEvent();
    }
}
