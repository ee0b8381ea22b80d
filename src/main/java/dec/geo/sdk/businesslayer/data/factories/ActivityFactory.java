/*
 * Turns an ordered list of decoded response frames into a map of activities keyed by activity ID.
 * generateActivities clears the shared map, then passes each frame in list order to processFrame,
 * which switches on the frame type and calls one rf handler per type. Every handler here throws
 * NoSuchMethodError, so a subclass must override the handlers for each frame type its input can
 * hold. The handlers share state across frames (hmActivities, the latest common header in cmH and
 * currentActivityIndex), so the result depends on frame order. Subclasses also supply
 * createActivity, getHeader and addToFrameFlow, and can use addHeader to attach a parsed header to
 * an activity.
 */
package dec.geo.sdk.businesslayer.data.factories;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.headerframe.AltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingCadenceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingPowerHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingSpeedHeader;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GpsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.HeartRateHeader;
import dec.geo.sdk.businesslayer.data.headerframe.MultiAltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLapHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLengthHeader;
import dec.geo.sdk.businesslayer.data.headerframe.VO2MaxCFIHeader;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;

public abstract class ActivityFactory<T extends SdkActivity>
{

    private static final String TAG = ActivityFactory.class.getSimpleName();

    /**
     * Activities built so far, keyed by activity ID. generateActivities clears this map at the
     * start of every run and emits this same instance, so a later run empties a map a caller may
     * still hold.
     */
    protected HashMap<Integer, T> hmActivities = new HashMap<>();
    /**
     * Latest common header seen. It is kept across frames for the handlers that read it and stays
     * null until a subclass handler sets it.
     */
    protected CommonHeader cmH = null;
    /**
     * Key in hmActivities of the activity that incoming data frames belong to; it starts at 0.
     */
    protected int currentActivityIndex = 0;
    /**
     * May be null; notifyActivityFound checks for that before calling it.
     */
    private OnProgressListener mProgressListener;

