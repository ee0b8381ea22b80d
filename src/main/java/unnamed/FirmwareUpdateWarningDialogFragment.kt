/*
 * Shows the first, warning step of the firmware update flow in the shared step layout. newInstance
 * puts the forced flag and the device into the arguments, and onViewCreated reads the flag back,
 * fills the texts and wires the buttons. Going on does not report an event from this click; it
 * asks the base class to show the RECOMMENDATION step with the same flag, and then it closes
 * itself. When forced, the dialog can't be cancelled and the negative button is gone, so the user
 * can only move on to the next step.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.AbstractFirmwareUpdateDialogFragment
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.FirmwareUpdateDialogViewModel

/**
 * Warns that the device can't be used while its firmware is transferred. Going on leads to the
 * recommendations; a forced update can't be put off.
 */
class FirmwareUpdateWarningDialogFragment : AbstractFirmwareUpdateDialogFragment() {

    companion object {
        /**
         * The recommendation step reuses this exact key, so renaming it changes both steps at
         * once.
         */
        const val EXTRA_FORCED = "AbstractFirmwareUpdateDialogFragment_forced"

        fun newInstance(forced: Boolean, userDeviceSdk: UserDeviceSdk): FirmwareUpdateWarningDialogFragment {
            val dialog = FirmwareUpdateWarningDialogFragment()
            dialog.arguments = Bundle().apply {
                putBoolean(EXTRA_FORCED, forced)
                putSerializable(EXTRA_USER_DEVICE_SDK, userDeviceSdk)
            }
            return dialog
        }
    }

    override val layoutResId: Int
        get() = R.layout.dialog_firmware_update_step

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null arguments or a missing key both give false, i.e. the user may cancel.
        val forced = arguments?.getBoolean(EXTRA_FORCED) ?: false
        // Set in onViewCreated, so it takes effect each time the view is built, including after
        // recreation.
        isCancelable = !forced
        view.findViewById<TextView>(R.id.firmware_update_step_title)!!.setText(R.string.firmware_update_warning_title)
        view.findViewById<TextView>(R.id.firmware_update_step_message)!!.setText(R.string.firmware_update_warning_message)
        view.findViewById<Button>(R.id.firmware_update_step_positive)!!.setOnClickListener {
            // Passes forced along so the next step is also non-cancellable and hides its negative
            // button.
            showUpdateDialog(FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType.RECOMMENDATION, forced)
            // Dismisses this step only after asking for the next one, so the flow moves from
            // warning to recommendation.
            dismiss()
        }
        view.findViewById<Button>(R.id.firmware_update_step_negative)!!.apply {
            // GONE rather than INVISIBLE, so a forced dialog also gives up the button's space in
            // the layout.
            visibility = if (forced) View.GONE else View.VISIBLE
            setOnClickListener {
                listener?.invoke(FirmwareUpdateDialogEvent.CANCEL)
                dismiss()
            }
        }
    }
}
