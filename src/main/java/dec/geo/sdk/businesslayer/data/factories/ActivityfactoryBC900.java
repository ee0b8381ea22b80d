/*
 * Builds SdkActivityBC900 activities for the manual flow, where frame type decides how headers are
 * attached, and exposes two of their headers by identifier. Each created activity takes the given
 * ID and common header, and frames are appended to the activity's own frame flow.
 */
package dec.geo.sdk.businesslayer.data.factories;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityBC900;

public class ActivityfactoryBC900 extends ActivityFactoryManual<SdkActivityBC900> {

    private static final String TAG = ActivityfactoryBC900.class.getSimpleName();

    public ActivityfactoryBC900(OnProgressListener listener) {
        super(listener);
    }

    @Override
    public void addToFrameFlow(SdkActivityBC900 sdkActivityBC900, ResponseFrame responseFrame) {
        sdkActivityBC900.addToFrameFlow(responseFrame);
    }

    @Override
    public SdkActivityBC900 createActivity(int activityID, CommonHeader commonHeader) {
        return new SdkActivityBC900(activityID, commonHeader);
    }

    @Override
    public SdkActivityMeasure getHeader(ConfigResponseFrameIdentifier headerID, SdkActivityBC900 sdkActivityBC900) {
        SdkActivityMeasure headerMeasure = null;
        switch (headerID) {
            case STOP_WATCH_HEADER:
                headerMeasure = sdkActivityBC900.getStopWatchHeader();
                break;
            case SPEED_AND_DISTANCE_HEADER:
                headerMeasure = sdkActivityBC900.getSpeedAndDistanceHeader();
                break;
            default:
                break;
        }
        return headerMeasure;
    }
}
