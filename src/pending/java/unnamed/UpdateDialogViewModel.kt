/*
 * Drives a firmware update dialog through LiveData that views observe, with each decision
 * branching on isOtaMode, which re-reads the configured device category on every access and is
 * true for ONMOVE. refresh fills in message, button label and subtitle visibility. fetchDeviceData
 * sets running, busy and button visibility, at once in that mode or otherwise from an Rx chain
 * that checks firmware, fetches the device from sdkManager and asks isInOtaMode. Both lateinit
 * managers must be set before fetchDeviceData runs.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.FirmwareUpdateDialogViewModel
import java.util.Locale

class UpdateDialogViewModel(application: Application) :
    FirmwareUpdateDialogViewModel(application) {
    companion object {
        private val TAG = javaClass.simpleName
    }

    lateinit var sdkManager: SdkManager

    lateinit var linkDataRequestsManager: LinkdataRepository

    private val disposables = tn7()

    /**
     * Starts true, so the dialog counts as busy until fetchDeviceData says otherwise.
     */
    private val _isBusy = MutableLiveData(true)
    val busyLive: LiveData<Boolean>
        get() = _isBusy

    private val _isRunning = MutableLiveData<Boolean>()
    val runningLive: LiveData<Boolean>
        get() = _isRunning

    private val _subtitleVisibility = MutableLiveData<Int>()
    val subtitleVisibility: LiveData<Int>
        get() = _subtitleVisibility

    private val _buttonVisibility = MutableLiveData<Int>()
    val buttonVisibility: LiveData<Int>
        get() = _buttonVisibility

    private val _messageText = MutableLiveData<String>()
    val message: LiveData<String>
        get() = _messageText

    private val _buttonLabelRes = MutableLiveData<Int>()
    val buttonLabelRes: LiveData<Int>
        get() = _buttonLabelRes

    private val isOtaMode: Boolean
        get() = getInstance().getConfig().getCategory() == ConfigDeviceCategory.ONMOVE

    private fun updateMessage(isOtaMode: Boolean) {
        val context = getContext()
        // In that mode the text is formatted with a color int, otherwise with the device's full
        // name upper-cased in the default locale.
        val text = if (isOtaMode) {
            context.getString(
                R.string.firmware_update_specifics_omseries_detail_android,
                context.resources.getColor(R.color.decathlonconnect_blue_00689D)
            )
        } else {
            context.getString(
                R.string.generic_update_device_available_popin_message,
                getInstance().getConfig().getFullName(getContext()).uppercase(Locale.getDefault())
            )
        }

        _messageText.postValue(text)
    }

    private fun updateSubtitleVisibility(isOtaMode: Boolean) {
        val hasSerial = getInstance().getConfig().getSerial() > 0
        // A serial of 0 hides the subtitle even outside that mode.
        _subtitleVisibility.postValue(if (isOtaMode || !hasSerial) View.GONE else View.VISIBLE)
    }

    private fun updateButtonLabel(isOtaMode: Boolean) {
        _buttonLabelRes.postValue(if (isOtaMode) R.string.generic_button_goto_support else R.string.generic_button_update_launch)
    }

    fun refresh() {
        // Read once so the three updates agree even if the config changes mid-call.
        val isOtaMode = isOtaMode

        updateMessage(isOtaMode)
        updateButtonLabel(isOtaMode)
        updateSubtitleVisibility(isOtaMode)
    }

    private fun updateButtonVisibility(isBusy: Boolean) {
        // Assigns value instead of posting, so callers must be on the main thread; the button
        // shows only outside that mode while busy.
        _buttonVisibility.value = if (isOtaMode || !isBusy) View.GONE else View.VISIBLE
    }

    override fun getNextDialogType(currentDialog: FirmwareUpdateDialogType): FirmwareUpdateDialogType {
        return if (isOtaMode) FirmwareUpdateDialogType.SUPPORT else super.getNextDialogType(currentDialog)
    }

    fun fetchDeviceData() {
        if (isOtaMode) {
            _isRunning.postValue(false)
            _isBusy.postValue(true)
            updateButtonVisibility(false)
        } else {
            _isRunning.postValue(true)

            disposables.a(linkDataRequestsManager.checkFirmwareCompletable(getInstance(), true)
                .M(xg7.c())
                .i(sdkManager.getGenericDevice(getInstance()))
                .flatMap(sdkManager::isInOtaMode)
                .observeOn(gi.a())
                .doOnSuccess { compatible: Boolean ->
                    _isBusy.value = !compatible
                    updateButtonVisibility(!compatible)
                }
                .observeOn(xg7.c())
                .ignoreElement()
                .K( {
                    // Both success and error clear running, so a failure does not leave the dialog
                    // running.
                    _isRunning.postValue(false)
                }) { err: Throwable ->
                    Logger.d(
                        TAG,
                        "fetch device data failed",
                        err
                    )
                    _isRunning.postValue(false)
                })
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
