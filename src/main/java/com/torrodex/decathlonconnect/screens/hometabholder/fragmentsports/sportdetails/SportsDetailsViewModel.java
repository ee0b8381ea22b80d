/*
 * Turns a posted ActivitySummary into ActivityDetails for the activity detail tabs, and exposes
 * both, plus the loaded activity links, as LiveData. buildActivityDetails flags which quantities
 * were measured. It then runs buildMapsFromMeasures, buildSamples and smoothSamples in that order:
 * records go onto a time axis starting at 0, each integer time up to the duration is filled by
 * interpolation, and the series is cut towards maxPoints and smoothed. From these samples it
 * derives heart-rate zone percentages, chart points with the indices of their extremes, and time
 * per power zone. The helpers pass data through the maps and lists they are given.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails;

import android.util.LongSparseArray;

import androidx.lifecycle.LiveData;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZone;
import com.torrodex.decathlonconnect.utils.power.PowerZone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityDetails;
import unnamed.ActivityPoint;
import unnamed.ActivitySummary;
import unnamed.BaseViewModel;
import unnamed.DataPoint;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.MutableLiveData;
import unnamed.HeartrateZoneSettings;
import androidx.lifecycle.Transformations;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MeasureEntry;
import unnamed.MeasureRecord;
import unnamed.PaceCalculator;
import unnamed.PowerZoneSet;
import unnamed.PreferencesAppManager;
import unnamed.TrackPoint;
import unnamed.UnitFormatter;
import unnamed.UserSettingsManager;

public class SportsDetailsViewModel extends BaseViewModel {
    /**
     * Target point count for the charts; smoothSamples downsamples only when the interpolated list
     * is longer than this.
     */
    public float maxPoints = 320f;
    public Disposable disposable = null;

    //region LiveData
    public MutableLiveData<IActivityLinkdata> linkdataLiveData = new MutableLiveData<>();
    /**
     * Kept apart from linkdataLiveData: observeLinkdata watches this one, fed by
     * postUpdatedLinkdata, while getActivityLinkdata returns the other.
     */
    public MutableLiveData<IActivityLinkdata> updatedLinkdataLiveData = new MutableLiveData<>();
    public MutableLiveData<ActivitySummary> activityLiveData = new MutableLiveData<>();
    /**
     * Created on the first getActivityDetails call and reused afterwards, so the preferences and
     * age passed on that first call stay in effect for every later summary.
     */
    public LiveData<ActivityDetails> detailsLiveData = null;

    //endregion

    //region post

    public void postUpdatedLinkdata(IActivityLinkdata activityLinkdata) {
        // postValue hands the value to the main thread, so the post methods can be called from a
        // background thread; if several values are posted before it runs, observers get only the
        // last.
        updatedLinkdataLiveData.postValue(activityLinkdata);
    }

    public void postActivity(ActivitySummary activitySummary) {
        activityLiveData.postValue(activitySummary);
    }
    public void postLinkdata(IActivityLinkdata activityLinkdata) {
        this.linkdataLiveData.postValue(activityLinkdata);
    }

    //endregion

    //region observables


    public void observeActivity(LifecycleOwner lifecycleOwner, Observer<ActivitySummary> observer) {
        this.activityLiveData.observe(lifecycleOwner, observer);
    }

    public void observeLinkdata(LifecycleOwner lifecycleOwner, Observer<IActivityLinkdata> observer) {
        this.updatedLinkdataLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * The activity as the screen loaded it (postLinkdata); the sum-up tab reads it.
     */
    public LiveData<IActivityLinkdata> getActivityLinkdata() {
        return linkdataLiveData;
    }

    public LiveData<ActivityDetails> getActivityDetails(PreferencesAppManager preferencesAppManager, int age) {
        if (detailsLiveData == null) {
            // Transformations.map runs buildActivityDetails on the main thread for each summary
            // posted to activityLiveData, and only while the returned LiveData has an active
            // observer.
            detailsLiveData = Transformations.map(activityLiveData, (Function1<ActivitySummary, ActivityDetails>) value -> buildActivityDetails(preferencesAppManager, age, value));
        }
        return detailsLiveData;
    }

    //endregion

    //region builders

    public final void buildMapsFromMeasures(ActivitySummary activitySummary,
                                       ActivityDetails activityDetails,
                                       List<Long> times,
                                       LongSparseArray<Sample> interpolateSamplesMap,
                                       PreferencesAppManager preferencesAppManager) {
        // Get Points from activity
        int index;
        // Track points are keyed by elapsed time minus the first segment's elapsed time, so the
        // first point sits at 0; a later point with the same key replaces the earlier one.
        if (activitySummary.getSegments() != null) {
            index = 0;
            long trackStart = 0;

            for (int i = 0; i < activitySummary.getSegments().size(); i++) {
                TrackPoint tPoint = activitySummary.getSegments().get(i);
                if (index == 0) {
                    trackStart = tPoint.getElapsedTime();
                }
                long time = tPoint.getElapsedTime() - trackStart;

                activityDetails.getTrackPoints().put(time, tPoint);

                index++;
            }
        }

        if (activitySummary.getLaps() != null) {
            // Get Measures From Activity
            index = 0;
            long startTime = 0;
            long pauseTime = 0;

            // get datas from pointsmap by matching time
            int cadence_ = 0;
            double hr_ = 0;
            float alt_ = 0;
            float power_ = 0;
            float coef = 0;

            for (MeasureEntry mEntry : activitySummary.getLaps()) {
                if (mEntry.getRecords() != null) {
                    LongSparseArray<TrackPoint> points = activityDetails.getTrackPoints();
                    for (MeasureRecord r : mEntry.getRecords()) {

                        if (r.getCadence() > 0) {
                            cadence_ = r.getCadence();
                        }

                        if (r.getSpeed() > 0) {
                            // coef is the record speed divided by 1000 and passed through
                            // convertPace in the user's unit system; it ends up in Sample.speed.
                            coef = UnitFormatter.getInstance().convertPace(
                                    r.getSpeed() / 1000,
                                    preferencesAppManager.getUnitSystem(),
                                    0);
                        }

                        if (r.getAltitude() > 0) {
                            alt_ = r.getAltitude();
                        }

                        if (r.getPower() > 0) {
                            power_ = r.getPower();
                        }

                        if (index == 0) {
                            startTime = r.getStartTime();
                            // pauseTime is the first record's own span, which makes the first
                            // record land on time 0.
                            pauseTime = r.getEndTime() - r.getStartTime();
                            if (pauseTime < 0) {
                                Logger.logError("SportsDetailsViewModel", "buildMapsFromMeasuresAndSmooth() : Delta is lower than zero (" + r.getStartTime() + "," + r.getEndTime() + ")", null);
                                pauseTime = 0;
                            }
                        }

                        // Example: first record start 1000, end 1005 gives pauseTime 5 and time 0;
                        // a next record ending at 1010 gets time 1010 - 1000 - 5 = 5.
                        long time = r.getEndTime() - startTime - pauseTime;

                        // Heart rate is taken from the track point at exactly this time; without
                        // one, hr_ keeps the previous match, while rawHeartRate below is the
                        // record's own value.
                        if (points.indexOfKey(time) >= 0) {
                            hr_ = points.get(time).getHeartRate();
                        }

                        // times receives every record, duplicates included, while
                        // interpolateSamplesMap keeps only the last sample per time.
                        times.add(time);
                        Sample s = new Sample();
                        s.time = time;
                        s.speed = coef;
                        s.cadence = cadence_;
                        s.rawHeartRate = r.getHeartRate();
                        s.altitude = alt_;
                        s.power = power_;
                        s.heartRate = hr_;

                        interpolateSamplesMap.put(time, s);
                        index++;
                    }
                }
            }
        }
    }

    /**
     * Produces one sample per integer time from 0 to timeStamp. Times without a measurement first
     * get a copy of the last measured sample; when the next measurement arrives, interpolateRange
     * overwrites those copies in place with values on the line between the two. The start point is
     * an empty sample at time 0, so leading times ramp up from zero. Times after the last
     * measurement keep the copies, and measured times below 0 or above timeStamp are never
     * reached.
     */
    public final List<Sample> buildSamples(long timeStamp, LongSparseArray<Sample> interpolateSamplesMap) {
        // All points even if not defined
        // Adjust the rendering of all points by interpolating data
        LongSparseArray<Sample> allInterpolateSamplesMap = new LongSparseArray<>();
        Sample s0 = new Sample();

        for (long time = 0; time <= timeStamp; time++) {
            if (interpolateSamplesMap.indexOfKey(time) >= 0) {
                Sample sNext = interpolateSamplesMap.get(time);

                // interpolate between intervals with missing points
                interpolateRange(s0, sNext, interpolateSamplesMap, allInterpolateSamplesMap);

                s0 = sNext; // start next interpolation from here
            } else {
                // copy from previous sample
                Sample s = new Sample(s0);
                // The copy carries the previous sample's time, so it is reset to the current one.
                s.time = time;
                allInterpolateSamplesMap.put(time, s);
            }
        }

        // From sparse array to List
        List<Sample> allInterpolateSamplesList = new ArrayList<>();
        // LongSparseArray keeps its keys sorted, so valueAt yields the samples in ascending time.
        for (int i = 0; i < allInterpolateSamplesMap.size(); i++) {
            allInterpolateSamplesList.add(allInterpolateSamplesMap.valueAt(i));
        }
        return allInterpolateSamplesList;
    }

    public final List<Sample> smoothSamples(List<Sample> allInterpolateSamplesList) {
        int sampleMaxNb = (int) maxPoints;
        List<Sample> SamplesList = new ArrayList<>();

        // SAMPLING - depends on the number of sample
        if (allInterpolateSamplesList.size() > sampleMaxNb) {
            // Downsample to get the max samples point
            int pas = (int) (allInterpolateSamplesList.size() / maxPoints);
            allInterpolateSamplesList = downsample(pas, allInterpolateSamplesList);
        }

        // Post that is used to build DecathlonChart
        List<DataPoint> distancePoints = new ArrayList<>();
        List<DataPoint> cadencePoints = new ArrayList<>();
        List<DataPoint> altitudePoints = new ArrayList<>();
        List<DataPoint> powerPoints = new ArrayList<>();
        List<DataPoint> heartratePoints = new ArrayList<>();

        for (int i = 0; i < allInterpolateSamplesList.size(); i++) {
            Sample sample = allInterpolateSamplesList.get(i);
            distancePoints.add(new DataPoint(Double.valueOf(sample.time), sample.speed));
            cadencePoints.add(new DataPoint(Double.valueOf(sample.time), sample.cadence));
            altitudePoints.add(new DataPoint(Double.valueOf(sample.time), sample.altitude));
            powerPoints.add(new DataPoint(Double.valueOf(sample.time), sample.power));
            heartratePoints.add(new DataPoint(Double.valueOf(sample.time), sample.heartRate));
        }

        // SMOOTH
        distancePoints = smoothValues(distancePoints, 2);
        cadencePoints = smoothValues(cadencePoints, 2);
        altitudePoints = smoothValues(altitudePoints, 2);
        powerPoints = smoothValues(powerPoints, 2);
        heartratePoints = smoothValues(heartratePoints, 2);

        // Smoothed values are written back into the same Sample objects, which can also be the
        // ones stored in the caller's interpolateSamplesMap; rawHeartRate is not touched.
        for (int i = 0; i < allInterpolateSamplesList.size(); i++) {
            Sample samples = allInterpolateSamplesList.get(i);
            DataPoint distance = distancePoints.get(i);
            samples.speed = distance.y.doubleValue();
            DataPoint cadence = cadencePoints.get(i);
            samples.cadence = cadence.y.doubleValue();
            DataPoint altitude = altitudePoints.get(i);
            samples.altitude = altitude.y.doubleValue();
            DataPoint power = powerPoints.get(i);
            samples.power = power.y.doubleValue();
            DataPoint heartRate = heartratePoints.get(i);
            samples.heartRate = heartRate.y.doubleValue();
            SamplesList.add(samples);
        }
        return SamplesList;
    }

    public final ActivityDetails buildActivityDetails(PreferencesAppManager preferencesAppManager,
                                                 int age,
                                                 ActivitySummary activitySummary) {
        // A flag is set when any record in any lap has a positive value for that quantity.
        boolean hr = false;
        boolean alt = false;
        boolean power = false;
        boolean speed = false;

        if (activitySummary.getLaps() != null) {
            for (MeasureEntry mEntry : activitySummary.getLaps()) {
                if (mEntry.getRecords() != null) {
                    for (MeasureRecord r : mEntry.getRecords()) {
                        if (r.getHeartRate() > 0) {
                            hr = true;
                        }

                        if (r.getSpeed() > 0) {
                            speed = true;
                        }

                        if (r.getAltitude() > 0) {
                            alt = true;
                        }

                        if (r.getPower() > 0) {
                            power = true;
                        }
                    }
                }
            }
        }

        boolean track = (activitySummary.getSegments() != null && activitySummary.getSegments().size() > 0);

        // Activity not supported for pace
        Sports.Sport sport = Sports.findByCode(activitySummary.getSportId(), Sports.Sport.UNKNOWN);
        // Pace is offered only when there is speed data and the sport is listed in
        // Sports.runningSports; an unknown sport code resolves to UNKNOWN.
        boolean pace = speed;
        if (!Arrays.asList(Sports.runningSports).contains(sport)) {
            pace = false;
        }

        Logger.debug("SportsDetailsViewModel", "onNext activityFullLinkdata: id=" + activitySummary.getActivityId());
        ActivityDetails activityDetails = new ActivityDetails();
        activityDetails.setId(activitySummary.getActivityId());
        activityDetails.setHasSpeed(speed);
        activityDetails.setHasHeartRate(hr);
        activityDetails.setHasTrack(track);
        activityDetails.setHasPower(power);
        activityDetails.setHasAltitude(alt);
        activityDetails.setHasPace(pace);

        // With no points, only the id and the flags are filled here; duration, zones and chart
        // points are not set.
        if (activitySummary.getPointCount() > 0) {
            long timeStamp = activitySummary.getDuration();
            activityDetails.setDuration(timeStamp);

            // HearRateAreas by HeartRateReserve
            HeartrateZoneSettings hz = new HeartrateZoneSettings();
            hz.load(preferencesAppManager.getHeartrateZones()); // should be calculated before
            // Without user zones, the range runs from 20 to the age-based maximum estimate.
            if (hz.isDefault()) {
                hz.setMinHeartrate(20);
                hz.setMaxHeartrate(UserSettingsManager.estimateMaxHeartRate(age));
                hz.setDefault(false);
            }

            // PowerZoneSet
            PowerZoneSet pz = new PowerZoneSet();
            pz.setZoneValues(preferencesAppManager.getPowerValueZones());
            // Without user power zones, an FTP of 250 is set instead.
            if (pz.isDefault()) {
                pz.setFtp(250); // todo link to age
                pz.setDefault(false);
            }

            Logger.debug("SportsDetailsViewModel", "onNext measures.size=" + activitySummary.getPointCount());
            // For DecathlonCharts
            List<Long> times = new ArrayList<>();
            LongSparseArray<Sample> interpolateSamplesMap = new LongSparseArray<>();

            // Build maps from measures
            buildMapsFromMeasures(activitySummary, activityDetails, times, interpolateSamplesMap, preferencesAppManager);

            // build samples
            List<Sample> allInterpolateSamplesList = buildSamples(timeStamp, interpolateSamplesMap);

            // smooth samples
            List<Sample> samplesList = smoothSamples(allInterpolateSamplesList);


            // For HrZone
            int totalFrequence = 0;
            final HeartrateZone[] heartrateZones = HeartrateZone.values();
            int[] values = new int[heartrateZones.length];

            // Zones are counted over the measured samples only, not the interpolated times, and
            // use rawHeartRate, which smoothing leaves untouched.
            for (int i = 0; i < interpolateSamplesMap.size(); i++) {
                Sample sample = interpolateSamplesMap.valueAt(i);
                int sampleHr = (int) sample.rawHeartRate;
                if (sampleHr > 0) {
                    totalFrequence++;

                    for (HeartrateZone zone : HeartrateZone.values()) {
                        int sup = hz.getZoneMin(zone);
                        int inf = hz.getZoneMax(zone);

                        // Zones are tried in declaration order and the first match wins: a value
                        // in [getZoneMin, getZoneMax) of a zone, anything below the WARM_UP
                        // minimum, or anything at or above the HARD maximum.
                        if (sampleHr >= sup && sampleHr < inf ||
                                (sampleHr < sup && zone == HeartrateZone.WARM_UP) ||
                                (sampleHr >= inf && zone == HeartrateZone.HARD)) {
                            values[zone.ordinal()]++;
                            break;
                        }
                    }
                }
            }

            for (int i = 0; i < heartrateZones.length; i++) {
                int value = values[i];
                // Counts become rounded percentages: 3 of 4 samples gives 75. With no positive
                // heart rate, totalFrequence is 0, the float division gives NaN, and Math.round
                // turns that into 0.
                float rawValue = value * 100.0F / totalFrequence;
                values[i] = Math.round(rawValue);
                Logger.debug("CARDIO_DEBUG", "Final zone " + HeartrateZone.values()[i] + " rawValue=" + rawValue + 
                         " roundedValue=" + values[i] + " count=" + value + " total=" + totalFrequence);
            }

            activityDetails.setHeartRateZones(values);

            // For DecathlonCharts
            long ref_time = 0;
            // lastSpeed starts far below any speed, so the first point always sets its index, and
            // lastPace_cadence starts at Integer.MAX_VALUE for the same reason; the other maxima
            // start at 0, so their index stays 0 unless some value is positive.
            float lastSpeed = -65536.0F;
            int lastSpeedIndex = 0;
            float lastPace = 0;
            int lastPaceIndex = 0;

            int lastCadence = 0;
            int lastCadenceIndex = 0;

            int lastPace_cadence = Integer.MAX_VALUE;
            int lastPace_cadenceIndex = 0;

            float lastHR = 0;
            int lastHRIndex = 0;

            float lastAlt = 0;
            int lastAltIndex = 0;

            float lastPower = 0;
            int lastPowerIndex = 0;

            for (int i = 0; i < samplesList.size(); i++) {
                ActivityPoint activityPoint = new ActivityPoint();
                Sample sample = samplesList.get(i);

                activityPoint.setTime(sample.time);
                activityPoint.setSpeed((float) sample.speed); // todo : check the cast
                activityPoint.setCadence((int) sample.cadence); // todo : check the cast
                activityPoint.setAltitude((float) sample.altitude); // todo : check the cast
                activityPoint.setPower((float) sample.power); // todo : check the cast
                activityPoint.setHeartRate((float) sample.heartRate); // todo : check the cast

                // Get pace from speed
                float pointPace = 0;
                // Only positive speeds get a pace; other points keep 0 until the fill loop at the
                // end.
                if (sample.speed > 0) {
                    float speedKm = (float) PaceCalculator.calculatePace(Sports.findByCode(activitySummary.getSportId(), Sports.Sport.UNKNOWN), sample.speed * 1000, preferencesAppManager.getUnitSystem()) / 60f;
                    pointPace = speedKm;
                    // lastPace keeps the highest pace seen so far, and the index the point where
                    // it was reached.
                    if (pointPace >= lastPace) {
                        lastPace = pointPace;
                        lastPaceIndex = i;
                    }
                }
                activityPoint.setPace(pointPace);

                if (activityPoint.getAltitude() > lastAlt) {
                    lastAlt = activityPoint.getAltitude();
                    lastAltIndex = i;
                }

                // These comparisons are strict, so ties keep the earliest index; the pace check
                // above uses >=, so its ties keep the latest.
                if (activityPoint.getSpeed() > lastSpeed) {
                    lastSpeed = activityPoint.getSpeed();
                    lastSpeedIndex = i;
                }

                if (activityPoint.getCadence() > lastCadence) {
                    lastCadence = activityPoint.getCadence();
                    lastCadenceIndex = i;
                }

                if (activityPoint.getCadence() < lastPace_cadence) {
                    lastPace_cadence = activityPoint.getCadence();
                    lastPace_cadenceIndex = i;
                }

                if (activityPoint.getHeartRate() > lastHR) {
                    lastHR = activityPoint.getHeartRate();
                    lastHRIndex = i;
                }

                if (activityPoint.getPower() > lastPower) {
                    lastPower = activityPoint.getPower();
                    lastPowerIndex = i;
                }

                activityDetails.getPoints().add(activityPoint);

                // The indices are rewritten on every point, so once the loop ends they reflect the
                // whole series.
                activityDetails.setMaxAltitudeIndex(lastAltIndex);
                activityDetails.setMaxCadenceIndex(lastCadenceIndex);
                activityDetails.setMinCadenceIndex(lastPace_cadenceIndex);
                activityDetails.setMaxSpeedIndex(lastSpeedIndex);
                activityDetails.setMaxHeartRateIndex(lastHRIndex);
                activityDetails.setMaxPowerIndex(lastPowerIndex);
                activityDetails.setPaceIndex(lastPaceIndex);

                for (PowerZone zone : PowerZone.values()) {
                    int zoneMin = pz.getZoneMin(zone);
                    int zoneMax = pz.getZoneMax(zone);

                    // Bounds are inclusive here, unlike the heart-rate check; power below the EASY
                    // minimum or above the VERY_HARD maximum falls into those end zones.
                    if (zoneMin <= activityPoint.getPower() && activityPoint.getPower() <= zoneMax ||
                            activityPoint.getPower() < zoneMin && zone == PowerZone.EASY ||
                            activityPoint.getPower() > zoneMax && zone == PowerZone.VERY_HARD) {
                        Logger.debug("SportsDetailsViewModel", "zoneMin = " + zoneMin + " zoneMax = " + zoneMax + " currentPower=" + activityPoint.getPower());
                        // The time since the previous matched point is credited to this point's
                        // zone. Example: points at 0, 10 and 20 in zones EASY, HARD, HARD give
                        // EASY 0 and HARD 20. If no zone matches, ref_time stays put and the next
                        // match takes the whole gap.
                        activityDetails.getPowerZoneDurations()[zone.ordinal()] += (sample.time - ref_time);
                        ref_time = sample.time;
                        break;
                    }
                }
            }

            // Fill missing pace with the highest one
            for (ActivityPoint activityPoint : activityDetails.getPoints()) {
                // Points without a pace get the highest pace found, so the chart has no drops to
                // zero; if no point had speed, lastPace is still 0.
                if (activityPoint.getPace() == 0) {
                    activityPoint.setPace(lastPace);
                }
            }
        }
        return activityDetails;
    }

    //endregion

    //region private method

    // keep every n-th sample
    public final List<Sample> downsample(int n, List<Sample> allInterpolateSamplesList) {
        // The loop starts at index 0, so the first sample always stays and the last only when its
        // index is a multiple of n; n must be at least 1 or the loop never ends.
        List<Sample> sampled = new ArrayList<>();
        for (int i = 0; i < allInterpolateSamplesList.size(); i += n) {
            sampled.add(allInterpolateSamplesList.get(i));
        }
        return sampled;
    }

    /**
     * Linear interpolation between (a0, x) and (a1, y), returning 0 outside that range. Example:
     * a0 10, x 100, a1 20, y 200 and current 15 give p 0.5 and 150. interpolateRange never calls
     * it with a0 equal to a1, because its loop is then empty.
     */
    public final double interpolate(int current, int a0, double x, int a1 ,double y){
        if(current < a0 ||
                a1 < current){
            return 0d;
        }
        double p = 1.0d * (current - a0) / (a1 - a0);
        return x * (1 - p) + y * p;
    }

    public final void interpolateRange(Sample s0, Sample s1, LongSparseArray<Sample> interpolateValuesMap,
                                  LongSparseArray<Sample> allInterpolateValuesMap){
        // The range covers [s0.time, s1.time); s1's own time is left for the next range, where it
        // is stored as the measured sample at i == a0.
        int a0 = (int)s0.time;
        int a1 = (int)s1.time;

        for (int i = a0; i < a1 ; i++) {

            double distance = interpolate(i, a0, s0.speed, a1, s1.speed);
            double cadence = interpolate(i, a0, s0.cadence, a1, s1.cadence);
            double altitude = interpolate(i, a0, s0.altitude, a1, s1.altitude);
            double power = interpolate(i, a0, s0.power, a1, s1.power);
            double hr = interpolate(i, a0, s0.heartRate, a1, s1.heartRate);

            // A measured sample is stored as the same object, not a copy. Other times reuse the
            // placeholder copy buildSamples already put there, or get a new sample, and only their
            // five chart values are overwritten, so rawHeartRate keeps whatever the copy had.
            if (interpolateValuesMap.indexOfKey(i) >= 0){
                allInterpolateValuesMap.put(i, interpolateValuesMap.get(i));
            } else {
                Sample s;
                if (allInterpolateValuesMap.indexOfKey(i) >= 0){
                    // get reference
                    s = allInterpolateValuesMap.get(i);
                } else {
                    // create reference
                    s = new Sample();
                    s.time = i;
                    allInterpolateValuesMap.put(i, s);
                }
                s.speed = distance;
                s.cadence = cadence;
                s.altitude = altitude;
                s.power = power;
                s.heartRate = hr;
            }
        }
    }

    /**
     * Centred moving average: each y becomes the mean of the existing values from index -
     * windowSize to index + windowSize, and x is unchanged. Example with windowSize 2 and y values
     * 1, 2, 3, 4, 5: index 0 averages 1, 2, 3 to 2, and index 2 averages all five to 3. Null input
     * gives an empty list.
     */
    public final List<DataPoint> smoothValues(List<DataPoint> points, int windowSize) {
        if (points == null)
            return new ArrayList<>();

        List<DataPoint> list = new ArrayList<>();
        int size = points.size();

        for (int index = 0; index < size; index++) {
            List<Double> sublist = new ArrayList<>();
            for (int offset = index - windowSize; offset <= index + windowSize; offset++) {
                if (offset < 0 || offset >= size) {
                    continue;
                }

                DataPoint p = points.get(offset);

                double rawValue = p.getY();
                sublist.add(rawValue);
            }

            double smoothedValue = sum(sublist) / sublist.size();

            DataPoint point = points.get(index);
            DataPoint smoothedPoint = new DataPoint(
                    point.getX(),
                    smoothedValue);

            list.add(smoothedPoint);
        }

        return list;
    }

    public double sum(List<Double> l) {
        double sum = 0.0;

        for (double i : l) {
            sum += i;
        }
        return sum;
    }

    //endregion

    //region Enum

    public enum DefaultToleranceValue {
        /**
         * allValues returns a new array on each call, holding the three constants in declaration
         * order.
         */
        SPEED(5), HR(5), ELEVATION(2);

        public final double value;

        DefaultToleranceValue(double value) {
            this.value = value;
        }

        public static DefaultToleranceValue[] allValues() {
            return new DefaultToleranceValue[]{SPEED, HR, ELEVATION};
        }
    }

    //endregion

    //region class for Sample

    public class Sample {
        /**
         * Sample is an inner class, so each instance holds a reference to its
         * SportsDetailsViewModel and must be created from one. time is the integer position on the
         * activity's time axis.
         */
        public long time;
        public double speed;
        /**
         * The record's own heart rate, used for zone counting; heartRate holds the track-point
         * value that gets interpolated and smoothed.
         */
        public double rawHeartRate;
        public double cadence;
        public double altitude;
        public double power;
        public double heartRate;

        /**
         * Copies all seven fields, time included; buildSamples overwrites time afterwards.
         */
        public Sample(Sample s0) {
            this.time = s0.time;
            this.speed = s0.speed;
            this.cadence = s0.cadence;
            this.altitude = s0.altitude;
            this.power = s0.power;
            this.heartRate = s0.heartRate;
            this.rawHeartRate = s0.rawHeartRate;
        }

        public Sample() {
        }
    }
    //endregion
}
