/*
 * Builds SdkActivityOnMove900 activities for the automatic flow and exposes three of their headers
 * by identifier. Each created activity takes the given ID and common header, and each frame is
 * appended to the activity's own frame flow.
 */
package dec.geo.sdk.businesslayer.data.factories;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnMove900;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnMove900;

public class ActivityFactoryOnMove900 extends ActivityFactoryAutomatic<SdkActivityOnMove900> {
    public ActivityFactoryOnMove900(OnProgressListener listener) {
        super(listener);
    }

    @Override
    public void addToFrameFlow(SdkActivityOnMove900 sdkActivityOnMove900, ResponseFrame responseFrame) {
        sdkActivityOnMove900.addToFrameFlow(responseFrame);
    }

    @Override
    public SdkActivityOnMove900 createActivity(int activityID, CommonHeader commonHeader) {
        return new SdkActivityOnMove900(activityID, commonHeader);
    }

    @Override
    public SdkActivityMeasure getHeader(ConfigResponseFrameIdentifier headerID, SdkActivityOnMove900 sdkActivityOnMove900) {
        SdkActivityMeasure headerMeasure = null;
        switch (headerID) {
            case STOP_WATCH_HEADER:
                // The stop watch header sits on the activity's header object, which must be a
                // SdkHeaderOnMove900, or the cast throws ClassCastException. The other two headers
                // are read from the activity itself.
                headerMeasure = ((SdkHeaderOnMove900) sdkActivityOnMove900.getHeader()).getStopWatchHeader();
                break;
            case SPEED_AND_DISTANCE_HEADER:
                headerMeasure = sdkActivityOnMove900.getSpeedAndDistanceHeader();
                break;
            case VO2MAX_CFI_HEADER:
                headerMeasure = sdkActivityOnMove900.getVO2MaxCFIHeader();
                break;
            default:
                break;
        }
        return headerMeasure;
    }
}
