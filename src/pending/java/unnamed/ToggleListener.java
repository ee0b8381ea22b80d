/*
 * Extends BaseListener with a nested callback for boolean changes.
 */
package unnamed;

public interface ToggleListener extends BaseListener {
    interface Callback {
        void onChanged(boolean z);
    }
}
