/*
 * Builds the splits and laps tables for one recorded activity and hands them to a SplitsView.
 * loadActivity runs loadLapData and then computeSplits on an io thread, and the result reaches
 * updateView on the main thread. The result is a SparseArray with distance splits under key 0 and
 * recorded laps under key 1. The fields splits, session, activityType and selectedIndex are shared
 * across these calls. The view should be attached and an activity loaded before toggleSplitView or
 * updateView, because both read splits and updateView also reads session.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits;

import android.content.Context;
import android.util.SparseArray;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZone;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.PreferencesAppManager;
import unnamed.UnitFormatter;
import unnamed.SplitItem;
import unnamed.TimeFormatter;
import unnamed.SplitsView;
import unnamed.SplitsContract;
import unnamed.ActivitySummary;
import unnamed.LapInfo;
import unnamed.MeasureRecord;
import unnamed.MeasureEntry;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.collection.LongSparseArray;
import unnamed.TrackPoint;
import io.reactivex.SingleEmitter;
import unnamed.HeartrateZoneSettings;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

/**
 * Presenter of splits screen.
 */

public class SplitsPresenter implements SplitsContract {

    private static final String TAG = "SplitsPresenter";

    /**
     * Chosen in loadActivity; it decides whether updateView passes the swimming flag to the view.
     */
    public ActivityType activityType = ActivityType.OTHER;

    public SplitsView view;

    public PreferencesAppManager userSettings;

    /**
     * Key 0 holds the distance splits and key 1 the laps; either key may be absent, and the array
     * may be empty.
     */
    public SparseArray<List<SplitItem>> splits;

    public Disposable disposable;

    public Context context;

    /**
     * A value of -1 means no table chosen yet; updateView then picks the first key present, and
     * toggleSplitView switches between 0 and 1.
     */
    public int selectedIndex = -1;

    /**
     * Set by loadSplits; updateView reads it for the sport id and the swimming length.
     */
    public ActivitySummary session;

    /**
     * Base split lengths in meters: 1000 for most sports, and 100 for swimming, which
     * calculateSplitDistance turns into 91.44 m when the unit system is 1.
     */
    public static final int KM_SPLIT = 1000;
    public static final int YARD_SPLIT = 100;

    public SplitsPresenter(Context context, PreferencesAppManager appManager) {
        this.userSettings = appManager;
        this.context = context;
    }

    /**
     * Only switches tables when both splits and laps exist; from -1 or 1 it goes to 0, and from 0
     * it goes to 1.
     */
    @Override
    public void toggleSplitView() {

        if (null == view || splits.size() <= 1) {
            return;
        }

        if (selectedIndex == 0) {
            selectedIndex = 1;
        } else {
            selectedIndex = 0;
        }
        updateView();
    }

    @Override
    public void attachView(SplitsView view) {
        this.view = view;
    }

