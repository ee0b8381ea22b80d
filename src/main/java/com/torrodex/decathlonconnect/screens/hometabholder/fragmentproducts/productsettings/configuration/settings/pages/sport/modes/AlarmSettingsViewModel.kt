/*
 * Backs the sports selection screen. It turns the sports a device already has into an enabled
 * list, and the device's other default sports into a disabled list, then hands both lists and
 * their limits to the base class. setSports must run first to fill the lists. After that, each
 * change to the active items replaces the stored sports, and createResult wraps whatever is stored
 * at that moment.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.modes

import android.app.Application

import com.torrodex.decathlonconnect.R

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSportsFactory
import dec.geo.sdk.sdklayer.devices.SdkDeviceType

import unnamed.BaseActivationViewModel
import unnamed.ScreenItem
import unnamed.SportStringResources

internal class AlarmSettingsViewModel(application: Application):
    BaseActivationViewModel<SportsModeActivity.SortedSportsResult>(application) {

    private val disclaimerRes = R.string.device_setting_sports_disclaimer_newordoring
    private val enabledRes = R.string.device_setting_sports_enabledSports
    private val disabledRes = R.string.device_setting_sports_disabledSports
    private val allEnabledRes = R.string.device_setting_sports_allEnabled

    /**
     * Starts empty, so createResult before setSports gives an empty result; otherwise it keeps the
     * order of the active items.
     */
    private var sports = emptyList<IDOSport>()
        override fun getEnabledTitle() = enabledRes

        override fun getAllEnabledExplanation() = allEnabledRes

        override fun getDisabledTitle() = disabledRes

        override fun getExplanation() = disclaimerRes

        override fun onActiveItemsChanged(activeItems: List<ScreenItem.Item>) {
            // The cast holds for items built in setSports, since every value given to them is an
            // IDOSport.
            sports = activeItems.map { it.value as IDOSport }
        }

        override fun createResult() = SportsModeActivity.SortedSportsResult(sports)

        // Input sports are shown as enabled; default sports not in the input are shown as disabled.
        fun setSports(deviceType: SdkDeviceType, inputSports: List<IDOSport>) {

            sports = inputSports

            val maxCount = IDOSportsFactory.getMaxNumberOfSports(deviceType)
            val activeItems = inputSports.map {
                val displayStringId = SportStringResources.getDisplayableStringId(it)
                ScreenItem.Item(it, displayStringId, true, true)
            }

            // Defaults already in the input are dropped, so no sport lands in both lists; e.g.
            // defaults A, B, C with input B give disabled items A and C.
            val defaultSports = IDOSportsFactory.getDefaultSportsList(deviceType)!!
            val availableSports = defaultSports.filter {
                !inputSports.contains(it)
            }

            val disabledItems = availableSports.map {
                val displayStringId = SportStringResources.getDisplayableStringId(it!!)
                ScreenItem.Item(it, displayStringId, false, true)
            }

            // At least one sport must stay enabled, and the upper bound comes from the device
            // type.
            setItems(minCount = 1, maxCount = maxCount, activeItems = activeItems, disabledItems = disabledItems)

        }
}
