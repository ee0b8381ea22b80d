/*
 * Merges device SDK measures into one linkdata MeasureXML. merge picks a branch by the measure's
 * runtime type and writes only the fields that type carries. Calling it once per device measure of
 * the same time builds up one record: later non-null values replace earlier ones and lap counts
 * accumulate. Sleep phases are added as a mode value at the front of the measure's value list.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.dataframe.BikingCadenceData;
import dec.geo.sdk.businesslayer.data.dataframe.BikingPowerData;
import dec.geo.sdk.businesslayer.data.dataframe.BikingSpeedData;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.businesslayer.data.dataframe.LapData;
import dec.geo.sdk.businesslayer.data.dataframe.PointData;
import dec.geo.sdk.businesslayer.data.dataframe.RunningData;
import dec.geo.sdk.businesslayer.data.dataframe.SleepingData;
import dec.geo.sdk.businesslayer.data.dataframe.SpeedAndDistanceData;
import dec.geo.sdk.businesslayer.data.dataframe.SwimLengthData;

/**
 * Writes what one device measure holds into the linkdata measure of the same time: heart rate,
 * steps, speed, cycling cadence and power, lap, swimming length and sleep phase. Values a device
 * did not send (null) leave the linkdata measure as it was, so measures of several sensors at one
 * time add up.
 */
public final class MeasureMerger {
    /** The mode of each sleep phase, by SleepingData.Flag (empty, awake in sleep, light, deep, REM, awake). */
    private static final int[] SLEEP_MODES = {0, 33, 32, 31, 34, 35};

    public final UserMeasures settings;

    public MeasureMerger(UserMeasures settings) {
        this.settings = settings;
    }

    public void merge(MeasureXML target, SdkActivityMeasure measure) {
        // The first matching instanceof wins, so a measure class that extends two of these types
        // takes only the earlier branch.
        if (measure instanceof HeartRateData) {
            Integer hr = ((HeartRateData) measure).getHrValue();
            if (hr != null) {
                target.setHr(hr);
            }
        } else if (measure instanceof BikingCadenceData) {
            Integer cadence = ((BikingCadenceData) measure).getCadence();
            if (cadence != null) {
                target.setBikingCadence(cadence);
            }
        } else if (measure instanceof BikingPowerData) {
            Integer power = ((BikingPowerData) measure).getPower();
            if (power != null) {
                target.setBikingPower(power);
            }
        } else if (measure instanceof BikingSpeedData) {
            Integer speed = ((BikingSpeedData) measure).getSpeed();
            if (speed != null) {
                target.setSpeed(speed);
            }
        } else if (measure instanceof LapData) {
            // Each LapData adds one to the lap already in the target, so merging the same lap
            // twice counts it twice.
            target.setLap(target.getLap() + 1);
        } else if (measure instanceof SwimLengthData) {
            SwimLengthData swim = (SwimLengthData) measure;
            // Written without a null test, so each swim length measure replaces both values in the
            // target.
            target.setSwimLength(swim.getSwimLength());
            target.setSwolf(swim.getSwolf());
        } else if (measure instanceof PointData) {
            PointData point = (PointData) measure;
            if (point.getHeartrate() != null) {
                target.setHr(point.getHeartrate());
            }
            if (point.getSpeed() != null) {
                target.setSpeed(point.getSpeed());
            }
            if (point.getCad() != null) {
                target.setBikingCadence(point.getCad());
            }
            if (point.getLap() != null) {
                // Here the lap is set to the point's own number, unlike the counting in the
                // LapData branch.
                target.setLap(point.getLap());
            }
        } else if (measure instanceof SleepingData) {
            // The night's phase is the measure's mode (id 36), as the night views read it: 31
            // deep, 32 light, 33 awake in sleep, 34 REM, 35 awake; an empty phase has none.
            int mode = SLEEP_MODES[((SleepingData) measure).getFlag().ordinal()];
            if (mode > 0) {
                // Inserted at index 0, so a reader that takes the first value with id 36 (as
                // MeasureSeries.longValue does for its ids) finds the newest phase before any
                // earlier one.
                target.getValues().add(0, new ValueXML(36, String.valueOf(mode)));
            }
        } else {
            // Only RunningData and SpeedAndDistanceData give a speed here; every other type leaves
            // the speed as it was.
            Integer speed = measure instanceof RunningData ? ((RunningData) measure).getSpeed()
                    : measure instanceof SpeedAndDistanceData ? ((SpeedAndDistanceData) measure).getSpeed() : null;
            if (speed != null) {
                target.setSpeed(speed);
            }
            // Walking, running and on-coach measures count steps; the SDK's sleeping and other
            // measures have none (their getNbOfSteps throws NoSuchMethodError).
            Integer steps = null;
            try {
                steps = measure.getNbOfSteps();
            } catch (NoSuchMethodError e) {
                // no steps in this measure
            }
            // Steps are replaced, not added, when several measures are merged.
            if (steps != null) {
                target.setStepsNumber(steps);
            }
        }
    }
}
