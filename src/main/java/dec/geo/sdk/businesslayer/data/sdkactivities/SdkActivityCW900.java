package dec.geo.sdk.businesslayer.data.sdkactivities;

import com.vallelia.ble.data.manage.database.HealthSport;

import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;

/**
 * Same as the CW700, except that the sport summary's active time is treated as minutes and
 * converted.
 */
public class SdkActivityCW900 extends SdkActivityCW700 {

    public SdkActivityCW900(int activityID) {
        super(activityID);
    }

    @Override
    public void generateSdkHeader(HealthSport healthSport) {
        // The parent's header is patched after it is built, so the CSV header row queued by the
        // parent still carries the unconverted values.
        super.generateSdkHeader(healthSport);

        CommonHeader commonHeader = getHeader().getCommonHeader();
        // Minutes are converted to seconds; for example, 45 becomes 2700.
        commonHeader.setTotalActiveTime(healthSport.totalActiveTime * 60); // Seconds
        commonHeader.setTotalDuration(healthSport.totalActiveTime * 60);
    }

}
