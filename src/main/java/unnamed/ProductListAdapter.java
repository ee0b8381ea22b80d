package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The products list: one card per connected product (ProductListDeviceViewHolder).
 */
public final class ProductListAdapter extends RecyclerView.Adapter<ItemViewHolder2> {

    public final BaseActivity activity;
    public final PreferencesAppManager preferencesAppManager;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;
    public final NotificationScheduler bluetoothStateCentralizer;
    public final Function1<UserDeviceSdk, Unit> onDeviceClick;
    public final List<ProductListData> items = new ArrayList<>();

    public ProductListAdapter(BaseActivity activity, PreferencesAppManager preferencesAppManager, FirebaseAnalyticsManager firebaseAnalyticsManager, NotificationScheduler bluetoothStateCentralizer, Function1<UserDeviceSdk, Unit> onDeviceClick) {
        this.activity = activity;
        this.preferencesAppManager = preferencesAppManager;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.bluetoothStateCentralizer = bluetoothStateCentralizer;
        this.onDeviceClick = onDeviceClick;
    }

    public void setItems(List<ProductListData> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductListDeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_products_device, parent, false),
                activity, preferencesAppManager, firebaseAnalyticsManager, bluetoothStateCentralizer, onDeviceClick);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder2 holder, int position) {
        holder.bind3(items.get(position), position == 0, position == items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
