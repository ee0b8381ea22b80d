/*
 * Drives a watch-face settings screen for a connected watch. initialize injects the collaborators,
 * loadWatchfaces connects to the device and fills the list, and uploadWallpaper or selectWatchface
 * push changes while reporting progress. State is kept as snapshots in two LiveData objects, and
 * each update is built from the current snapshot through copy-style helpers on the main thread.
 * initialize must run before anything else, and loadWatchfaces must have connected before any
 * upload or selection, because both read the device stored during connection. Only one upload or
 * selection is tracked at a time.
 */
package unnamed


import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.usecase.data.WatchfaceOrigin
import dec.geo.sdk.businesslayer.data.verifit.IDOWallpaper
import dec.geo.sdk.sdklayer.SdkGenericDevice
import dec.geo.sdk.sdklayer.devices.SdkDeviceType
import java.io.File

class WatchfaceSettingsViewModel(application: Application) : BaseViewModel<ScreenState>(application) {

    lateinit var userDeviceSdk: UserDeviceSdk
        private set
    private lateinit var wallpaperInfo: IDOWallpaper
    private lateinit var sdkGenericDevice: SdkGenericDevice
    private val disposables = CompositeDisposable()
    /**
     * SerialDisposable.set disposes whatever it held before, which cancels an upload or install
     * still in flight when a new one starts.
     */
    private val uploadDisposables = SerialDisposable()

    private lateinit var uploadWallpaperIDOUseCase: DevicePictureUpdater
    private lateinit var selectWatchfaceIDOUseCase: WatchfaceDownloader
    private lateinit var fetchWatchfaceInfoDetailForIDOUseCase: Client
    private lateinit var geonauteSdkManager: SdkManager

    private val settingsLiveData = MutableLiveData<WatchfaceSettingsState>()
    private val uploadProgressLiveData = MutableLiveData<WatchfaceUploadProgress>()

    fun initialize(
        userDevice: UserDeviceSdk,
        fetchWatchfaceInfoDetailForIDOUseCase: Client,
        selectWatchfaceIDOUseCase: WatchfaceDownloader,
        uploadWallpaperIDOUseCase: DevicePictureUpdater,
        geonauteSdkManager: SdkManager
    ) {

        this.fetchWatchfaceInfoDetailForIDOUseCase = fetchWatchfaceInfoDetailForIDOUseCase
        this.selectWatchfaceIDOUseCase = selectWatchfaceIDOUseCase
        this.uploadWallpaperIDOUseCase = uploadWallpaperIDOUseCase
        this.geonauteSdkManager = geonauteSdkManager
        this.userDeviceSdk = userDevice
        // Derived from the device type and read by wallpaperRatio.
        wallpaperInfo = IDOWallpaper(userDeviceSdk.sdkDeviceType)
        settingsLiveData.value = currentSettings.withLoading(true)
    }

