/*
 * Immutable row model. The getters return what the constructor stored, and the title, icon and
 * explanation are read from the category item on each call.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category.ProductListCategoryItem;

/**
 * One row of the products list: its category item and, for a connected product, the device; the
 * profile row carries the user's name. A category row shows its item's title, icon and explanation.
 */
public final class ProductListData {

    public final ProductListCategoryItem categoryItem;
    public final UserDeviceSdk deviceSdk;
    public final String name;

    public ProductListData(ProductListCategoryItem categoryItem, UserDeviceSdk deviceSdk) {
        // Leaves name null; only the three-argument constructor sets it.
        this(categoryItem, deviceSdk, null);
    }

    public ProductListData(ProductListCategoryItem categoryItem, UserDeviceSdk deviceSdk, String name) {
        this.categoryItem = categoryItem;
        this.deviceSdk = deviceSdk;
        this.name = name;
    }

    public ProductListCategoryItem getCategoryItem() {
        return categoryItem;
    }

    public UserDeviceSdk getDeviceSdk() {
        return deviceSdk;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns resource ids, not text; the caller resolves them against its own resources.
     */
    public int getTitle() {
        return categoryItem.getTitleId();
    }

    /**
     * The icon and explanation ids are boxed Integers, passed on exactly as the category item
     * gives them.
     */
    public Integer getIconResId() {
        return categoryItem.getIconId();
    }

    public Integer getExplanationResId() {
        return categoryItem.getExplanationId();
    }
}
