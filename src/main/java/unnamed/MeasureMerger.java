package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;

import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.dataframe.BikingCadenceData;
import dec.geo.sdk.businesslayer.data.dataframe.BikingPowerData;
import dec.geo.sdk.businesslayer.data.dataframe.BikingSpeedData;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.businesslayer.data.dataframe.LapData;
import dec.geo.sdk.businesslayer.data.dataframe.PointData;
import dec.geo.sdk.businesslayer.data.dataframe.RunningData;
import dec.geo.sdk.businesslayer.data.dataframe.SpeedAndDistanceData;
import dec.geo.sdk.businesslayer.data.dataframe.SwimLengthData;

/**
 * Writes what one device measure holds into the linkdata measure of the same time: heart rate,
 * steps, speed, cycling cadence and power, lap and swimming length. Values a device did not send
 * (null) leave the linkdata measure as it was, so measures of several sensors at one time add up.
 */
public final class MeasureMerger {
    public final UserMeasures settings;

    public MeasureMerger(UserMeasures settings) {
        this.settings = settings;
    }

    public void merge(MeasureXML target, SdkActivityMeasure measure) {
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
            target.setLap(target.getLap() + 1);
        } else if (measure instanceof SwimLengthData) {
            SwimLengthData swim = (SwimLengthData) measure;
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
                target.setLap(point.getLap());
            }
        } else {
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
            if (steps != null) {
                target.setStepsNumber(steps);
            }
        }
    }
}
