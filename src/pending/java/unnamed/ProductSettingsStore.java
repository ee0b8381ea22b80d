/*
 * Contract for stored product settings: read or replace them, toggle one product by name, clear,
 * sync, and register listeners.
 */
package unnamed;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;

public interface ProductSettingsStore {

	ProductSettings getProductSettings();

	void setProductSettings(ProductSettings productSettings);

	void setProductEnabled(String product, boolean enabled);

	void clear();

	void sync();

	void addListener(final ProductSettingsListener callback);
}
