package unnamed;

import kotlin.Unit;

/**
 * Hands the caller a callback that it can invoke to deliver the result.
 */
public interface ActionRunner {
    /**
     * Delivers callback
     *
     * @param callback The callback
     */
    void deliver(Action3<Unit> callback);
}