    fun loadWatchfaces() {
        // CW500M/CW500S and CW900/CW900B are each collapsed to one type for the fetch. Any other
        // type throws here synchronously, before a connection is attempted.
        val deviceType = when (userDeviceSdk.sdkDeviceType) {
            SdkDeviceType.CW500M, SdkDeviceType.CW500S -> SdkDeviceType.CW500M
            SdkDeviceType.CW900, SdkDeviceType.CW900B -> SdkDeviceType.CW900
            else ->
                throw IllegalStateException("This device doesn't support IDO watchfaces")
        }

        val subscription = geonauteSdkManager.connect(userDeviceSdk)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { sdkGenericDevice = it }
            .flatMap {
                fetchWatchfaceInfoDetailForIDOUseCase.fetchWatchfaces(deviceType, sdkGenericDevice)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ watchfaceList ->
                settingsLiveData.value = currentSettings.withLoading(
                    false,
                    mergeAndSortWatchfaces(watchfaceList)
                )
            }, {
                // A failure of either the connection or the fetch lands here.
                settingsLiveData.value = currentSettings.withError(true)
            })
        disposables.add(subscription)
    }

    fun mergeAndSortWatchfaces(watchfaceList: List<WatchfaceDetail>): List<WatchfaceDetail> {
        // Watch-origin entries keep their input order and come first. Cloud entries follow, sorted
        // by isSaved then id and reversed, so saved ones lead and higher ids come first. For
        // example, cloud (unsaved,3),(saved,1),(saved,2) becomes (saved,2),(saved,1),(unsaved,3).
        // Entries with any other origin are dropped.
        return watchfaceList.filter { it.origin == WatchfaceOrigin.WATCH } +
                watchfaceList.filter { it.origin == WatchfaceOrigin.CLOUD }.sortedWith(
                    compareBy(
                        { it.isSaved },
                        { it.id })
                ).reversed()
    }

    fun uploadWallpaper(pictureFile: File) {
        settingsLiveData.value = currentSettings.withUpdatingSettings(true)
        val requestDisposable = uploadWallpaperIDOUseCase
            .updateDevicePicture(sdkGenericDevice, pictureFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ progress ->
                uploadProgressLiveData.value = WatchfaceUploadProgress(progress, false)
            }, {
                // Error and completion both mark the progress status, but only the error path also
                // flags the settings as failed.
                uploadProgressLiveData.value = currentProgress.withStatus(true)
                settingsLiveData.value = currentSettings.withUpdateDone().withError()
            }, {
                uploadProgressLiveData.value = currentProgress.withStatus(true)
                settingsLiveData.value = currentSettings.withUpdateDone()
            })
        uploadDisposables.set(requestDisposable)
    }

    fun selectWatchface(detail: WatchfaceDetail) {
        // A null id throws IllegalArgumentException before any state changes.
        require(detail.id != null)
        if (detail.isCurrent == true) {
            // Already the current watchface: nothing to do
            return
        }
        // The updating flag is raised only when the face must come from the cloud, meaning it is
        // neither on the watch nor already saved. The chosen id is recorded either way.
        settingsLiveData.value = currentSettings.withUpdatingSettings(
            detail.origin != WatchfaceOrigin.WATCH &&
                    detail.isSaved != true
        ).withDownloadingWatchface(detail.id)
        val requestDisposable = selectWatchfaceIDOUseCase
            .installWatchface(appContext, detail, sdkGenericDevice)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ progress ->
                uploadProgressLiveData.value = WatchfaceUploadProgress(progress, false)
            }, {
                uploadProgressLiveData.value = currentProgress.withStatus(true)
                settingsLiveData.value = currentSettings.withUpdateDone().withError()
            }, {
                uploadProgressLiveData.value = currentProgress.withStatus(true)
                val newWatchface = currentSettings
                    .watchfaces
                    .map { wf ->
                        val newCurrent = wf.id == detail.id
                        // Choosing a cloud face leaves it as the only saved cloud entry: watch
                        // entries stay saved and other cloud entries lose the flag. Choosing a
                        // watch face keeps every saved flag. For example, with cloud faces A
                        // (saved) and B, picking B makes A unsaved and B saved and current.
                        val newSaved = if (detail.origin == WatchfaceOrigin.CLOUD) {
                            wf.origin == WatchfaceOrigin.WATCH || newCurrent
                        } else {
                            wf.isSaved == true
                        }
                        wf.withState(newCurrent, newSaved)
                    }
                    .let { mergeAndSortWatchfaces(it) }
                settingsLiveData.value = currentSettings.withWatchfaces(newWatchface)
            })
        uploadDisposables.set(requestDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    override fun createResult(): ScreenState {
        return ScreenState(isLoading = true)
    }

    /**
     * Falls back to a default state when nothing has been set yet, so the copy helpers always have
     * a snapshot to start from.
     */
    val currentSettings: WatchfaceSettingsState
        get() = settingsLiveData.value ?: WatchfaceSettingsState()


    val currentProgress: WatchfaceUploadProgress
        get() = uploadProgressLiveData.value ?: WatchfaceUploadProgress()

    val wallpaperRatio: Pair<Int, Int>
        get() {
            // Reads the lateinit wallpaper info, so this throws if initialize has not run.
            return Pair(wallpaperInfo.ratio.first, wallpaperInfo.ratio.second)
        }

    fun getSettingsState(): LiveData<WatchfaceSettingsState> {
        return settingsLiveData
    }

    fun getUploadProgress(): LiveData<WatchfaceUploadProgress> {
        return uploadProgressLiveData
    }

    fun showUploadLoading() {
        uploadProgressLiveData.value = currentProgress.withStatus(true, 0)
    }

    fun hideSettingsLoading() {
        settingsLiveData.value = currentSettings.withUpdatingSettings(false)
    }

    fun clearSettingsError() {
        settingsLiveData.value = currentSettings.clearError()
    }
}
