/*
 * Shows the recommendation step of the firmware update flow in the shared step layout. newInstance
 * stores the forced flag and the device in the arguments Bundle, and onViewCreated reads the flag
 * back, sets the title and message, and wires the two buttons. The positive button reports
 * UPDATE_FIRMWARE and the negative one reports CANCEL to the base class listener, and each then
 * dismisses the dialog. When the update is forced, back and outside-touch dismissal are turned off
 * and the negative button is hidden, so the only way out is to start the update.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.AbstractFirmwareUpdateDialogFragment

/**
 * The last step before a firmware update: what to do for it to go well (charged device, phone
 * close by). Going on starts the update; a forced update can't be put off.
 */
class FirmwareUpdateRecommendationDialogFragment : AbstractFirmwareUpdateDialogFragment() {

    companion object {
        /**
         * Aliases the warning step's key, so a Bundle built by either step carries the flag under
         * one name.
         */
        const val EXTRA_FORCED = FirmwareUpdateWarningDialogFragment.EXTRA_FORCED

        fun newInstance(forced: Boolean, userDeviceSdk: UserDeviceSdk): FirmwareUpdateRecommendationDialogFragment {
            val dialog = FirmwareUpdateRecommendationDialogFragment()
            dialog.arguments = Bundle().apply {
                putBoolean(EXTRA_FORCED, forced)
                // Stored under the base class key; the shown code here never reads it back, so the
                // base class is where it is consumed.
                putSerializable(EXTRA_USER_DEVICE_SDK, userDeviceSdk)
            }
            return dialog
        }
    }

    override val layoutResId: Int
        get() = R.layout.dialog_firmware_update_step

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null arguments Bundle or an absent key both give false, which means an optional
        // update.
        val forced = arguments?.getBoolean(EXTRA_FORCED) ?: false
        isCancelable = !forced
        // The !! throws if the shared dialog_firmware_update_step layout lacks this view; both
        // steps use that layout and differ only in texts and button actions.
        view.findViewById<TextView>(R.id.firmware_update_step_title)!!.setText(R.string.firmware_update_recommendation_title)
        view.findViewById<TextView>(R.id.firmware_update_step_message)!!.setText(R.string.firmware_update_recommendation_message)
        view.findViewById<Button>(R.id.firmware_update_step_positive)!!.setOnClickListener {
            // listener may be null; the event is then dropped, but the dialog is still dismissed.
            listener?.invoke(FirmwareUpdateDialogEvent.UPDATE_FIRMWARE)
            dismiss()
        }
        view.findViewById<Button>(R.id.firmware_update_step_negative)!!.apply {
            visibility = if (forced) View.GONE else View.VISIBLE
            setOnClickListener {
                listener?.invoke(FirmwareUpdateDialogEvent.CANCEL)
                dismiss()
            }
        }
    }
}
