/*
 * Adapter over a mutable list that it shares with the caller rather than copies. updateItems
 * replaces the contents in place and calls notifyDataSetChanged so the list widget redraws.
 * getView reuses a recycled row when given one and fills text1 and text2 of the platform two-line
 * layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The cities found for the weather location search: name and country, one per row.
 */
public final class CityAdapter extends BaseAdapter {

    public final Context context;
    public final List<DeviceSettingsData> items;

    public CityAdapter(Context context, List<DeviceSettingsData> items) {
        this.context = context;
        this.items = items;
    }

    public List<DeviceSettingsData> getItems() {
        return items;
    }

    /**
     * Clears and refills the same list object, so the list passed to the constructor must support
     * clear and addAll, and getItems then sees the new contents.
     */
    public void updateItems(List<DeviceSettingsData> cities) {
        items.clear();
        items.addAll(cities);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DeviceSettingsData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the row position, not the city, across
        // updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        DeviceSettingsData city = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(city.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(city.country);
        return view;
    }
}
