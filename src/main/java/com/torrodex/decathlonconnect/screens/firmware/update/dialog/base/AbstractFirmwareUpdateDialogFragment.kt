/*
 * Base for the firmware update dialogs: each subclass supplies a layout through layoutResId, which
 * is inflated and stretched to the full screen width. The UserDeviceSdk must be in the arguments
 * under EXTRA_USER_DEVICE_SDK, because showUpdateDialog casts it to a non-null type and throws if
 * it is absent. Depending on the requested type, showUpdateDialog opens a warning or
 * recommendation dialog that receives this dialog's listener, opens the device's support page, or
 * does nothing. Results flow back only through the listener, as UPDATE_FIRMWARE or CANCEL events.
 */
package com.torrodex.decathlonconnect.screens.firmware.update.dialog.base

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import unnamed.FirmwareUpdateRecommendationDialogFragment
import unnamed.FirmwareUpdateWarningDialogFragment
import unnamed.UpdateFirmwareExtraManager

abstract class AbstractFirmwareUpdateDialogFragment : DialogFragment() {

    companion object{
        const val EXTRA_USER_DEVICE_SDK = "AbstractFirmwareUpdateDialogFragment_user_device_sdk"
    }

    var listener: ((FirmwareUpdateDialogEvent) -> Unit)? = null
    lateinit var updateFirmwareExtraManager: UpdateFirmwareExtraManager

    /**
     * forced is handed unchanged to the next dialog, and the UserDeviceSdk is read fresh from this
     * fragment's arguments on every call.
     */
    fun showUpdateDialog(firmwareUpdateDialogType: FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType, forced: Boolean){
        val userDeviceSdk = this.arguments?.getSerializable(EXTRA_USER_DEVICE_SDK) as UserDeviceSdk
        when(firmwareUpdateDialogType){
            FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType.WARNING -> {
                val dialog = FirmwareUpdateWarningDialogFragment.newInstance(forced, userDeviceSdk)
                // Passing on the same listener lets every dialog in the chain report to the one
                // receiver that set it on the first dialog.
                dialog.listener = listener
                dialog.show(parentFragmentManager, null)
            }
            FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType.RECOMMENDATION -> {
                val dialog = FirmwareUpdateRecommendationDialogFragment.newInstance(forced, userDeviceSdk)
                dialog.listener = listener
                dialog.show(parentFragmentManager, null)
            }
            FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType.NONE -> {
                // Do nothing
            }
            FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType.SUPPORT -> {
                // supportUrl is a string resource id, resolved here and opened with ACTION_VIEW by
                // whatever app handles the link.
                val url = resources.getString(userDeviceSdk.appModel.supportUrl)
                val expertAdvice = Intent(Intent.ACTION_VIEW)
                expertAdvice.data = Uri.parse(url)
                startActivity(expertAdvice)
            }
            else -> throw IllegalStateException("${firmwareUpdateDialogType.name} is unknown, please add this case")
        }
    }

    /**
     * Goes on with the update from this dialog: shows the dialog of the next step when the update
     * dialogs are to be displayed, else reports the update straight away.
     */
    fun sendFirmwareUpdateDialogResult(nextDialogType: FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType, isUpdateDisplayActivated: Boolean) {
        if (isUpdateDisplayActivated) {
            // A follow-up dialog is always shown as not forced, whatever the first dialog was.
            showUpdateDialog(nextDialogType, false)
        } else {
            listener?.invoke(FirmwareUpdateDialogEvent.UPDATE_FIRMWARE)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismissing with back or a tap outside the dialog reaches the receiver as CANCEL.
        listener?.invoke(FirmwareUpdateDialogEvent.CANCEL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The width is set here because the dialog's window exists only once the view is created;
        // without it the window keeps its default width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    abstract val layoutResId: Int

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Overrides should call super so the cache is emptied each time the view is destroyed.
     */
    open fun clearViews() {
        viewCache.clear()
    }


    enum class FirmwareUpdateDialogEvent {
        UPDATE_FIRMWARE,
        CANCEL,
        DASHBOARD
    }
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
}
