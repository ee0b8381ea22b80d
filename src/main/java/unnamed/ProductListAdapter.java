/*
 * Feeds a RecyclerView from one list of rows. Each row's category item gives its view type,
 * onCreateViewHolder turns that type into the matching holder and layout, and onBindViewHolder
 * hands the holder its row plus whether it is first and last. Two constructors serve the two uses:
 * one carries what the device cards need, the other the profile and category callbacks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category.ProductListCategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The products list: one card per connected product (ProductListDeviceViewHolder) and the row that
 * adds a product (ProductViewHolder); on the profile tab, the user's row (ProfileItemViewHolder) and
 * the rows of the other categories (ProductListViewHolder).
 */
public final class ProductListAdapter extends RecyclerView.Adapter<BaseProductListViewHolder> {

    public final BaseActivity activity;
    public final PreferencesAppManager preferencesAppManager;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;
    public final NotificationScheduler bluetoothStateCentralizer;
    public final Function1<UserDeviceSdk, Unit> onDeviceClick;
    public final Function0<Unit> onAddProductClick;
    public final Consumer<ProductListCategoryItem> onItemClick;
    public final Function0<Unit> onProfileClick;
    public final Function0<Unit> onLogOut;
    public final List<ProductListData> items = new ArrayList<>();

    /**
     * Products-tab constructor. The profile, category and log-out callbacks stay null, so any
     * profile or category holder this adapter builds gets null callbacks.
     */
    public ProductListAdapter(BaseActivity activity, PreferencesAppManager preferencesAppManager, FirebaseAnalyticsManager firebaseAnalyticsManager, NotificationScheduler bluetoothStateCentralizer, Function1<UserDeviceSdk, Unit> onDeviceClick, Function0<Unit> onAddProductClick) {
        this.activity = activity;
        this.preferencesAppManager = preferencesAppManager;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.bluetoothStateCentralizer = bluetoothStateCentralizer;
        this.onDeviceClick = onDeviceClick;
        this.onAddProductClick = onAddProductClick;
        this.onItemClick = null;
        this.onProfileClick = null;
        this.onLogOut = null;
    }

    /**
     * Profile-tab constructor. The activity, the managers and the device and add-product callbacks
     * stay null; only holders built from the callbacks given here have what they need.
     */
    public ProductListAdapter(Consumer<ProductListCategoryItem> onItemClick, Function0<Unit> onProfileClick, Function0<Unit> onLogOut) {
        this.activity = null;
        this.preferencesAppManager = null;
        this.firebaseAnalyticsManager = null;
        this.bluetoothStateCentralizer = null;
        this.onDeviceClick = null;
        this.onAddProductClick = null;
        this.onItemClick = onItemClick;
        this.onProfileClick = onProfileClick;
        this.onLogOut = onLogOut;
    }

    public void setItems(List<ProductListData> newItems) {
        // The adapter keeps its own copy, so later changes to the caller's list do not reach it
        // until setItems runs again. notifyDataSetChanged redraws every row because no finer
        // change is computed.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The category's ordinal is the view type, the same number onCreateViewHolder compares
        // against, so the two sides stay in step.
        return items.get(position).getCategoryItem().ordinal();
    }

    @Override
    public BaseProductListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ProductListCategoryItem.ADD_PRODUCT.ordinal()) {
            return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_products_add, parent, false), onAddProductClick);
        }
        if (viewType == ProductListCategoryItem.PROFILE.ordinal()) {
            return new ProfileItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_container, parent, false), onProfileClick, onLogOut);
        }
        // Any type other than add-product, profile or connected-products falls to the plain
        // category row.
        if (viewType != ProductListCategoryItem.CONNECTED_PRODUCTS.ordinal()) {
            return new ProductListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_products_item, parent, false), onItemClick);
        }
        return new ProductListDeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_products_device, parent, false),
                activity, preferencesAppManager, firebaseAnalyticsManager, bluetoothStateCentralizer, onDeviceClick);
    }

    @Override
    public void onBindViewHolder(BaseProductListViewHolder holder, int position) {
        // Example: with three rows, position 0 binds with (true, false) and position 2 with
        // (false, true); a single row gets (true, true).
        holder.bind(items.get(position), position == 0, position == items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
