/*
 * Callback that, when run, logs the connection and moves the screen's view state to WRITING with
 * the write progress message.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection

import com.torrodex.decathlonconnect.R
import unnamed.AppLogger

class ConnectDeviceAction(private val model: ProductSettingsConnectionViewModel) : () -> Unit {
    override fun invoke() {
        AppLogger.debug(
            model,
            "Connected to device"
        )
        // postValue may run off the main thread; if the current state is null, null is posted.
        model.viewState.postValue(
            model.viewState.value?.copy(
                state = ProductSettingsConnectionViewModel.State.WRITING,
                progressMessage = model.context.getString(R.string.home_product_settings_configuration_connection_progress_write)
            )
        )
    }

}
