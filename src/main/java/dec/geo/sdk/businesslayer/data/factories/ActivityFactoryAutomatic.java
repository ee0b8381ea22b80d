/*
 * Builds activities from a frame list in which daily headers open walking activities. A common
 * header is kept in cmH and also added to the frame flow of existing daily activities with the
 * same date. The next daily header creates an activity from that common header, records its ID as
 * lastDailyActivityID and clears cmH. Among default frames, daily walking data, sleeping data and
 * heart-rate samples timed past the current activity's duration switch currentActivityIndex to the
 * last daily activity before the inherited handling runs.
 */
package dec.geo.sdk.businesslayer.data.factories;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;

import java.util.ArrayList;
import java.util.Map;

public abstract class ActivityFactoryAutomatic<T extends SdkActivity> extends ActivityFactoryManual<T> {

    private static final String TAG = ActivityFactoryAutomatic.class.getSimpleName();

    protected int lastDailyActivityID = 0;

    public ActivityFactoryAutomatic(OnProgressListener progressListener) {
        super(progressListener);
    }

    /**
     * Compares calendar day only: year, month and day must all match, and time of day is ignored.
     */
    private boolean isSameDate(CommonHeader ch, SdkActivity activity) {
        return ch.getYear() == activity.getActivityYear() && ch.getMonth() == activity.getActivityMonth() && ch.getDay() == activity.getActivityDay();

    }

    @Override
    public void rfCommonHeader(ResponseFrame ri) {
        // Only the first data object is used. The loop reaches only daily activities already
        // created, so a common header whose date matches none of them is just kept in cmH for the
        // next daily header.
        cmH = (CommonHeader) ri.getDataObjects().get(0);
        cmH.setResponseFrameString(ri.getResponseFrameString());
        for (Map.Entry<Integer, T> imap : hmActivities.entrySet()) {
            if (imap.getValue().isDailyActivity() && isSameDate(cmH, imap.getValue())) {
                imap.getValue().addToFrameFlow(ri);
            }
        }
    }

    @Override
    public void rfDailyHeader(ResponseFrame ri) throws NoSuchMethodError {
        // IDs follow the map size, so they stay 1, 2, 3 and so on only while each created
        // activity's own ID equals actID. For example, with two activities stored, the new one
        // gets 3 and becomes both the daily target and the current target.
        int actID = hmActivities.size() + 1;
        lastDailyActivityID = actID;
        currentActivityIndex = actID;
        T activity = createActivity(actID, cmH);
        hmActivities.put(activity.getActivityID(), activity);

        notifyActivityFound(lastDailyActivityID);

        // Daily activities are of walking type

        DailyHeader currentDailyHeader = (DailyHeader) ri.getDataObjects().get(0);
        currentDailyHeader.setActivityType(SdkActivityType.WALKING);
        currentDailyHeader.setResponseFrameString(ri.getResponseFrameString());
        addHeader(ConfigResponseFrameIdentifier.DAILY_HEADER, ri, activity, currentDailyHeader);
        // The common header is consumed here. A second daily header with no new common header in
        // between passes null to createActivity.
        cmH = null;
    }

    @Override
    public void rfDefaultResponseFrame(ResponseFrame ri) throws NoSuchMethodError {
        switch (ri.getFrameType()) {
            case DAILY_WALKING_DATA:
            case SLEEPING_DATA:
                // Daily walking data and sleeping data are always attached to the most recent
                // daily activity.
                this.currentActivityIndex = lastDailyActivityID;
                break;
            case HEART_RATE_DATA:
                ArrayList<?> dataObjects = ri.getDataObjects();
                HeartRateData hrData = (HeartRateData) dataObjects.get(0);
                SdkActivity activity = hmActivities.get(this.currentActivityIndex);
                // Applies only when a non-daily activity is current. Its duration comes from the
                // first header found in the order below, else 0. For example, a stop-watch total
                // of 1800 with a heart-rate stopwatch of 1900 moves the index to the daily
                // activity, while a stopwatch of 1800 keeps it. With no header found, any positive
                // stopwatch moves the index, and the move lasts until another frame resets it.
                if (lastDailyActivityID != currentActivityIndex) {
                    int tDuration = 0;
                    SdkActivityMeasure sm = getHeader(ConfigResponseFrameIdentifier.STOP_WATCH_HEADER, (T) activity);
                    if (sm != null) {
                        tDuration = ((StopWatchHeader) sm).getTotalDuration();
                    } else if ((sm = getHeader(ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_HEADER, (T) activity)) != null) {
                        tDuration = ((SpeedAndDistanceHeader) sm).getTotalDuration();
                    } else if (activity.getSwimLapHeader() != null) {
                        tDuration = activity.getSwimLapHeader().getTotalDuration();
                    } else if (activity.getBikingSpeedHeader() != null) {
                        tDuration = activity.getBikingSpeedHeader().getTotalDuration();
                    } else if (activity.getBikingPowerHeader() != null) {
                        tDuration = activity.getBikingPowerHeader().getTotalDuration();
                    } else if (activity.getBikingCadenceHeader() != null) {
                        tDuration = activity.getBikingCadenceHeader().getTotalDuration();
                    } else if (activity.getGenericSportHeader() != null) {
                        tDuration = activity.getGenericSportHeader().getTotalDuration().intValue();
                    }
                    if (hrData != null && hrData.getStopWatch() != null) {
                        if (hrData.getStopWatch() > tDuration) {
                            this.currentActivityIndex = lastDailyActivityID;
                        }
                    }
                }
                break;
            default:
                break;
        }
        super.rfDefaultResponseFrame(ri);
    }
}
