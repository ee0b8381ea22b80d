package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.util.ArrayList;
import java.util.List;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category.ProductListCategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The products list: one card per connected product (ProductListDeviceViewHolder) and the row that
 * adds a product (ProductViewHolder).
 */
public final class ProductListAdapter extends RecyclerView.Adapter<ItemViewHolder2> {

    public final BaseActivity activity;
    public final PreferencesAppManager preferencesAppManager;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;
    public final NotificationScheduler bluetoothStateCentralizer;
    public final Function1<UserDeviceSdk, Unit> onDeviceClick;
    public final Function0<Unit> onAddProductClick;
    public final List<ProductListData> items = new ArrayList<>();

    public ProductListAdapter(BaseActivity activity, PreferencesAppManager preferencesAppManager, FirebaseAnalyticsManager firebaseAnalyticsManager, NotificationScheduler bluetoothStateCentralizer, Function1<UserDeviceSdk, Unit> onDeviceClick, Function0<Unit> onAddProductClick) {
        this.activity = activity;
        this.preferencesAppManager = preferencesAppManager;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.bluetoothStateCentralizer = bluetoothStateCentralizer;
        this.onDeviceClick = onDeviceClick;
        this.onAddProductClick = onAddProductClick;
    }

    public void setItems(List<ProductListData> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getCategoryItem().ordinal();
    }

    @Override
    public ItemViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ProductListCategoryItem.ADD_PRODUCT.ordinal()) {
            return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_products_add, parent, false), onAddProductClick);
        }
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
