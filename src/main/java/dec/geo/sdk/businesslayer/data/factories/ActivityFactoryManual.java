/*
 * Builds activities from a sequence of response frames sent by a device, where a common header
 * frame opens a new activity and the header and data frames after it are attached to that
 * activity. Activities are kept in hmActivities, keyed by activity ID, and currentActivityIndex
 * names the one that receives later frames, so frames must arrive after the header that opened
 * their activity. Each rf handler takes the first data object of the frame, copies the frame's raw
 * string into it, and passes it to addHeader, which stores the header through the subclass and
 * then appends the frame to the activity's frame flow. Stop watch, speed and distance, generic
 * sport and swim lap headers can also open a new activity when cmH holds a common header.
 */
package dec.geo.sdk.businesslayer.data.factories;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.headerframe.AltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingCadenceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingPowerHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingSpeedHeader;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DetailsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GpsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.HeartRateHeader;
import dec.geo.sdk.businesslayer.data.headerframe.MultiAltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLapHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLengthHeader;
import dec.geo.sdk.businesslayer.data.headerframe.TrainingHeader;
import dec.geo.sdk.businesslayer.data.headerframe.VO2MaxCFIHeader;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.utils.logger.SdkLog;

/**
 * An {@link ActivityFactory} used to treat flows that creates a {@link dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity} manually by checking
 * the type of the {@link ResponseFrame}.
 */
public abstract class ActivityFactoryManual<T extends SdkActivity> extends ActivityFactory<T> {

    private static final String TAG = ActivityFactoryManual.class.getSimpleName();

    public ActivityFactoryManual(OnProgressListener listener) {
        super(listener);
    }

    /**
     * Attaches a header to the given activity and then records its frame. When the activity is
     * null, it logs an error and records nothing, so the frame is dropped.
     */
    public void addHeader(ConfigResponseFrameIdentifier rfID, ResponseFrame responseFrame, T sdkActivity, SdkActivityMeasure headerObject) {
        if (sdkActivity != null) {
            // The header is stored through the subclass's three-argument addHeader before the
            // frame is appended, so the activity already holds the header when its frame joins the
            // flow.
            addHeader(rfID, sdkActivity, headerObject);
            addToFrameFlow(sdkActivity, responseFrame);
        } else {
            // rfID.name() assumes rfID is non-null; a null activity here means no common header
            // opened an activity for this frame.
            SdkLog.e(TAG, "null activity while trying to set a " + rfID.name() +
                    ".This means that the device didn't send a common header for that activity, which is illegal.");
        }
    }

    /**
     * Looks up the activity under currentActivityIndex. If no activity has that key yet, for
     * example before any common header arrived, the lookup yields null and the delegate logs the
     * error.
     */
    public void addHeaderToCurrentActivity(ConfigResponseFrameIdentifier rfID, ResponseFrame responseFrame, SdkActivityMeasure headerObject) {
        addHeader(rfID, responseFrame, hmActivities.get(currentActivityIndex), headerObject);

    }

    /**
     * Either attaches the header to the current activity, or first builds a new activity from the
     * common header held in cmH and makes it current.
     */
    public void addHeaderToCurrentActivityOrCreateNewOne(ConfigResponseFrameIdentifier rfID, ResponseFrame responseFrame, SdkActivityMeasure headerObject) {
        T sdkActivity;

        // With cmH null, the header joins whichever activity is current, the same as
        // addHeaderToCurrentActivity.
        if (cmH == null)
            sdkActivity = hmActivities.get(currentActivityIndex);
        else {
            // The new ID is the map size plus one, so with two activities stored the new one gets
            // ID 3. The current index and map key then follow the ID the created activity reports.
            sdkActivity = createActivity(hmActivities.size() + 1, cmH);
            currentActivityIndex = sdkActivity.getActivityID();
            hmActivities.put(sdkActivity.getActivityID(), sdkActivity);
            notifyActivityFound(sdkActivity.getActivityID());
        }

        addHeader(rfID, responseFrame, sdkActivity, headerObject);

        // Clearing cmH means the next header of these kinds joins the activity just created
        // instead of opening another one, until cmH holds a common header again.
        cmH = null;
    }

