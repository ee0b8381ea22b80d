package unnamed

import com.torrodex.decathlonconnect.usecase.data.WatchfaceOrigin
import dec.geo.sdk.sdklayer.SdkGenericDevice
import dec.geo.sdk.sdklayer.devices.SdkDeviceType
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Lists the watch faces saved on a connected watch, the one it shows now marked current.
 */
class Client(private val geonauteSdkManager: SdkManager) {

    fun fetchWatchfaces(deviceType: SdkDeviceType, device: SdkGenericDevice): Single<List<WatchfaceDetail>> =
        Single.zip(
            geonauteSdkManager.getAllWatchFace(device),
            geonauteSdkManager.getCurrentWatchFaceName(device),
            BiFunction { info, current ->
                info.fileNames.map { name ->
                    WatchfaceDetail(
                        id = name,
                        origin = WatchfaceOrigin.WATCH,
                        fileName = name,
                        isSaved = true,
                        isCurrent = name == current,
                        isAlreadyInstalled = true
                    )
                }
            }
        )
}
