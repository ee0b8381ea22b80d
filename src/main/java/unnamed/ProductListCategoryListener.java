/*
 * Callbacks that a product category list sends to its host: category clicks, device selection,
 * refresh requests, and showing or hiding progress.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category.ProductListCategoryItem;

public interface ProductListCategoryListener {
    void hideProgress();

    void onCategoryClicked(ProductListCategoryItem productListCategoryItem);

    void onDeviceSelected(UserDeviceSdk userDeviceSdk);

    void onRefresh();

    void showProgress();
}