    public ActivityFactory(OnProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    /**
     * Method to access the Activities HashMap
     *
     * @return HashMap<Integer, T>
     */
    public HashMap<Integer, T> getActivities() {
        // Returns the live map, not a copy, so changes made through it or by a later
        // generateActivities run are seen by every holder.
        return hmActivities;
    }

    /**
     * Subclass hook that builds a new activity for the given ID and common header.
     */
    public abstract T createActivity(int actID, CommonHeader ch);

    /**
     * Subclass hook that looks up the header of the given kind on an activity; callers treat null
     * as "no such header".
     */
    public abstract SdkActivityMeasure getHeader(
            ConfigResponseFrameIdentifier ri, T act);

    public abstract void addToFrameFlow(T act, ResponseFrame rfd);

    /**
     * Attaches a parsed header through the setter that matches the identifier. curHeader is cast
     * to that header's class, so a header of another class throws ClassCastException. An
     * identifier with no case is only logged, and the header is dropped.
     */
    public void addHeader(ConfigResponseFrameIdentifier ri, T act, SdkActivityMeasure curHeader) {
        switch (ri) {
            case COMMON_HEADER:
                act.setCommonHeader((CommonHeader) curHeader);
                break;
            case DAILY_HEADER:
                act.setDailyHeader((DailyHeader) curHeader);
                break;
            case SPEED_AND_DISTANCE_HEADER:
                act.setSpeedAndDistanceHeader((SpeedAndDistanceHeader) curHeader);
                break;
            case GENERIC_SPORT_HEADER:
                act.setGenericSportHeader((GenericSportHeader) curHeader);
                break;
            case STOP_WATCH_HEADER:
                act.setStopWatchHeader((StopWatchHeader) curHeader);
                break;
            case SWIMLAP_HEADER:
                act.setSwimLapHeader((SwimLapHeader) curHeader);
                break;
            case BIKING_SPEED_HEADER:
                act.setBikingSpeedHeader((BikingSpeedHeader) curHeader);
                break;
            case HEART_RATE_HEADER:
                act.setHeartRateHeader((HeartRateHeader) curHeader);
                break;
            case GPS_HEADER:
                act.setGpsHeader((GpsHeader) curHeader);
                break;
            case ALTIMETER_HEADER:
                act.setAltimeterHeader((AltimeterHeader) curHeader);
                break;
            case MULTI_ALTIMETER_HEADER:
                act.setMultiAltimeterHeader((MultiAltimeterHeader) curHeader);
                break;
            case BIKING_POWER_HEADER:
                act.setBikingPowerHeader((BikingPowerHeader) curHeader);
                break;
            case BIKING_CADENCE_HEADER:
                act.setBikingCadenceHeader((BikingCadenceHeader) curHeader);
                break;
            case SWIM_LENGTH_HEADER:
                act.setSwimLengthHeader((SwimLengthHeader) curHeader);
                break;
            case VO2MAX_CFI_HEADER:
                act.setVO2MaxCFIHeader((VO2MaxCFIHeader) curHeader);
                break;
            default:
                SdkLog.e(TAG, "Unknown Header received "
                        + ri);
                break;
        }
    }

    /**
     * The lambda runs synchronously on subscription, so each subscription processes the whole list
     * and rebuilds the map from scratch. Exceptions go to onError, but the NoSuchMethodError
     * thrown by an unimplemented handler is an Error, not an Exception, so the catch below does
     * not route it.
     */
    public Single<Map<Integer, T>> generateActivities(LinkedList<ResponseFrame> rfList) {
        return Single.create(emitter -> {
            try {
                SdkLog.d(TAG, "LOG : generate activities");

                // Starts each run from an empty map so activities from an earlier frame list are
                // not mixed in. This also restarts IDs derived from the map size, such as those of
                // the automatic factory.
                if (!this.hmActivities.isEmpty()) {
                    this.hmActivities.clear();
                }

                Iterator iterator = rfList.iterator();

                // Frames are handled strictly in list order because handlers read state left by
                // earlier frames, such as cmH and currentActivityIndex.
                while (iterator.hasNext()) {
                    ResponseFrame ri = (ResponseFrame) iterator.next();
                    // The returned Completable is ignored; processFrame has already done its work
                    // by the time it returns.
                    processFrame(ri);
                }

                // Emits the shared hmActivities instance itself, so the subscriber also sees any
                // later changes to it.
                emitter.onSuccess(this.hmActivities);

            } catch (Exception e) {
                emitter.onError(e);

            }

        });


    }

    /**
     * Notifies the progress listener, if any, that an activity was found
     *
     * @param idx
     */
    public final void notifyActivityFound(int idx) {
        // The listener always receives -1 as the progress argument; only the index varies.
        if (mProgressListener != null) {
            mProgressListener.onActivityFound(idx, -1);
        }
    }

    /**
     * The method always returns Completable.complete() once the frame has been dispatched. A frame type without
     * its own case is sent to rfDefaultResponseFrame.
     */
    public Completable processFrame(ResponseFrame ri) {
        // Dispatch happens synchronously during this call. The Completable returned below is
        // already complete and never carries an error, because a failing handler throws out of
        // this method instead.
        SdkLog.d(TAG, "LOG : process frame");
        switch (ri.getFrameType()) {
            case GENERIC_SPORT_HEADER:
                rfGenericSportHeader(ri);
                break;
            case SPEED_AND_DISTANCE_HEADER:
                rfSpeedAndDistanceHeader(ri);
                break;
            case STOP_WATCH_HEADER:
                rfStopWatchHeader(ri);
                break;
            case SWIMLAP_HEADER:
                rfSwimLapHeader(ri);
                break;
            case COMMON_HEADER:
                rfCommonHeader(ri);
                break;
            case DAILY_HEADER:
                rfDailyHeader(ri);
                break;
            case BIKING_SPEED_HEADER:
                rfBikingSpeedHeader(ri);
                break;
            case HEART_RATE_HEADER:
                rfHeartRateHeader(ri);
                break;
            case GPS_HEADER:
                rfGpsHeader(ri);
                break;
            case ALTIMETER_HEADER:
                rfAltimeterHeader(ri);
                break;
            case MULTI_ALTIMETER_HEADER:
                rfMultiAltimeterHeader(ri);
                break;
            case BIKING_POWER_HEADER:
                rfBikingPowerHeader(ri);
                break;
            case BIKING_CADENCE_HEADER:
                rfBikingCadenceHeader(ri);
                break;
            case SWIM_LENGTH_HEADER:
                rfSwimLengthHeader(ri);
                break;
            case VO2MAX_CFI_HEADER:
                rfVO2MaxCFIHeader(ri);
                break;
            case DETAILS_HEADER:
                rfDetailHeader(ri);
                break;
            case SWIMMING_HEADER:
                rfSwimmingHeader(ri);
                break;
            case TRAINING_HEADER:
                rfTrainingHeader(ri);
                break;
            case RUNNING_HEADER:
                rfRunningHeader(ri);
                break;
            default:
                // Frame types without their own case go here, including DAILY_WALKING_DATA,
                // SLEEPING_DATA and HEART_RATE_DATA, which the automatic factory handles in its
                // override.
                rfDefaultResponseFrame(ri);
                break;
        }
        return Completable.complete();
    }

    /**
     * Response Frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfCommonHeader(ResponseFrame ri) throws NoSuchMethodError {
        // Each base handler throws NoSuchMethodError. A subclass overrides only the handlers for
        // the frame types it expects, and any other type reaching processFrame aborts the run.
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfDailyHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfGenericSportHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfSpeedAndDistanceHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfStopWatchHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfSwimLapHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfBikingSpeedHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfHeartRateHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfGpsHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfAltimeterHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfMultiAltimeterHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfBikingPowerHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfBikingCadenceHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfSwimLengthHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfVO2MaxCFIHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfDetailHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfSwimmingHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfRunningHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfTrainingHeader(ResponseFrame ri) throws NoSuchMethodError {
        throw new NoSuchMethodError();
    }

    /**
     * Response frame method
     *
     * @param ri
     * @throws NoSuchMethodError
     */
    public void rfDefaultResponseFrame(ResponseFrame ri) throws NoSuchMethodError {
        // Catch-all for frame types processFrame does not list. Like the other base handlers, it
        // throws unless a subclass overrides it.
        throw new NoSuchMethodError();
    }

    /**
     * Callback for activity discovery; notifyActivityFound calls onActivityFound with the new
     * activity's index and -1 as progress.
     */
    public interface OnProgressListener {
        void onActivityFound(int idx, int progress);
    }


}
