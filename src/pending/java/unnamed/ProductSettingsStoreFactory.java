/*
 * Builds a new ProductSettingsStoreImpl from the given Context on every createService call.
 */
package unnamed;

import android.content.Context;

public class ProductSettingsStoreFactory {
    public ProductSettingsStore createService(Context context) {
        return new ProductSettingsStoreImpl(context);
    }
}
