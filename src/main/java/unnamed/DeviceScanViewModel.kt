/*
 * Runs a one-shot device scan and reports the result through LiveData. scan() first warns through
 * errorLiveData if the phone battery is low, then tears down any previous scan and connections,
 * then starts a new Rx chain. That chain registers a log bus subscription, then takes the first
 * device from the SDK scan within a timeout. It posts the device to deviceLiveData, or on failure
 * posts a CustomException to errorLiveData. configDeviceScanFamily must be assigned before scan(),
 * because startScan and onError both read it.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager
import com.torrodex.decathlonconnect.log.Logger
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier
import dec.geo.sdk.generic.devices.DeviceType
import dec.geo.sdk.generic.errors.SdkError
import dec.geo.sdk.generic.exceptions.CustomException
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice
import dec.geo.sdk.utils.logger.RxLogBus
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DeviceScanViewModel(
    private val geonauteSdkManager: GeonauteSdkManager,
    private val application: Application,
    private val bluetoothStateCentralizer: NotificationScheduler,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : BaseViewModel<Any>() {

    private val tag = DeviceScanViewModel::class.java.simpleName
    /**
     * 30000 ms is 30 seconds. If the scan emits nothing in that window, the timeout raises an
     * error, and onError reports it as a generic scan error unless it is a CustomException.
     */
    private val scanTimeoutMillis = 30000L
    /**
     * Keeps the running scan's subscription so that stopScan can dispose it before a new scan
     * starts.
     */
    private var scanDisposable: DisposableSingleObserver<SdkPhysicalDevice>? =
        null

    private val deviceLiveData = MutableLiveData<SdkPhysicalDevice>()
    private val errorLiveData = MutableLiveData<CustomException>()

    val device: LiveData<SdkPhysicalDevice>
        get() = deviceLiveData

    lateinit var configDeviceScanFamily: ConfigDeviceScanFamily

    fun observeError(owner: LifecycleOwner, observer: (CustomException) -> Unit) {
        errorLiveData.observe(owner, Observer { observer(it) })
    }

    fun scan() {

        // The low-battery check only posts an error. The scan still starts afterwards.
        checkPhoneBattery()

        // Passing true disconnects all devices whatever the idle state, so each scan begins with
        // no open connections.
        stopScan(true)
        scanDisposable = startScan()
    }

    private fun checkPhoneBattery() {
        Logger.debug(tag, "checking phone battery")
        if (BatteryStatusHelper.isBatteryLow(application)) {
            val customException = CustomException(
                SdkError.LOW_BATTERY,
                DeviceType.GEN,
                "Low battery error",
                null
            )
            errorLiveData.postValue(customException)
        }
    }

    private fun subscribeToDeviceList(emitter: CompletableEmitter) {
        RxLogBus.subscribeAll(
            ConfigCommandIdentifier.LIST_AVAILABLE_DEVICES, this, LogBusListener.INSTANCE
        )
        // Completing right after subscribing lets andThen start the device scan at once.
        emitter.onComplete()
    }

    private fun logScanFinished() {
        Logger.debug(tag, "scan finished")
    }

    private fun stopScan(forceDisconnect: Boolean = false) {

        scanDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }

        // Without forceDisconnect, devices are disconnected only when bluetoothStateCentralizer
        // reports idle.
        if (forceDisconnect || bluetoothStateCentralizer.isIdle()) {
            geonauteSdkManager.disconnectAll()
        }
    }

    private fun startScan(): DisposableSingleObserver<SdkPhysicalDevice> {
        return Completable.create {
            subscribeToDeviceList(it)
        }.andThen(geonauteSdkManager.scanDevices(configDeviceScanFamily.scanFilter).timeout(scanTimeoutMillis, TimeUnit.MILLISECONDS))
            .doOnComplete { logScanFinished() }
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<SdkPhysicalDevice>() {
                override fun onSuccess(device: SdkPhysicalDevice) {
                    Logger.debug(tag, "scan device : $device")
                    deviceLiveData.postValue(device)
                }

                override fun onError(e: Throwable) {
                    // Stops the scan and disconnects everything before logging and reporting the
                    // failure.
                    stopScan(true)
                    Logger.logThrowable(tag, "scan error", e)
                    firebaseAnalyticsManager.logException(e, configDeviceScanFamily.name)
                    if (e is CustomException) errorLiveData.postValue(e)
                    else {
                        val customException = CustomException(SdkError.SDKERROR_SCAN_LISTAVAILABLE_THROWABLE, DeviceType.GEN, "Unknown connection error", null)
                        errorLiveData.postValue(customException)
                    }
                }
            })
    }
}
