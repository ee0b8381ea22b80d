/*
 * Callback for reading product settings: onFinish delivers the ProductSettings, and failures
 * arrive through ISdkErrorListener.
 */
package dec.geo.sdk.sdklayer.methods;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.generic.callbacks.ISdkErrorListener;

public interface IGetProductSettingsListener extends ISdkErrorListener {
    public void onFinish(ProductSettings settings);
}
