/*
 * Builds SdkActivityOnCoach500 activities for the automatic flow and exposes two of their headers
 * by identifier. Each created activity takes the given common header and ID, and each frame is
 * appended to the activity's own frame flow.
 */
package dec.geo.sdk.businesslayer.data.factories;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnCoach500;

public class ActivityFactoryOC900 extends ActivityFactoryAutomatic<SdkActivityOnCoach500> {

    private static final String TAG = ActivityFactoryOC900.class.getSimpleName();

    public ActivityFactoryOC900(OnProgressListener listener) {
        super(listener);
    }

    @Override
    public void addToFrameFlow(SdkActivityOnCoach500 sdkActivityOnCOach500, ResponseFrame responseFrame) {
        sdkActivityOnCOach500.addToFrameFlow(responseFrame);
    }

    @Override
    public SdkActivityOnCoach500 createActivity(int activityID, CommonHeader commonHeader) {
        return new SdkActivityOnCoach500(commonHeader, activityID);
    }

    @Override
    public SdkActivityMeasure getHeader(ConfigResponseFrameIdentifier headerID, SdkActivityOnCoach500 sdkActivityOnCoach500) {
        SdkActivityMeasure headerMeasure = null;
        switch (headerID) {
            case STOP_WATCH_HEADER:
                headerMeasure = sdkActivityOnCoach500.getStopWatchHeader();
                break;
            case SPEED_AND_DISTANCE_HEADER:
                headerMeasure = sdkActivityOnCoach500.getSpeedAndDistanceHeader();
                break;
            default:
                break;
        }
        return headerMeasure;
    }
}
