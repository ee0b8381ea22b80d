/*
 * Holds the repository of offered watch faces and the SDK manager side by side. Both are set once
 * in the constructor and never replaced, and this class adds no behavior of its own.
 */
package unnamed;

/**
 * Joins the IDO watch face service (the watch faces offered for a device) to the device SDK that
 * installs them on the watch.
 */
public class WatchfaceSdkController {
    public final WatchfaceRepository idoWatchfaceServiceManager;
    public final SdkManager geonauteSdkManager;

    public WatchfaceSdkController(WatchfaceRepository idoWatchfaceServiceManager, SdkManager geonauteSdkManager) {
        this.idoWatchfaceServiceManager = idoWatchfaceServiceManager;
        this.geonauteSdkManager = geonauteSdkManager;
    }
}
