/*
 * Lets the user reorder and enable shortcut menu items for a CW500M or CW500S device. createIntent
 * packs the device and the current shortcut order into intent extras. When the view stub inflates,
 * those extras are read back, checked and passed to ShortcutsViewModel before the base class
 * continues. The edited order comes back as a SortedShortcutsResult, which writes itself to a
 * parcel as an item count followed by each item.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.shortcuts

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOMenuItem
import dec.geo.sdk.sdklayer.devices.SdkDeviceType
import unnamed.BaseActivationListFragment
import unnamed.BaseActivationViewModel

class PageShortcutsActivity : BaseActivationListFragment<PageShortcutsActivity.SortedShortcutsResult>() {

    companion object IntentFactory {

        fun createIntent(
            context: Context,
            userDeviceSdk: UserDeviceSdk,
            inputSortedShortcuts: List<IDOMenuItem>
        ): Intent {
            // Both extra keys must match the strings read in onViewStubInflated. The list is
            // copied into an ArrayList because putParcelableArrayListExtra takes that type.
            return Intent(context, PageShortcutsActivity::class.java)
                .putExtra("USER_DEVICE_SDK_EXTRA", userDeviceSdk)
                .putParcelableArrayListExtra(
                    "INPUT_SORTED_SHORTCUTS_EXTRA",
                    ArrayList(inputSortedShortcuts)
                )
        }
    }

    /**
     * Sorted list result
     */
    data class SortedShortcutsResult(val shortcuts: List<IDOMenuItem>) :
        Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many items to read; for two
            // shortcuts the parcel holds 2, then two parcelables.
            out.writeInt(shortcuts.size)
            shortcuts.forEach {
                out.writeParcelable(it, flags)
            }
        }

        companion object {

            @JvmField
            val CREATOR = SortedShortcutsResultCreator()
        }

        class SortedShortcutsResultCreator : Parcelable.Creator<SortedShortcutsResult> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SortedShortcutsResult {
                // Reads must follow writeToParcel's order exactly: the count first, then that many
                // items.
                val listShortcutsShortcutsCount = parcel.readInt()
                val listSortedShortcuts =
                    ArrayList<IDOMenuItem?>(listShortcutsShortcutsCount).apply {
                        for (i in 0 until listShortcutsShortcutsCount) {
                            // Each item is read with the class loader of SortedShortcutsResult.
                            add(parcel.readParcelable<IDOMenuItem>(SortedShortcutsResult::class.java.classLoader))
                        }
                    }

                return SortedShortcutsResult(listSortedShortcuts as List<IDOMenuItem>)
            }

            override fun newArray(size: Int): Array<SortedShortcutsResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    private val viewModel: ShortcutsViewModel by viewModels()

    override fun getTitleResId(): Int = R.string.settings_section_shortcuts

    override fun getViewModel(): BaseActivationViewModel<SortedShortcutsResult> = viewModel

    private lateinit var userDevice: UserDeviceSdk

    override fun onViewStubInflated(view: View) {
        // The intent must carry a non-empty shortcut list and a CW500M or CW500S device, or
        // require throws IllegalArgumentException. The device is read from the extras before
        // either check runs.
        intent.getParcelableArrayListExtra<IDOMenuItem>("INPUT_SORTED_SHORTCUTS_EXTRA").let {
            userDevice = intent.extras?.getSerializable("USER_DEVICE_SDK_EXTRA") as UserDeviceSdk
            require(!(it.isNullOrEmpty())) {
                "Required argument inputShortcuts in intent is null or empty"
            }

            require(userDevice.sdkDeviceType in listOf(SdkDeviceType.CW500M, SdkDeviceType.CW500S)) {
                "Invalid device type (Use this screen only with CW500x devices)"
            }

            // The view model receives the input order here, before super.onViewStubInflated runs
            // below.
            viewModel.updateShortcuts(it)
        }

        super.onViewStubInflated(view)
    }
}