    /**
     * A null session is ignored and leaves the current tables in place.
     */
    @Override
    public void loadActivity(ActivitySummary session) {

        if (null != session) {

            if (Sports.isSwimming(session.getSportId())) {
                activityType = ActivityType.SWIMMING;
            } else {
                activityType = ActivityType.OTHER;
            }

            // Cancels any earlier load still running so its result cannot overwrite the tables of
            // this session.
            disposeSubscription(disposable);

            disposable = loadSplits(
                    session,
                    activityType,
                    session.getSportId(),
                    session.getDistance())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<SparseArray<List<SplitItem>>>() {
                        // Runs on the main thread; it stores the tables and redraws, and the view
                        // only shows them if one is attached.
                        @Override
                        public void onSuccess(SparseArray<List<SplitItem>> result) {
                            splits = result;
                            updateView();
                        }

                        // Includes the "No data into specified sessions" error that computeSplits
                        // returns when the activity has no laps; the error is logged and the view
                        // is put back into its loading state.
                        @Override
                        public void onError(Throwable e) {
                            Logger.logThrowable(TAG, "", e);
                            if (view != null) {
                                view.showLoading();
                            }
                        }
                    });
        }
    }

    /**
     * Stores the session right away, so updateView reads the newest session even before the
     * computation finishes.
     */
    public final Single<SparseArray<List<SplitItem>>> loadSplits(ActivitySummary session, ActivityType activityType, int sportId, long distance) {

        this.session = session;

        boolean showSplitsOrLaps = activityType == ActivityType.SWIMMING;
        Logger.debug(TAG, "isSwimmingView=" + showSplitsOrLaps);

        // 100 for swimming, 5000 for the four bike sports listed in calculateSplitDistanceFor, and
        // 1000 otherwise.
        final long splitDistanceMeters = calculateSplitDistanceFor(sportId, showSplitsOrLaps);

        // The lap-position map is built first, and computeSplits then looks up track positions in
        // it by elapsed time.
        return Single.<LongSparseArray<LapInfo>>create(emitter -> loadLapData(session, emitter))
                .flatMap(lapData -> computeSplits(session, splitDistanceMeters, showSplitsOrLaps, distance, lapData));
    }

    /**
     * Maps each track point's elapsed time to a LapInfo holding its latitude and longitude; if two
     * points share an elapsed time, the later one replaces the earlier one.
     */
    public static void loadLapData(ActivitySummary session, SingleEmitter<LongSparseArray<LapInfo>> emitter) throws Exception {

        LongSparseArray<LapInfo> lapAtTimeline = new LongSparseArray<>();
        if (session.getSegments() != null) {
            for (TrackPoint tp : session.getSegments()) {
                LapInfo lapInfoOfTackPoint = new LapInfo(tp.getLatitude(), tp.getLongitude());
                lapAtTimeline.put(tp.getElapsedTime(), lapInfoOfTackPoint);
            }
        }

        // Always succeeds; when there are no segments the map is simply empty, and splits then
        // carry no position.
        emitter.onSuccess(lapAtTimeline);
    }

    /**
     * Compute distances for splits (km, miles, yards, ..)
     *
     * @param splitDistance the distance to use to split up the activity into splits
     * @param showingSwimmingSplits true if the splits are show for swimming
     * @return the splits and the laps of the activity
     */
    public final SingleSource<SparseArray<List<SplitItem>>> computeSplits(ActivitySummary activitySummary, long splitDistance, boolean showingSwimmingSplits, long totalDistance, LongSparseArray<LapInfo> latTrackPoint) throws Exception {

        // Works in one pass over every record of every lap. It adds up distance and heart rate
        // separately for the current split and the current lap, closes a split each time the total
        // distance reaches the next multiple of the split length, and closes a lap at each
        // boundary record. It then adds a tail split and a final lap for whatever is left over.
        // The first lap must have at least one record.
        List<MeasureEntry> laps = activitySummary.getLaps();
        if (activitySummary.getLaps() == null || activitySummary.getLaps().isEmpty()) {
            return Single.error(new Exception("No data into specified sessions"));
        }

        // get the start time the activity

        long firstRecordTimestamp = laps.get(0).getRecords().get(0).getEndTime();
        // A record's own time is its end (its timestamp is the activity's start, the same for all).
        // If the first record's end is not positive, its start becomes the origin for all elapsed
        // times.
        if (firstRecordTimestamp <= 0) {
            firstRecordTimestamp = laps.get(0).getRecords().get(0).getStartTime();
        }
        // Each record's end time minus this origin gives the elapsed time used as the key into the
        // track-point map.
        final long activityStartTime = firstRecordTimestamp;

        int unit = userSettings.getUnitSystem();

        // distance at which the first split ends

        float splitDistanceInOneSystem = calculateSplitDistance(1, splitDistance, unit, showingSwimmingSplits);
        // This is a running total, not a per-split length: split n closes once the covered
        // distance reaches n times the base. For metric 1000 m splits the targets are 1000, 2000,
        // 3000 and so on.
        float splitMaxDistance = calculateSplitDistance(1, splitDistance, unit, showingSwimmingSplits);

        List<SplitItem> splitsList = new ArrayList<>();
        List<SplitItem> lapsList = new ArrayList<>();

        // A swim with no positive pool length is treated as open water, and so is every non-swim
        // activity.
        boolean isPoolSwim = showingSwimmingSplits && activitySummary.getSwimmingPoolLength() > 0;
        boolean isOpenWaterSwim = !isPoolSwim;

        // lap

        int lapsIndexOf = 0;
        // Absolute timestamp at which the current lap began; each lap's time is measured from it.
        long lapEndTime = activityStartTime;
        double lapDistance = 0;
        double totalDistanceLap = 0;
        int sumHr = 0;
        int countHr = 0;
        int totalLapTime = 0;

        // split

        int counterDistance = 1; // start at the first split
        // Absolute end time of the record that closed the previous split, or the activity start
        // for the first split.
        long splitStartTime = lapEndTime;
        double coveredDistance = 0;
        double distanceSplitFor100Metters = 0;
        int sumHrSplit = 0;
        int countHRSplit = 0;

        // time at which the last split ended
        float distanceSplit = 0f;
        // Each pause or resume marker adds one. While the count is odd, records are ignored. The
        // pause marker itself is skipped, and the matching resume marker is counted again.
        int countPause = 0;

        LapInfo lapInfo = null;

        Logger.debug(TAG, "splitMaxDistance.first=" + splitMaxDistance + " total=" + totalDistance);

        // loop over the records of every lap

        for (MeasureEntry lap : laps) {

            for (int recordIndex = 0; recordIndex < lap.getRecords().size(); recordIndex++) {

                MeasureRecord record = lap.getRecords().get(recordIndex);
                // records between a pause and its resume are skipped
                countPause += record.isPause() ? 1 : 0;

                if (countPause % 2 == 0) {

                    // Elapsed time since the activity origin; it is used for track lookups and as
                    // the cumulative time shown on laps.
                    long currentTime = record.getEndTime() - activityStartTime;

                    // lap data

                    lapDistance += record.getDeltaDistance();

                    // A heart rate of -1 means no sample, so that record stays out of the average.
                    if (record.getHeartRate() != -1) {
                        sumHr += record.getHeartRate();
                        countHr++;
                    }

                    // split data

                    distanceSplitFor100Metters = distanceSplitFor100Metters + record.getDistance();
                    // Never reset, so it is compared against the cumulative targets in
                    // splitMaxDistance; distanceSplitFor100Metters is reset per split and holds
                    // only the distance inside the current split.
                    coveredDistance += record.getDistance();

                    if (record.getHeartRate() != -1) {
                        sumHrSplit += record.getHeartRate();
                        countHRSplit++;
                    }


                    // keep the last known position for the current time

                    LapInfo lapInfoCompute = latTrackPoint.get(currentTime);
                    // If no track point has exactly this elapsed time, the previous position is
                    // kept.
                    if (lapInfoCompute != null) {
                        lapInfo = lapInfoCompute;
                    }

                    // At most one split is closed per record, even if that record passes more than
                    // one target.
                    if (coveredDistance >= splitMaxDistance) {

                        // Raw time between the end of the previous split's closing record and this
                        // record.
                        long splitTime = record.getEndTime() - splitStartTime;

                        int hr = divideRounded(sumHrSplit, countHRSplit);

                        float fullSplitDuration;
                        float coverAllDistanceSplit;
                        // On an exact hit the split ends at this record's elapsed time. Otherwise
                        // its time is scaled down to the base length. For example, 1050 m inside
                        // the split over 315 s with a 1000 m base gives 315 × 1000 / 1050 = 300 s.
                        if (coveredDistance == splitMaxDistance) {
                            coverAllDistanceSplit = currentTime;
                            fullSplitDuration = coverAllDistanceSplit - distanceSplit;
                        } else {
                            fullSplitDuration = splitTime * splitDistanceInOneSystem
                                    / (float) distanceSplitFor100Metters;
                            coverAllDistanceSplit = distanceSplit + fullSplitDuration;
                        }

                        // The scaled split duration rounded to whole seconds; createSplit receives
                        // it as the pace argument, and the estimated cumulative end time becomes
                        // the duration.
                        long distanceMeterDouble = (long) (fullSplitDuration + 0.5f);

                        SplitItem split = createSplit(
                                counterDistance,
                                splitDistanceInOneSystem,
                                unit,
                                showingSwimmingSplits,
                                distanceMeterDouble,
                                (long) (coverAllDistanceSplit + 0.5f),
                                hr,
                                lapInfo,
                                activitySummary.getSportId());

                        splitsList.add(split);
                        Logger.debug(TAG, "counterDistance=" + counterDistance + " distanceSplit=" + distanceSplitFor100Metters + " splitMaxDistance=" + splitMaxDistance);

                        counterDistance++;
                        // Holds the estimated elapsed time at which this split ended; the next
                        // exact-hit case and the tail split measure from it.
                        distanceSplit = coverAllDistanceSplit;

                        // The next split's raw time starts at this record, even though the
                        // estimated end time above may differ from it.
                        splitStartTime = record.getEndTime();
                        distanceSplitFor100Metters = 0;

                        // Moves the target on to the next multiple of the base, e.g. from 1000 to
                        // 2000.
                        splitMaxDistance = calculateSplitDistance(counterDistance, splitDistance, unit, showingSwimmingSplits);

                        sumHrSplit = 0;
                        countHRSplit = 0;
                    }

                    // Pool swims close laps on pool-length boundaries; everything else uses the
                    // general lap boundary flag.
                    boolean isLap = (!isPoolSwim && record.isLapBoundary()) || (isPoolSwim && record.isPoolLapBoundary());
                    if (isLap) {

                        // end of a lap to create new one

                        lapsIndexOf++;

                        // Time since the previous boundary, or since the start for the first lap;
                        // pause periods are not removed from it.
                        long lapTime = record.getEndTime() - lapEndTime;

                        // sumHr and countHr are never reset, so each lap shows the average heart
                        // rate of all counted records so far.
                        int hr = divideRounded(sumHr, countHr);

                        if (showingSwimmingSplits && activitySummary.getSwimmingPoolLength() > 0) {
                            // In a pool each lap counts as exactly one pool length, replacing the
                            // summed record distances.
                            lapDistance = activitySummary.getSwimmingPoolLength();
                        }

                        // Both totals are cumulative: the lap item gets the distance and time
                        // covered up to this boundary, not just this lap's.
                        totalDistanceLap += lapDistance;
                        totalLapTime += lapTime;

                        // Time per base distance. For example, 300 s over a 1200 m lap with a 1000
                        // m base gives 250 s.
                        long pace = calculatePace(lapTime, lapDistance, splitDistance);
                        Logger.debug(TAG, "the pace is :" + pace + "s / " + splitDistance + "m");

                        SplitItem lapItem = createLap(
                                lapsIndexOf,
                                unit,
                                showingSwimmingSplits,
                                totalDistanceLap,
                                currentTime,
                                hr,
                                pace,
                                lapInfo,
                                activitySummary.getSportId(),
                                totalLapTime,
                                isPoolSwim,
                                isOpenWaterSwim);

                        lapsList.add(lapItem);

                        Logger.debug(TAG, "lapsIndexOf=" + lapsIndexOf + " lapDistance=" + lapDistance);

                        // The next lap starts here and measures its distance from zero.
                        lapEndTime = record.getEndTime();
                        lapDistance = 0;
                    }
                }

            }
        }


        Logger.debug(TAG, "FINAL -- counterDistance=" + counterDistance + " splits.size()=" + splitsList.size());


        // add the remaining part of the activity as a last split

        double lastLapTotalDistance = totalDistanceLap;
        // counterDistance starts at 1 and is incremented after each split added in the loop, so
        // here it equals the number of closed splits plus one.
        if (counterDistance != splitsList.size()) {

            // The distance past the last closed split. For example, 3400 m covered after three
            // 1000 m splits gives 3400 − 3000 = 400 m.
            double remainingDistance = coveredDistance - ((counterDistance - 1) * splitDistanceInOneSystem);

            if (remainingDistance > 0) {

                lastLapTotalDistance = remainingDistance;

                // Time after the estimated end of the last split up to the activity duration,
                // rounded to whole seconds.
                long splitRecordTime = (long) (activitySummary.getDuration() - distanceSplit + 0.5f);
                int hr = divideRounded(sumHrSplit, countHRSplit);
                // The time the full base length would take at the tail's speed. For example, 400 m
                // in 120 s is 12 km/h, which is about 300 s per 1000 m.
                long tailPace = calculateSplitPace(remainingDistance, splitRecordTime, splitDistanceInOneSystem, unit);

                Logger.debug(TAG, "the pace is :" + tailPace + "s / " + splitDistanceInOneSystem + "m");

                // The tail split shows its real remaining distance, its projected pace and the
                // full activity duration, and it has no position.
                SplitItem splitRest = createSplit(
                        counterDistance,
                        remainingDistance,
                        unit,
                        showingSwimmingSplits,
                        tailPace,
                        activitySummary.getDuration(),
                        hr,
                        null,
                        activitySummary.getSportId());

                splitsList.add(splitRest);

                Logger.debug(TAG, "counterDistance=" + counterDistance + " distance=" + remainingDistance);
            }

        }

        // end of the activity to create a new final lap

        if (lapsIndexOf != 0 && lapDistance != 0) {

            lapsIndexOf++;
            // Adding the start to the duration gives an absolute end time, from which the last
            // boundary time is subtracted.
            long lapTime = activitySummary.getDuration() + activityStartTime - lapEndTime; // duration + (start - end lap)
            int hr = divideRounded(sumHr, countHr);

            long pace = calculatePace(lapTime, lapDistance, splitDistance);

            // Swims show the cumulative lap distance, or the tail split's distance when a tail
            // split was added; other sports show only the distance since the last boundary.
            double lastLapDistance = showingSwimmingSplits ? lastLapTotalDistance : lapDistance;

            // Unlike the laps made in the loop, this lap's bar time is its own lapTime rather than
            // a running total.
            SplitItem lap = createLap(
                    lapsIndexOf,
                    unit,
                    showingSwimmingSplits,
                    lastLapDistance,
                    activitySummary.getDuration(),
                    hr,
                    pace,
                    null,
                    activitySummary.getSportId(),
                    lapTime,
                    isPoolSwim,
                    isOpenWaterSwim);

            lapsList.add(lap);

            Logger.debug(TAG, "lapsIndexOf=" + lapsIndexOf + " lapDistance=" + lapDistance + " totalDistance=" + lastLapTotalDistance + " pace=" + pace);
        }


        // Written here on the io thread and assigned again in onSuccess on the main thread.
        splits = new SparseArray<>();

        // A swim with a positive swimming length offers only laps; splits are also left out when
        // the list is empty.
        if (activitySummary.getSwimmingLength() <= 0 && !splitsList.isEmpty()) {
            splits.put(0, splitsList);
        }
        if (!lapsList.isEmpty()) {
            splits.put(1, lapsList);
        }

        return Single.just(splits);
    }

    @Override
    public void resume() {

    }

    @Override
    public void release() {
        disposeSubscription(disposable);
    }

    /**
     * Update the view with the splits data
     */
    public final void updateView() {

        if (null != view) {

            // With no earlier choice it starts on whichever table exists, preferring splits
            // because keyAt(0) is the smallest key.
            if (selectedIndex < 0 && splits.size() > 0) {
                selectedIndex = splits.keyAt(0);
            }

            // The header offers a tab switch only when both tables exist.
            boolean updateTab = splits.size() > 1;

            view.hideProgress();

            boolean isSwimming = activityType == ActivityType.SWIMMING;
            boolean isShowingLaps = selectedIndex == 1;

            boolean isShowingSplitDistance = !isSwimming || session.getSwimmingLength() < 0;

            // The toggle is offered when both laps and splits exist and stands on the side shown.
            view.setupHeader(updateTab, false, isShowingLaps, splits.indexOfKey(0) >= 0, !isPaceSport(session.getSportId()), false, false);

            // Nothing is shown while the result is empty and no table has been chosen.
            if (selectedIndex >= 0) {
                view.onSplitsLoaded(splits.get(selectedIndex), isSwimming);
            }
        }
    }

    /**
     * Compute distance of split
     * @param splitIndex index of split
     * @param splitDistance the base distance of a split
     * @param unit kilometers or miles
     * @return the distance for specified unit
     */
    public final float calculateSplitDistance(int splitIndex, long splitDistance, int unit, boolean showingSwimmingSplits) {

        // Unit system 1 gets imperial lengths. For example, split index 3 of a 100 m swim base
        // gives 3 × 0.9144 × 100 = 274.32 m, while metric index 3 of 1000 gives 3000.
        if (unit == 1) {
            return (showingSwimmingSplits ? splitIndex * 0.9144f : UnitFormatter.getInstance().milesToKm(splitIndex))
                    * splitDistance;
        } else {
            return splitIndex * splitDistance;
        }
    }

    public final SplitItem createSplit(int counterDistance,
                                  double distance,
                                  int unit,
                                  boolean swimming,
                                  long pace,
                                  long duration,
                                  int hr,
                                  LapInfo lapInfo,
                                  int sportId) {

        // For splits the pace argument is the split duration, so it also serves as total time and
        // pace text. The distance is truncated to whole meters before formatting and before
        // computing the average speed.
        return new SplitItem()
                .setIndex(String.valueOf(counterDistance))
                .setDistanceText(formatSplitDistance(context, (int) distance, unit, swimming))
                .setDistanceValue((int) distance)
                .setPace(pace)
                .setTotalTime(pace)
                .setTimeText(formatTime(duration, swimming))
                .setLapInfo(lapInfo)
                .setPaceText(formatTime(pace, swimming))
                .setColor(getLapColor())
                .setColorLight(getLapColorLight())
                .setHeartrateText(String.valueOf(hr))
                .setHeartrateZoneColor(getHeartrateZoneColor(hr))
                .setAveragePaceText(formatAveragePace(context, (int) distance, unit, pace))
                .setShowSpeed(!isPaceSport(sportId));
    }

    /**
     * Create a lap based on the specified information (heartrate, distance, time, ...)
     * @param counterDistance the index of lap in the list
     * @param unit kilometers or miles
     * @param distance the distance of lap defined from laps data
     * @param duration the time duration of lap
     * @param hr the hear rate
     * @param pace the pace
     */
    public final SplitItem createLap(
            int counterDistance,
            int unit,
            boolean swimming,
            double distance,
            long duration,
            int hr,
            long pace,
            LapInfo lapInfo,
            int sportId,
            long totalTimeForColor,
            boolean isPoolSwim,
            boolean isOpenWaterSwim) {

        // Truncates toward zero, so 49.9 m becomes 49.
        long distanceMeter = (int) (distance);
        Logger.debug(TAG, "Created lap object: rawDistance=" + distance + " roundedDistance=" + distanceMeter);

        // The lap distance is shown only for open-water swims; pool swims switch the item into
        // pool mode instead.
        SplitItem splitItem = new SplitItem()
                        .setIndex(String.valueOf(counterDistance))
                        .setPace(pace)
                        .setTotalTime(totalTimeForColor) // used for display bar
                        .setTimeText(formatTime(duration, swimming))
                        .setDistanceText(formatLapDistance(context, distanceMeter, unit, swimming))
                        .setDistanceValue(distanceMeter)
                        .setLapInfo(lapInfo)
                        .setPaceText(TimeFormatter.formatDuration(pace, false))
                        .setColor(getLapColor())
                        .setColorLight(getLapColorLight())
                        .setHeartrateText(String.valueOf(hr))
                        .setHeartrateZoneColor(getHeartrateZoneColor(hr))
                        .setAveragePaceText(formatAveragePace(context, distanceMeter, unit, totalTimeForColor))
                        .setShowSpeed(!isPaceSport(sportId))
                        .setLapDistanceVisible(isOpenWaterSwim)
                        .setPoolMode(isPoolSwim);

        return splitItem;
    }

    public final void disposeSubscription(Disposable disposable) {
        // Null or already disposed subscriptions are left alone, so this is safe to call
        // repeatedly.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final int divideRounded(int splitHrSum, int splitHrCount) {
        // Rounds half up: 452 / 3 = 150.67 gives 151. With no samples 0/0f is NaN, and the int
        // cast gives 0.
        return (int) ((splitHrSum / (float) splitHrCount) + 0.5f);
    }

    /**
     * Get a color depending on the specified HR.
     * @param hr the HR value
     * @return the corresponding color
     */
    public final int getHeartrateZoneColor(int hr) {

        // White is returned when no zone matches.
        int zoneColor= R.color.colorWhite;

        HeartrateZoneSettings zoneSettings = new HeartrateZoneSettings();
        zoneSettings.setZoneValues(userSettings.getHeartrateZonesOrDefault());

        // The first zone that matches wins, in enum declaration order.
        for (HeartrateZone zone : HeartrateZone.values()) {
            int zoneUpperBound = zoneSettings.upperBound(zone);
            int zoneLowerBound = zoneSettings.lowerBound(zone);
            // Beyond the exact range test, WARM_UP also takes any rate below its upper bound, and
            // HARD any rate above its lower bound.
            if ((zoneLowerBound <= hr && hr <= zoneUpperBound)
                    || (hr < zoneUpperBound && zone == HeartrateZone.WARM_UP)
                    || (hr > zoneLowerBound && zone == HeartrateZone.HARD)) {

                zoneColor = zone.getColorRes();
                break;
            }
        }

        return zoneColor;
    }

    public final long calculatePace(long splitTime, double distanceSplit, long splitDistance) {
        // The time and distance product is computed in long arithmetic first and then divided by
        // the double distance.
        return (long) (splitTime * splitDistance / distanceSplit);
    }

    public final long calculateSplitPace(double totalDistanceLap, long distanceSplit, float unit, int unitType) {
        if (distanceSplit != 0) {
            float unitMeters = 1000f;
            // Converts meters per second to km/h: distance / seconds / 1000 × 3600.
            float speedKmp = (float) totalDistanceLap / distanceSplit / 1000f * 3600f;
            if (speedKmp != 0) {
                if (unitType == 1) {
                    // convert the speed to miles per hour
                    speedKmp = speedKmp / 1.60934f;
                    unitMeters = 1609.34f;
                }

                // Hours needed to cover the base length named unit; for unit system 1 both the
                // speed and the meters-per-unit factor are in miles.
                float hour = unit / (speedKmp * unitMeters);
                int hours = (int) hour;

                // Splits the hours into whole hours, minutes and seconds, then turns them back
                // into a total number of seconds.
                return hours * 3600L + (int) (60f * hour) % 60 * 60L + (int) (hour * 3600f) % 60;
            }
        }

        return 0;
    }

    public final boolean isPaceSport(int sportIdSession) {
        Sports.Sport sportValue = Sports.findByCode(sportIdSession, Sports.Sport.UNKNOWN);
        // Codes that are not found default to UNKNOWN and so count as pace sports; only these five
        // cycling-type sports show speed instead.
        return (sportValue != Sports.Sport.STATIONARY_BICYCLE
                && sportValue != Sports.Sport.VELO
                && sportValue != Sports.Sport.BIKE_RACE
                && sportValue != Sports.Sport.MTB
                && sportValue != Sports.Sport.HOME_TRAINER);
    }

    public final String formatAveragePace(Context context, long totalDistanceLap, int unit, long distanceSplit) {

        String unitLabel;
        String unitString;

        // Meters per second, then km/h; for example, 1000 m over 300 s is 3.33 m/s, or 12 km/h.
        float speedPSeconds = (totalDistanceLap) / (float) distanceSplit;
        // in Km/h default
        float speedKmp = speedPSeconds / 1000f * 3600f;

        // Conversion for the chosen unit system; the result is printed with one decimal in US
        // format.
        speedKmp = UnitFormatter.getInstance().convertPace(speedKmp, unit, 0);
        unitString = String.format(Locale.US, "%.1f", speedKmp);
        unitLabel = UnitFormatter.getInstance().getSpeedUnitLabel(context, unit, 0);

        return unitString + " " + unitLabel;
    }

    /**
     * Format a string for a split distance.
     * @return a string formatted like this: '1.00 km'
     */
    public final String formatSplitDistance(Context context, long distanceMeter, int unit, boolean swimming) {
        String unitLabel;
        String unitString;
        if (swimming) {
            unitLabel = UnitFormatter.getInstance().getYardLabel(context, unit);
            // Swimming splits always read 100 with the yard label, whatever distance is passed in.
            unitString = String.format(Locale.US, "%d", (int) 100f);
        } else {
            float distanceKilometers = distanceMeter / 1000.0f;
            unitLabel = UnitFormatter.getInstance().getMileLabel(context, unit);
            if (unit == 1)
                distanceKilometers = UnitFormatter.getInstance().kmToMiles(distanceKilometers);
            // Two decimals in US format, e.g. 1000 m metric gives "1.00"; for unit 1 the km value
            // first goes through kmToMiles.
            unitString = String.format(Locale.US, "%.2f", distanceKilometers);
        }

        return unitString + ' ' + unitLabel;
    }

    /**
     * Format a string for a lap distance.
     * @return a string formatted like this: '1.00 km'
     */
    public final String formatLapDistance(Context context, long distanceMeter, int unit, boolean swimming) {
        String unitLabel;
        String unitString;
        if (swimming) {
            unitLabel = UnitFormatter.getInstance().getYardLabel(context, unit);
            // Swimming laps show a whole number; for example, a 50 m pool length reads "50" in
            // metric, and unit 1 converts it to yards first.
            float distance = distanceMeter;
            if (unit == 1)
                distance = UnitFormatter.getInstance().metersToYards(distance);
            unitString = String.format(Locale.US, "%d", (int) distance);
        } else {
            float distanceKilometers = distanceMeter / 1000.0f;
            unitLabel = UnitFormatter.getInstance().getMileLabel(context, unit);
            if (unit == 1)
                distanceKilometers = UnitFormatter.getInstance().kmToMiles(distanceKilometers);
            unitString = String.format(Locale.US, "%.2f", distanceKilometers);
        }

        return unitString + ' ' + unitLabel;
    }

    public final long calculateSplitDistanceFor(int sportId, boolean showingSwimmingSplits) {

        long splitDistance;

        if (showingSwimmingSplits) {
            splitDistance = YARD_SPLIT;
        } else {
            Sports.Sport sportValue = Sports.findByCode(sportId, Sports.Sport.UNKNOWN);
            // Home trainer is not in this list, so it gets 1000 m splits even though isPaceSport
            // treats it as a speed sport.
            splitDistance = (sportValue == Sports.Sport.STATIONARY_BICYCLE
                    || sportValue == Sports.Sport.VELO
                    || sportValue == Sports.Sport.BIKE_RACE
                    || sportValue == Sports.Sport.MTB) ? 5000L : KM_SPLIT;
        }

        return splitDistance;
    }

    /**
     * Format a time as string
     */
    public final String formatTime(long time, boolean alwaysShowAllComponents) {
        // Callers pass the swimming flag as alwaysShowAllComponents.
        return TimeFormatter.formatDuration(time, alwaysShowAllComponents);
    }

    public final int getLapColor() {
        return R.color.decathlonconnect_blue_0082C3;
    }

    public final int getLapColorLight() {
        return R.color.decathlonconnect_blue_0082C3_light_opacity80;
    }

    public enum ActivityType {
        SWIMMING,
        OTHER
    }
}
