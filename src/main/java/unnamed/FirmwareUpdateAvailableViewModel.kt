/*
 * Drives the dialog through LiveData fields. setDisplayFlavour sets the visibility values, and
 * buildContentText formats the message from userDevice, which setUserDeviceSdk passes to
 * setUserDevice. When the device has no next version, buildContentText asks the repository for one
 * and, if the reply carries a version, formats the message again. The running request is kept in
 * upgradeLookup and disposed in onCleared.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.FirmwareUpdateDialogViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * State of the "firmware update available" dialog: the device and the firmware on offer, and,
 * when the dialog is shown after a rating prompt (RATE_US flavour), the review section in place
 * of the firmware one.
 */
class FirmwareUpdateAvailableViewModel(application: Application) : FirmwareUpdateDialogViewModel(application) {

    /** Why the dialog is shown: a firmware update only, or after the rating prompt. */
    enum class DisplayFlavour {
        FIRMWARE_UPDATE,
        RATE_US
    }

    /** The device to update, as the dialog shows it. */
    class UpgradeDevice(private val userDevice: UserDeviceSdk) {

        fun getPictoBigId(): Int = userDevice.appModel.imageRes

        /**
         * Estimated length of the update in minutes: a background transfer runs alongside the
         * watch's other work and takes longer than a foreground one.
         */
        fun getUpdateDuration(): Int =
            if (userDevice.appModel.isBackgroundUpgrade) BACKGROUND_UPDATE_MINUTES else FOREGROUND_UPDATE_MINUTES
    }

    class FirmwareUpgradeModel(private val userDevice: UserDeviceSdk) {
        fun getDevice(): UpgradeDevice = UpgradeDevice(userDevice)
    }

    companion object {
        const val FOREGROUND_UPDATE_MINUTES = 10
        const val BACKGROUND_UPDATE_MINUTES = 30
    }

    private lateinit var sdkManager: SdkManager
    private var linkDataRequestsManager: LinkdataRepository? = null
    /**
     * Read only by trackRateUsDialogDisplayed; the LiveData values are derived from the flavour
     * once, in setDisplayFlavour.
     */
    private var displayFlavour = DisplayFlavour.FIRMWARE_UPDATE
    /**
     * Holds the latest fetch started by buildContentText, so that onCleared can dispose it.
     */
    private var upgradeLookup: Disposable? = null

    /**
     * Starts false, so the review section stays hidden until setDisplayFlavour runs with RATE_US.
     */
    private val firmwareUpdateSectionVisibility = MutableLiveData(false)
    private val updateBtnText = MutableLiveData(R.string.generic_button_update)
    private val contentText = MutableLiveData("")
    /**
     * Has no initial value, so observers receive nothing until the RATE_US flavour sets it to
     * true.
     */
    private val luckyInAppReview = MutableLiveData<Boolean>()
    private val laterBtnVisibility = MutableLiveData(View.VISIBLE)
    private val promptDescriptionVisibility = MutableLiveData(View.VISIBLE)

    fun setUserDeviceSdk(userDeviceSdk: UserDeviceSdk) {
        setUserDevice(userDeviceSdk)
    }

    fun setSdkManager(sdkManager: SdkManager) {
        this.sdkManager = sdkManager
    }

    fun setLinkDataRequestsManager(linkDataRequestsManager: LinkdataRepository) {
        this.linkDataRequestsManager = linkDataRequestsManager
    }

    /**
     * In the RATE_US flavour the review section is shown and the later button and the update
     * length are hidden, the user coming from the rating prompt.
     */
    fun setDisplayFlavour(displayFlavour: DisplayFlavour) {
        this.displayFlavour = displayFlavour
        // For example, RATE_US gives section true, review true, later GONE and description GONE,
        // while FIRMWARE_UPDATE gives section false and both visibilities VISIBLE.
        val rateUs = displayFlavour == DisplayFlavour.RATE_US
        firmwareUpdateSectionVisibility.value = rateUs
        // Left unset outside the rating flavour.
        if (rateUs) {
            luckyInAppReview.value = true
        }
        laterBtnVisibility.value = if (rateUs) View.GONE else View.VISIBLE
        promptDescriptionVisibility.value = if (rateUs) View.GONE else View.VISIBLE
    }

    fun buildContentText() {
        val application = FirmwareUpdateDialogViewModelKt.getApplication(this)
        // A missing next version is shown as "--", so the dialog text is complete before any fetch
        // returns.
        contentText.value = application.getString(
            R.string.firmware_update_available_content,
            userDevice.appModel.getDisplayName(application),
            userDevice.nextFirmwareVersion ?: "--"
        )
        // A device read back from the phone's store holds no next version: the backend is asked for the one on offer.
        if (userDevice.nextFirmwareVersion == null) {
            // With no repository set, the safe calls yield null, no fetch starts and the text
            // keeps "--". Replies are moved to the main thread, where LiveData.value may be set.
            upgradeLookup = linkDataRequestsManager?.fetchUpgradeFirmwareAsync(userDevice, false)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ firmware ->
                    userDevice.nextFirmwareVersion = firmware.version
                    // The text is rebuilt only when the version is non-null, so a null reply ends
                    // here without another fetch. With a version, the second buildContentText call
                    // finds nextFirmwareVersion set, shows it and skips the fetch.
                    firmware.version?.let { buildContentText() }
                }, { Logger.logThrowable("FirmwareUpdateAvailableViewModel", "no firmware on offer", it) })
        }
    }

    override fun onCleared() {
        // Disposing stops a pending reply from calling buildContentText after the view model is
        // cleared.
        upgradeLookup?.dispose()
        super.onCleared()
    }

    fun trackRateUsDialogDisplayed() {
        // Logs only in the RATE_US flavour; calling it for a plain firmware update does nothing.
        if (displayFlavour == DisplayFlavour.RATE_US) {
            Logger.info("FirmwareUpdateAvailableViewModel", "rate us dialog displayed")
        }
    }

    fun getFirmwareUpgradeModel(): FirmwareUpgradeModel = FirmwareUpgradeModel(userDevice)

    fun getFirmwareUpdateSectionVisibility(): LiveData<Boolean> = firmwareUpdateSectionVisibility

    fun getUpdateBtnText(): LiveData<Int> = updateBtnText

    fun getContentText(): LiveData<String> = contentText

    fun getLuckyInAppReview(): LiveData<Boolean> = luckyInAppReview

    fun getLaterBtnVisibility(): LiveData<Int> = laterBtnVisibility

    fun getPromptDescriptionVisibility(): LiveData<Int> = promptDescriptionVisibility

    /** The dialog that follows the given one when the user goes on with the update. */
    fun mapFirmwareUpdateDialogEvent(dialogType: FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType): FirmwareUpdateDialogViewModel.FirmwareUpdateDialogType =
        nextDialogType(dialogType)
}
