/*
 * A success screen set apart only by its title: getTitleRes returns the resource id of the
 * configuration-done message string.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.successfailure;

import com.torrodex.decathlonconnect.R;

import unnamed.SuccessScreenActivity;

public final class ProductSettingsDonePopup extends SuccessScreenActivity {
    public final int messageResId = R.string.home_product_settings_configuration_connection_done;

    @Override
    public int getTitleRes() {
        return messageResId;
    }
}
