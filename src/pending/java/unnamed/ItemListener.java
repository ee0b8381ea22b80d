/*
 * Callback contract for loaded result items, state and index changes, clearing, and two boolean
 * status queries.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemListener {
    void onItemsLoaded(ArrayList<ResultItem> result);
    void onStateChanged(int newState);
    boolean isEnabled();
    void onClear();
    boolean isReady();
    void onIndexChanged(int newIndex);
}
