/*
 * Screen for choosing the sports a device shows. createIntent packs the user device and its
 * current sports into extras. When the view stub is inflated, those extras are read back, checked
 * and passed to AlarmSettingsViewModel before the base class takes over. The screen's result is a
 * SortedSportsResult holding the chosen sports. Inflation throws IllegalArgumentException when the
 * sports list is missing or empty, when the device fails isValid, or when its type is IDO.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.modes

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.activity.viewModels

import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport
import dec.geo.sdk.sdklayer.devices.SdkDeviceType

import java.util.ArrayList

import unnamed.BaseActivationListFragment
import unnamed.BaseActivationViewModel
import unnamed.isValid

class SportsModeActivity: BaseActivationListFragment<SportsModeActivity.SortedSportsResult>() {

    private lateinit var userDevice : UserDeviceSdk
    private val sportsModel: AlarmSettingsViewModel by viewModels()

    internal fun getSportsViewModel(): AlarmSettingsViewModel {
        return sportsModel
    }

    data class SortedSportsResult(val sports: List<IDOSport>) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the list is written; createFromParcel reads it back with IDOSport.CREATOR, so
            // the order of the sports is kept.
            dest.writeTypedList(sports)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SortedSportsResult> {
                override fun createFromParcel(source: Parcel) = SortedSportsResult(source.createTypedArrayList(IDOSport.CREATOR)!!)

                override fun newArray(size: Int) = arrayOfNulls<SortedSportsResult>(size)
            }
        }
    }

    companion object {
        fun createIntent(context: Context, userDeviceSdk: UserDeviceSdk,  inputSortedSport: List<IDOSport>) : Intent {
            return Intent(context, SportsModeActivity::class.java).apply {
                // These keys must match the ones read in onViewStubInflated, or the screen finds
                // no extras and throws.
                putExtra("USER_DEVICE_SDK_EXTRA",userDeviceSdk)
                putParcelableArrayListExtra("INPUT_SORTED_SPORTS_EXTRA", ArrayList(inputSortedSport))
            }
        }
    }


    override fun getTitleResId() = R.string.product_menu_sports

    override fun onViewStubInflated(view: View) {
        val inputSports = intent.getParcelableArrayListExtra<IDOSport>("INPUT_SORTED_SPORTS_EXTRA")
        // If the device extra is missing, this cast fails before any of the checks below run.
        userDevice  =  intent?.extras?.getSerializable("USER_DEVICE_SDK_EXTRA") as UserDeviceSdk
        inputSports?.let {
            if (it.isEmpty()) {
                throw IllegalArgumentException("Required argument inputSports in intent is null or empty")
            }
        } ?: throw IllegalArgumentException("Required argument inputSports in intent is null or empty")

        // Only devices that pass isValid and are not IDO may use this screen.
        if(!userDevice.isValid() || userDevice.sdkDeviceType == SdkDeviceType.IDO){
            throw IllegalArgumentException("Invalid device type (Use this screen only with CW900 and CW500x devices)")
        }
        // Filled before super so the items and limits are already set when the base class handles
        // the view.
        sportsModel.setSports(userDevice.sdkDeviceType,inputSports)

        super.onViewStubInflated(view)
    }

    /**
     * The base class reads its list state and result through this model, so it is the same
     * instance that setSports filled.
     */
    override fun getViewModel(): BaseActivationViewModel<SortedSportsResult> = getSportsViewModel()

}
