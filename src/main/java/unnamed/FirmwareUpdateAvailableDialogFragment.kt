/*
 * Shows a dialog that offers a firmware update for one device, with an alternative rate-us look.
 * Its arguments carry the device and, optionally, a display flavour. onCreate injects the managers
 * and hands them, with those arguments, to a fragment-scoped view model before asking it to build
 * the text. onViewCreated binds the layout, fills in the device picture and update duration, wires
 * three buttons and observes the view model, whose section-visibility value decides which views
 * are shown. Every button ends in dismissFragment, which reports either an update result or CANCEL
 * and then closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.AbstractFirmwareUpdateDialogFragment
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.FirmwareUpdateDialogViewModel
import javax.inject.Inject

/**
 * Dialog invited the user to update his device.
 */
class FirmwareUpdateAvailableDialogFragment : AbstractFirmwareUpdateDialogFragment() {

    companion object {

        const val EXTRA_DISPLAY_FLAVOUR = "AbstractFirmwareUpdateDialogFragment_display_flavour"

        /**
         * Puts only the device under its key and leaves the flavour key unset, so displayFlavour
         * resolves to FIRMWARE_UPDATE for dialogs built here.
         */
        fun newInstance(userDeviceSdk: UserDeviceSdk): FirmwareUpdateAvailableDialogFragment {
            val args = Bundle()
            args.putSerializable("AbstractFirmwareUpdateDialogFragment_user_device_sdk", userDeviceSdk)

            val fragment = FirmwareUpdateAvailableDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // region FIELDS

    @Inject
    lateinit var sdkManager: SdkManager

    @Inject
    lateinit var linkDataRequestsManager: LinkdataRepository

    /**
     * Layout whose root view is bound to FirmwareUpdateAvailableBinding in onViewCreated.
     */
    override val layoutResId: Int
        get() = R.layout.dialog_firmware_update_available

    /** RATE_US when the dialog follows the rating prompt; FIRMWARE_UPDATE otherwise. */
    val displayFlavour: FirmwareUpdateAvailableViewModel.DisplayFlavour
        get() = arguments?.getSerializable(EXTRA_DISPLAY_FLAVOUR) as? FirmwareUpdateAvailableViewModel.DisplayFlavour
            ?: FirmwareUpdateAvailableViewModel.DisplayFlavour.FIRMWARE_UPDATE

    /**
     * Scoped to this fragment, so it is not shared with the host activity.
     */
    val viewModel: FirmwareUpdateAvailableViewModel by viewModels()

    // endregion

    // region BASE LIFECYCLE METHODS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as? DecathlonConnectApplication)?.screenInjector?.inject(this)

        // The device argument is required: a missing or wrong-typed value makes this non-null cast
        // throw.
        viewModel.setUserDeviceSdk(
            userDeviceSdk = arguments?.getSerializable("AbstractFirmwareUpdateDialogFragment_user_device_sdk") as UserDeviceSdk
        )
        viewModel.setUpdateFirmwareExtraManager(updateFirmwareExtraManager)
        viewModel.setSdkManager(sdkManager = sdkManager)
        viewModel.setDisplayFlavour(displayFlavour = displayFlavour)
        viewModel.setLinkDataRequestsManager(linkDataRequestsManager = linkDataRequestsManager)
        // Called only after every input above has been set on the view model.
        viewModel.buildContentText()
        viewModel.trackRateUsDialogDisplayed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FirmwareUpdateAvailableBinding.bind(view)

        bindSdkInfo(binding)
        bindButtonListeners(binding)
        observeViewModel(binding)
    }

    // endregion

    // region BINDING & OBSERVERS

    private fun bindSdkInfo(binding: FirmwareUpdateAvailableBinding) {
        val model = viewModel.getFirmwareUpgradeModel()
        binding.apply {
            devicePicture.setImageResource(model.getDevice().getPictoBigId())

            // Example: a duration of 5 yields "<estimated time label> : 5<minute label>", with no
            // space between the number and the unit.
            val updateDuration = model.getDevice().getUpdateDuration()
            val unit = getString(R.string.params_unit_time_label_minute)
            estimatedUpdateTime.text =
                "${getString(R.string.generic_update_device_available_estimated_time)} : $updateDuration$unit"
        }
    }

    private fun bindButtonListeners(binding: FirmwareUpdateAvailableBinding) {
        binding.apply {
            positiveButton.setOnClickListener { onUpdateClicked(it) }
            negativeButton.setOnClickListener { onLaterClicked(it) }
            crossButton.setOnClickListener { onCloseClicked(it) }
        }
    }

    private fun observeViewModel(binding: FirmwareUpdateAvailableBinding) {
        // Each new section-visibility value re-runs applyState, so the layout follows the view
        // model for as long as the view exists.
        viewModel.getFirmwareUpdateSectionVisibility().observe(viewLifecycleOwner) { applyState(it, binding) }
        viewModel.getUpdateBtnText().observe(viewLifecycleOwner, binding.positiveButton::setText)
        viewModel.getContentText().observe(viewLifecycleOwner) {
            // The content text is parsed as HTML in legacy mode, so markup in the built string is
            // rendered rather than shown literally.
            binding.description.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    // endregion

    // region UI CALLBACKS

    private fun onUpdateClicked(v: View) {
        dismissFragment(true)
    }

    /**
     * Later and the cross both cancel; only the positive button reports an update.
     */
    private fun onLaterClicked(v: View) {
        dismissFragment(false)
    }

    private fun onCloseClicked(v: View) {
        dismissFragment(false)
    }

    // endregion

    // region UTILS

    private fun dismissFragment(isUpdating: Boolean) {
        if (isUpdating) {
            // An unset value counts as true here, while applyState treats the same unset value as
            // false for the cross.
            val isUpdateDisplayActivated = viewModel.getLuckyInAppReview().value ?: true
            sendFirmwareUpdateDialogResult(
                viewModel.mapFirmwareUpdateDialogEvent(
                    FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType.UPDATE_AVAILABLE
                ),
                isUpdateDisplayActivated
            )
        } else {
            // The listener may be null, in which case nothing is reported but the dialog still
            // closes below.
            listener?.invoke(AbstractFirmwareUpdateDialogFragment.FirmwareUpdateDialogEvent.CANCEL)
        }
        // Reached on both paths, so every button click closes the dialog after its result is sent.
        dismiss()
    }

    private fun setSectionsVisibility(binding: FirmwareUpdateAvailableBinding, isFirmwareUpdateSectionVisible: Boolean) {
        with(binding) {
            // INVISIBLE keeps the hidden views' space in the layout. true hides the main content
            // and shows userReview; false shows the content and removes userReview with GONE.
            val visibilityTarget = if (isFirmwareUpdateSectionVisible) View.INVISIBLE else View.VISIBLE
            devicePicture.visibility = visibilityTarget
            title.visibility = visibilityTarget
            description.visibility = visibilityTarget
            positiveButton.visibility = visibilityTarget

            userReview.visibility = if (isFirmwareUpdateSectionVisible) View.VISIBLE else View.GONE
        }
    }

    private fun setCrossVisibility(binding: FirmwareUpdateAvailableBinding, isFromRateUsFlavour: Boolean) {
        binding.crossButton.setVisible(isFromRateUsFlavour)
        // Ties cancelability to the cross: without it, back presses and outside taps do not
        // dismiss the dialog, leaving the buttons as the only way out.
        isCancelable = isFromRateUsFlavour
    }

    /**
     * Example: false shows the main content, then applies the cross, later button and prompt
     * visibilities; true only swaps to the review section and leaves those three as they were.
     */
    private fun applyState(isFirmwareUpdateSectionVisible: Boolean, binding: FirmwareUpdateAvailableBinding) {
        setSectionsVisibility(binding, isFirmwareUpdateSectionVisible)
        with(binding) {
            if (!isFirmwareUpdateSectionVisible) {
                setCrossVisibility(binding, viewModel.getLuckyInAppReview().value ?: false)
                // A null value leaves the later button's visibility untouched rather than forcing
                // a default.
                viewModel.getLaterBtnVisibility().value?.let { negativeButton.visibility = it }
                // One visibility value drives both the rate-us title and the estimated time line,
                // so they always show or hide together.
                viewModel.getPromptDescriptionVisibility().value?.run {
                    rateUsTitle.visibility = this
                    estimatedUpdateTime.visibility = this
                }
            }
        }
    }

    // endregion
}
