package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder for one list of map coordinates, created on the first getInstance call and
 * shared after that.
 */
public class SharedListHolder {
    public static SharedListHolder instance;
    public final ArrayList<LatLng> items = new ArrayList<>();

    public static SharedListHolder getInstance() {
        if (instance == null) {
            instance = new SharedListHolder();
        }
        return instance;
    }

    /**
     * Returns the live list, so a caller's changes alter the shared state.
     */
    public ArrayList<LatLng> getItems() {
        return this.items;
    }

    /**
     * Replaces the contents in place; null leaves the list empty.
     */
    public void setItems(List<LatLng> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
    }
}
