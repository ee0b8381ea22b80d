/*
 * Callback interface, extending CallbackMarker, that exposes item, row and column counts, scroll
 * offset and selection, plus refresh and change notification.
 */
package unnamed;

import java.util.ArrayList;

public interface ScreenHost extends CallbackMarker {
    int getItemCount();

    int getScrollOffset();

    int getColumnCount();

    int getSelectedIndex();

    void refresh();

    void onItemsChanged(String str, boolean z, ArrayList arrayList);

    int getRowCount();
}
