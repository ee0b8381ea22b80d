/*
 * Shows the music setting for CW500M and CW500S devices, using the generic settings base with its
 * own layout, title and view model. newIntent packs the device and the starting switch state.
 * onCreate injects the view model, calls the base, rejects any other device type and passes the
 * switch state to the view model. Once the layout stub inflates, its music view is bound to that
 * view model, and MusicSettingsResult carries the switch state back as a Parcelable.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import dec.geo.sdk.sdklayer.devices.SdkDeviceType
import unnamed.MusicSettingsBinding
import unnamed.GenericSettingsActivity

/**
 * Music Settings for CW500x devices
 */
class MusicSettingsActivity :
    GenericSettingsActivity<MusicSettingsActivity.MusicSettingsResult>() {

    companion object {
        private const val USER_DEVICE_SDK_EXTRA = "USER_DEVICE_SDK_EXTRA"
        private const val IS_MUSIC_SWITCH_ENABLED_EXTRA = "IS_MUSIC_SWITCH_ENABLED_EXTRA"

        fun newIntent(
            context: Context,
            userDeviceSdk: UserDeviceSdk,
            isMusicSwitchEnabled: Boolean
        ) = Intent(context, MusicSettingsActivity::class.java).apply {
            // onCreate reads this back with getSerializable under the same key, and
            // isMusicSwitchEnabled falls back to true there when it is missing.
            putExtra(USER_DEVICE_SDK_EXTRA, userDeviceSdk)
            putExtra(IS_MUSIC_SWITCH_ENABLED_EXTRA, isMusicSwitchEnabled)
        }
    }

    override fun getLayoutResId() = R.layout.activity_settings_music
    override fun getTitleResId() = R.string.settings_section_music
    private lateinit var musicBinding: MusicSettingsBinding
    /**
     * Filled by appComponent.inject in onCreate, before the base class can reach it through
     * getViewModel.
     */
    lateinit var musicViewModel: MusicSettingsViewModel

    override fun getViewModel(): MusicSettingsViewModel = musicViewModel

    /**
     * Injection has to come before super.onCreate because the base class can call getViewModel(),
     * which reads the lateinit musicViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent =
            (application as DecathlonConnectApplication).appComponent()
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        // This activity expects some parameters
        val source =
            intent.extras?.getSerializable(USER_DEVICE_SDK_EXTRA) as UserDeviceSdk
        // We check the device types we accept
        if (!arrayOf(SdkDeviceType.CW500M, SdkDeviceType.CW500S).contains(source.sdkDeviceType)) {
            // The device extra is required: if it is missing, casting null to UserDeviceSdk fails
            // before this check is reached.
            throw IllegalArgumentException("Invalid device type (Use this screen only with CW500x devices)")
        }

        val isMusicSwitchEnabled: Boolean =
            intent.extras?.getBoolean(IS_MUSIC_SWITCH_ENABLED_EXTRA, true) ?: true
        musicViewModel.setMusicEnabled(isMusicSwitchEnabled)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the view model is told
        // each time the screen comes back.
        musicViewModel.onPermissionResult()
    }

    override fun onViewStubInflated(view: View) {
        // musicBinding can be used only after this callback has run.
        musicBinding = MusicSettingsBinding.bind(view)
        musicBinding.musicSettingsView.bindViewModel(this, musicViewModel)
    }

    /**
     * Result of this screen, holding the state of the music switch
     */
    data class MusicSettingsResult(
        val isMusicSwitchEnabled: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The flag is written as 1 or 0, and createFromParcel reads any nonzero value as true,
            // so the value survives the round trip.
            out.writeInt(if (isMusicSwitchEnabled) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<MusicSettingsResult> {
            override fun createFromParcel(parcel: Parcel) = MusicSettingsResult(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<MusicSettingsResult?> = arrayOfNulls(size)
        }

    }

}
