/*
 * Receives a listener, start and stop calls, item list updates and selected positions.
 */
package unnamed;

import java.util.List;

public interface ListCallback {

    void setListener(ListListener listener);

    void onStart();

    void onStop();

    void onItemsChanged(List<ListItem> items);

    void onPositionSelected(int position);
}