    @Override
    public void rfAltimeterHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        // The frame's first data object must be an AltimeterHeader; it is held as a GpsHeader, so
        // AltimeterHeader must be a subtype of GpsHeader.
        GpsHeader altimeterHeader = ((AltimeterHeader) responseFrame.getDataObjects().get(0));
        altimeterHeader.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.ALTIMETER_HEADER, responseFrame, altimeterHeader);
    }

    @Override
    public void rfBikingCadenceHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        BikingCadenceHeader bch = ((BikingCadenceHeader) responseFrame.getDataObjects().get(0));
        bch.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.BIKING_CADENCE_HEADER, responseFrame, bch);
    }

    @Override
    public void rfBikingPowerHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        BikingPowerHeader bph = ((BikingPowerHeader) responseFrame.getDataObjects().get(0));
        bph.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.BIKING_POWER_HEADER, responseFrame, bph);
    }

    @Override
    public void rfBikingSpeedHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        BikingSpeedHeader bsh = ((BikingSpeedHeader) responseFrame.getDataObjects().get(0));
        bsh.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.BIKING_SPEED_HEADER, responseFrame, bsh);

    }

    @Override
    public void rfCommonHeader(ResponseFrame responseFrame) {
        // The first data object must be a CommonHeader, or the cast throws ClassCastException.
        CommonHeader ch = ((CommonHeader) responseFrame.getDataObjects().get(0));
        ch.setResponseFrameString(responseFrame.getResponseFrameString());
        // The new ID is the current map size, so IDs start at 0. With activities 0 and 1 stored,
        // this header opens activity 2 and makes it current.
        currentActivityIndex = hmActivities.size();
        T sdkActivity = createActivity(currentActivityIndex, ch);
        hmActivities.put(currentActivityIndex, sdkActivity);
        notifyActivityFound(currentActivityIndex);

        // Only the frame is recorded here. The common header itself was given to createActivity
        // and is not passed through addHeader.
        if (sdkActivity != null) {
            addToFrameFlow(sdkActivity, responseFrame);
        } else {
            SdkLog.e(TAG, "null activity while trying to set a response frame. This means that the device didn't send a common header for that activity, which is illegal.");
        }
    }


    @Override
    public void rfDefaultResponseFrame(ResponseFrame responseFrame) throws NoSuchMethodError {
        // A frame with no header of its own joins the current activity's flow unchanged.
        T sdkActivity = hmActivities.get(currentActivityIndex);

        if (sdkActivity != null) {
            addToFrameFlow(sdkActivity, responseFrame);
        } else {
            SdkLog.e(TAG, "null activity while trying to set a response frame. This means that the device didn't send a common header for that activity, which is illegal.");
        }
    }


    @Override
    public void rfDetailHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        DetailsHeader detailsHeader = ((DetailsHeader) responseFrame.getDataObjects().get(0));
        detailsHeader.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.DETAILS_HEADER, responseFrame, detailsHeader);
    }

    @Override
    public void rfGenericSportHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        GenericSportHeader genericSportHeader = ((GenericSportHeader) responseFrame.getDataObjects().get(0));
        // The activity type is set to OTHER before the header is stored, so any value already in
        // the header is replaced.
        genericSportHeader.setActivityType(SdkActivityType.OTHER); // Activity type is set by hand.
        genericSportHeader.setResponseFrameString(responseFrame.getResponseFrameString());
        // A generic sport header may open a new activity when cmH holds a common header.
        addHeaderToCurrentActivityOrCreateNewOne(ConfigResponseFrameIdentifier.GENERIC_SPORT_HEADER, responseFrame, genericSportHeader);
    }

    @Override
    public void rfGpsHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        GpsHeader gpsHeader = ((GpsHeader) responseFrame.getDataObjects().get(0));
        gpsHeader.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.GPS_HEADER, responseFrame, gpsHeader);
    }

    @Override
    public void rfHeartRateHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        HeartRateHeader h = ((HeartRateHeader) responseFrame.getDataObjects().get(0));
        h.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.HEART_RATE_HEADER, responseFrame, h);
    }

    @Override
    public void rfMultiAltimeterHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        MultiAltimeterHeader m = ((MultiAltimeterHeader) responseFrame.getDataObjects().get(0));
        m.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.MULTI_ALTIMETER_HEADER, responseFrame, m);
    }

    @Override
    public void rfSpeedAndDistanceHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        SpeedAndDistanceHeader sdh = ((SpeedAndDistanceHeader) responseFrame.getDataObjects().get(0));
        sdh.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivityOrCreateNewOne(ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_HEADER, responseFrame, sdh);
    }

    @Override
    public void rfStopWatchHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        StopWatchHeader swh = ((StopWatchHeader) responseFrame.getDataObjects().get(0));
        swh.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivityOrCreateNewOne(ConfigResponseFrameIdentifier.STOP_WATCH_HEADER, responseFrame, swh);
    }

    @Override
    public void rfSwimLapHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        SwimLapHeader slh = ((SwimLapHeader) responseFrame.getDataObjects().get(0));
        slh.setResponseFrameString(responseFrame.getResponseFrameString());
        // The swim lap header's type is forced to SWIMMING_OC500 before it is stored, replacing
        // any type already set.
        slh.setActivityType(SdkActivityType.SWIMMING_OC500); // Set manually the activity type.
        addHeaderToCurrentActivityOrCreateNewOne(ConfigResponseFrameIdentifier.SWIMLAP_HEADER, responseFrame, slh);
    }

    @Override
    public void rfSwimLengthHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        SwimLengthHeader slh = ((SwimLengthHeader) responseFrame.getDataObjects().get(0));
        slh.setResponseFrameString(responseFrame.getResponseFrameString());
        // Unlike swim lap headers, swim length headers only join the current activity and never
        // open a new one.
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.SWIM_LENGTH_HEADER, responseFrame, slh);
    }

    @Override
    public void rfTrainingHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        TrainingHeader th = ((TrainingHeader) responseFrame.getDataObjects().get(0));
        th.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.TRAINING_HEADER, responseFrame, th);
    }

    @Override
    public void rfVO2MaxCFIHeader(ResponseFrame responseFrame) throws NoSuchMethodError {
        VO2MaxCFIHeader vo2MaxCFIHeader = ((VO2MaxCFIHeader) responseFrame.getDataObjects().get(0));
        vo2MaxCFIHeader.setResponseFrameString(responseFrame.getResponseFrameString());
        addHeaderToCurrentActivity(ConfigResponseFrameIdentifier.VO2MAX_CFI_HEADER, responseFrame, vo2MaxCFIHeader);
    }
}
