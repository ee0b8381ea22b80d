/*
 * Builds SdkActivityOnMove200 activities for the manual flow and keeps only three kinds of header
 * on each one. Headers are stored on the activity's header object, and each frame is appended to
 * the activity's frame flow.
 */
package dec.geo.sdk.businesslayer.data.factories;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DetailsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.TrainingHeader;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnMove200;

public class ActivityFactoryOnMove200 extends ActivityFactoryManual<SdkActivityOnMove200> {

    public ActivityFactoryOnMove200(OnProgressListener listener) {
        super(listener);
    }

    @Override
    public SdkActivityMeasure getHeader(ConfigResponseFrameIdentifier headerID, SdkActivityOnMove200 sdkActivityOnMove200) {
        return null;
    }

    @Override
    public void addHeader(ConfigResponseFrameIdentifier headerID, SdkActivityOnMove200 sdkActivityOnMove200, SdkActivityMeasure headerObject) {
        switch (headerID) {
            case COMMON_HEADER: {
                CommonHeader header = (CommonHeader) headerObject;
                sdkActivityOnMove200.getHeader().setCommonHeader(header);
            }
            break;
            case DETAILS_HEADER: {
                DetailsHeader header = (DetailsHeader) headerObject;
                sdkActivityOnMove200.getHeader().setDetailsHeader(header);
            }
            break;
            case TRAINING_HEADER: {
                TrainingHeader header = (TrainingHeader) headerObject;
                sdkActivityOnMove200.getHeader().setTrainingHeader(header);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void addToFrameFlow(SdkActivityOnMove200 sdkActivityOnMove200, ResponseFrame responseFrame) {
        sdkActivityOnMove200.addToFrameFlow(responseFrame);
    }


    @Override
    public SdkActivityOnMove200 createActivity(int activityID, CommonHeader commonHeader) {
        // The activity is built empty, then given its common header and ID, so getHeader() must
        // return a non-null header object after construction.
        SdkActivityOnMove200 onMove200 = new SdkActivityOnMove200();
        onMove200.getHeader().setCommonHeader(commonHeader);
        onMove200.setActivityID(activityID);

        return onMove200;
    }
}
