/*
 * Success screen that, when closed, starts the product settings configuration screen with the same
 * three extras it was given: the user device, the remote watch settings and the app device
 * settings. Only after starting that screen does it run the base close.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.successfailure

import android.content.Intent
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.ProductSettingsConfigurationActivity
import unnamed.DeviceSettings
import unnamed.DeviceWatchSettings
import unnamed.SuccessScreenActivity

class ProductSettingsReadyPopup : SuccessScreenActivity() {

    override fun getTitleRes(): Int = R.string.home_product_settings_configuration_connection_ready

    override fun closeScreen() {
        // The cast to non-null UserDeviceSdk throws if the extra is missing; the two settings
        // extras below may be null and are passed on as they are.
        val userDeviceSdk = intent.extras?.getSerializable("com.torrodex.decathlonconnect.extra.USER_DEVICE") as UserDeviceSdk
        val deviceWatchSettings = intent.getParcelableExtra<DeviceWatchSettings>("com.torrodex.decathlonconnect.extra.REMOTE_SETTINGS")
        val deviceSettings = intent.getParcelableExtra<DeviceSettings>("com.torrodex.decathlonconnect.extra.APP_DEVICE_SETTINGS")
        // This local intent hides the activity's own intent, so all three extras must be read
        // before this line.
        val intent = Intent(this, ProductSettingsConfigurationActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDeviceSdk)
        intent.putExtra("com.torrodex.decathlonconnect.extra.REMOTE_SETTINGS", deviceWatchSettings)
        intent.putExtra("com.torrodex.decathlonconnect.extra.APP_DEVICE_SETTINGS", deviceSettings)
        startActivity(intent)
        super.closeScreen()
    }
}
