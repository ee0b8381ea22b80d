/*
 * Holds a wrist-use flag for a device setup screen and saves it through the injected DeviceSaver.
 * The flag starts as true, and updateWristUse must run before runUpdateWrist so that userDeviceSdk
 * is set.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.log.Logger
import io.reactivex.Completable

class SetupWristViewModel(
    private val updateDeviceWristUseCase: DeviceSaver
) : ViewModel() {

    private var wristUseEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    val wristUseEnabledLiveData: LiveData<Boolean>
        get() = wristUseEnabled

    lateinit var userDeviceSdk: UserDeviceSdk

    fun updateWristUse(userDeviceSdk: UserDeviceSdk, hasWrist: Boolean) {
        this.userDeviceSdk = userDeviceSdk
        // postValue applies the value later on the main thread, so a read of value right after may
        // still return the old flag.
        wristUseEnabled.postValue(hasWrist)
    }

    fun observeWristUse(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        // The non-null assertion holds because only non-null Booleans are ever stored.
        wristUseEnabledLiveData.observe(owner) { observer(it!!) }
    }

    fun setWristUseEnabled(usesWrist: Boolean) {
        // Unlike postValue, this assignment takes effect at once and must be made on the main
        // thread.
        wristUseEnabled.value = usesWrist
    }

    // Errors are logged and swallowed so the returned Completable always completes
    fun runUpdateWrist(): Completable =
            updateDeviceWristUseCase.saveDevice(userDeviceSdk, wristUseEnabled.value ?: true)
                    .onErrorComplete { throwable ->
                        Logger.logThrowable(TAG, "execute() error", throwable)
                        true
                    }

    companion object {
        private const val TAG = "SetupWristViewModel"
    }
}
