/*
 * A controller contract that starts, stops, reports readiness and handles single items.
 */
package unnamed;

public interface SelectionController {
    void handleItem(Object item);

    boolean isReady();

    void start();

    void stop();
}
