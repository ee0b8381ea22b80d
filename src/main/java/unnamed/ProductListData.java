package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category.ProductListCategoryItem;

/**
 * One row of the products list: its category item and, for a connected product, the device.
 */
public final class ProductListData {

    public final ProductListCategoryItem categoryItem;
    public final UserDeviceSdk deviceSdk;

    public ProductListData(ProductListCategoryItem categoryItem, UserDeviceSdk deviceSdk) {
        this.categoryItem = categoryItem;
        this.deviceSdk = deviceSdk;
    }

    public ProductListCategoryItem getCategoryItem() {
        return categoryItem;
    }

    public UserDeviceSdk getDeviceSdk() {
        return deviceSdk;
    }
}
