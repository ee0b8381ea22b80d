package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.AbstractFirmwareUpdateDialogFragment
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.FirmwareUpdateDialogViewModel

/** User dialog displayed when the firmware update is mandatory. */
class FirmwareUpdateMandatoryDialogFragment : AbstractFirmwareUpdateDialogFragment() {

    companion object {

        fun newInstance(
            isInOta: Boolean,
            userDeviceSdk: UserDeviceSdk
        ): FirmwareUpdateMandatoryDialogFragment {
            //set arguments
            val args = Bundle()
            // Both keys must match the ones read back in onCreate and onViewCreated, or the
            // lookups return null or the default.
            args.putSerializable("AbstractFirmwareUpdateDialogFragment_is_in_ota", isInOta)
            args.putSerializable("AbstractFirmwareUpdateDialogFragment_user_device_sdk", userDeviceSdk)

            //create the dialog
            val dialog = FirmwareUpdateMandatoryDialogFragment()
            // Arguments are kept in the fragment's saved state, so the dialog can be rebuilt after
            // recreation without calling newInstance again.
            dialog.arguments = args
            return dialog
        }
    }

    override val layoutResId: Int
        get() = R.layout.dialog_firmware_update_mandatory

    val viewModel: FirmwareUpdateDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //do injection
        val app = activity?.application
        // Injection is skipped when the fragment has no activity or the application is another
        // type.
        if (app is DecathlonConnectApplication) {
            app.screenInjector.inject(this)
        }
        //set user device from arguments
        viewModel.setUserDevice(arguments?.getSerializable("AbstractFirmwareUpdateDialogFragment_user_device_sdk") as UserDeviceSdk)
        //initialise the view model
        viewModel.setUpdateFirmwareExtraManager(updateFirmwareExtraManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //get the isOta status from arguments
        val isInOta = arguments?.getBoolean("AbstractFirmwareUpdateDialogFragment_is_in_ota") ?: true

        //get view binding
        val binding = FwUpdateMandatoryBinding.bind(view)
        //update views according to OTA status
        binding.fwUpdateMandatoryNegativeButton.setVisible(isInOta)
        // When not in OTA, the dialog offers only the positive button, so it cannot be closed from
        // its own controls.
        binding.fwUpdateMandatoryCrossButton.setVisible(isInOta)

        //setup buttons from the dialog
        setupButtons(isInOta)

        //set click on cross button: notify the cancel event and dismiss the dialog
        binding.fwUpdateMandatoryCrossButton.setOnClickListener {
            onCancelClick(it)
        }

        //set click on positive button: dispatch the warning event and dismiss the dialog
        binding.fwUpdateMandatoryPositiveButton.setOnClickListener {
            onWarningClick(isInOta, it)
        }

        //set click on negative button: notify the dashboard event and dismiss the dialog
        binding.fwUpdateMandatoryNegativeButton.setOnClickListener {
            onDashboardClick(it)
        }
    }

    /**
     * Cancel button on dialog.
     *
     * @param view view
     */
    private fun onCancelClick(view: View) {
        listener?.invoke(FirmwareUpdateDialogEvent.CANCEL)
        dismiss()
    }

    /**
     * Dispatches the event matching the warning dialog type.
     *
     * @param isInOta is the device in OTA mode ?
     * @param view    view component
     */
    private fun onWarningClick(isInOta: Boolean, view: View) {
        // The event comes from the view model for the WARNING type, not from the mandatory dialog
        // type set in onCreate.
        val event = viewModel.nextDialogType(
            FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType.WARNING
        )
        // The event is dispatched before dismiss so that a listener still sees the dialog
        // attached.
        showUpdateDialog(event, isInOta)
        dismiss()
    }

    /**
     * Outside OTA the dialog can't be closed by back press or an outside tap either: only the
     * positive button leads on.
     */
    private fun setupButtons(isInOta: Boolean) {
        isCancelable = isInOta
    }

    private fun onDashboardClick(view: View) {
        listener?.invoke(FirmwareUpdateDialogEvent.DASHBOARD)
        dismiss()
    }
}
