/*
 * Single.zip waits for the saved file list, the current face name and the offered faces, and fails
 * with the first error of any of them. Entries found on the watch come first, and offered ones
 * follow in the service's order.
 */
package unnamed

import com.torrodex.decathlonconnect.usecase.data.WatchfaceOrigin
import dec.geo.sdk.sdklayer.SdkGenericDevice
import dec.geo.sdk.sdklayer.devices.SdkDeviceType
import io.reactivex.Single
import io.reactivex.functions.Function3

/**
 * Lists the watch faces saved on a connected watch, the one it shows now marked current, then the
 * ones the watch face service offers for the device type (saved and current when the watch holds
 * their installed file, "<name>.iwf", which is not listed among the watch's own).
 */
class Client(private val geonauteSdkManager: SdkManager, private val watchfaceRepository: WatchfaceRepository) {

    fun fetchWatchfaces(deviceType: SdkDeviceType, device: SdkGenericDevice): Single<List<WatchfaceDetail>> =
        Single.zip(
            geonauteSdkManager.getAllWatchFace(device),
            geonauteSdkManager.getCurrentWatchFaceName(device),
            watchfaceRepository.getWatchfaces(deviceType.name),
            Function3 { info, current, offered ->
                info.fileNames.filterNot { it.endsWith(".iwf") }.map { name ->
                    WatchfaceDetail(
                        id = name,
                        origin = WatchfaceOrigin.WATCH,
                        fileName = name,
                        isSaved = true,
                        isCurrent = name == current,
                        isAlreadyInstalled = true
                    )
                } + offered.map { face ->
                    val saved = info.fileNames.contains(face.name + ".iwf")
                    // Example: watch files A and B.iwf, with current B.iwf and an offered face B,
                    // give A (watch, saved, not current) and then B (cloud, saved, installed,
                    // current). An offered C with no C.iwf on the watch is neither saved nor
                    // current.
                    WatchfaceDetail(
                        id = face.id,
                        origin = WatchfaceOrigin.CLOUD,
                        fileName = face.name,
                        url = face.url,
                        isSaved = saved,
                        isCurrent = face.name + ".iwf" == current,
                        isAlreadyInstalled = saved
                    )
                }
            }
        )
}
