/*
 * Given remote settings, it copies the music switch flag into a box shared with its creator when
 * the product settings are ProductSettingsIDO, then returns the settings handler's completable,
 * passing a new ConnectDeviceAction.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO
import io.reactivex.CompletableSource
import unnamed.DeviceWatchSettings
import kotlin.jvm.internal.Ref.ObjectRef

class RemoteSettingsHandler(private val musicSwitchEnabled: ObjectRef<Boolean>, private val model: ProductSettingsConnectionViewModel) : (DeviceWatchSettings) -> CompletableSource {
    override fun invoke(remoteSettings: DeviceWatchSettings): CompletableSource {
        //Special case to handle the musicSwitch
        if(remoteSettings.productSettings is ProductSettingsIDO){
            // Other settings types leave the box's value untouched.
            musicSwitchEnabled.element = remoteSettings.productSettings.isMusicSwitchEnabled
        }

        return model
            .settingsHandler
            .handle(model.userDevice, remoteSettings, ConnectDeviceAction(model))
    }
}
