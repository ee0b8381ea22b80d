/*
 * Declares the asynchronous requests the synchronization makes, each returned as an RxJava source.
 * Activity updates and pairings emit a LinkdataPair of two activities. The firmware check is a
 * Maybe, so it may complete with nothing to report. Device updates, date-based fetches and measure
 * posts each emit one result or an error, as a Single does. LinkdataRequestResult is a mutable
 * holder that the firmware check fills through its setters.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import java.util.Date;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The Linkdata requests the synchronization uses: activities paired with the user's devices,
 * firmware checks, device updates and measures.
 */
public interface LinkdataRequestManager {

    Single<LinkdataPair<IActivityLinkdata, IActivityLinkdata>> updateActivityWithDevice(IActivityLinkdata activityLinkdata, List<UserDevice> userDevices);

    Single<LinkdataPair<IActivityLinkdata, IActivityLinkdata>> pairActivityWithDevice(IActivityLinkdata activityLinkdata, List<UserDevice> userDevices);

    /**
     * Completes empty when Linkdata knows neither the device's firmware nor a latest one.
     */
    Maybe<LinkdataRequestResult> checkFirmware(UserDeviceSdk device, boolean includePreviewVersions);

    Single<UserDevice> updateUserDevice(UserDevice linkdataDevice);

    /**
     * Emits a list for the date, where fetchActivityForDate emits a single activity.
     */
    Single<List<IActivityLinkdata>> fetchActivitiesOnDate(Date date);

    Single<IActivityLinkdata> fetchActivityForDate(Date date);

    /**
     * Unlike the fetches, which take a Date, this takes the date already as a String, together
     * with an int measure type and value.
     */
    Single<UserMeasureJSON> postMeasureForDate(int idMeasureType, int measureValue, String date);

    /**
     * The firmware Linkdata holds for a device: its id, whether it is the latest one and the
     * latest version.
     */
    class LinkdataRequestResult {
        /**
         * The fields start as false and null until the setters run. A result read before that
         * reports no latest firmware, no firmware id and no next version.
         */
        private boolean lastFirmware;
        private String firmwareId;
        private String nextFirmwareVersion;

        public boolean isLastFirmware() {
            return lastFirmware;
        }

        public void setLastFirmware(boolean lastFirmware) {
            this.lastFirmware = lastFirmware;
        }

        public String getFirmwareId() {
            return firmwareId;
        }

        public void setFirmwareId(String firmwareId) {
            this.firmwareId = firmwareId;
        }

        public String getNextFirmwareVersion() {
            return nextFirmwareVersion;
        }

        public void setNextFirmwareVersion(String nextFirmwareVersion) {
            this.nextFirmwareVersion = nextFirmwareVersion;
        }
    }
}
