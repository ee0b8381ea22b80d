package unnamed;

import android.content.Context;

public class ServiceFactory3 {
    public ProductSettingsStore createService(Context context) {
        return new ProductSettingsStoreImpl(context);
    }
}
