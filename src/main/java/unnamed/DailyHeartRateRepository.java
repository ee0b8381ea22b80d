/*
 * Builds one day's heart-rate series for loadDayHeartRates. Activities from the day before to the
 * day after are fetched, the day's sport-402 activity and the overlapping activities with datatype
 * 1 are picked, and their details are fetched. Their heart-rate streams merge into one map keyed
 * by seconds since the daily activity's start, with sport samples replacing daily ones within each
 * sport's span, and bucketizeAsync splits the map into buckets. Buckets are averaged, a
 * time-weighted mean, minimum and maximum are computed, and each bucket is tagged with its
 * covering activity. Each stage is a Maybe, so a missing day activity or an empty map yields no
 * value.
 */
package unnamed;

import kotlin.Pair;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.TuplesKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;
import io.reactivex.MaybeSource;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.Single;
import io.reactivex.Maybe;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Repository that builds the heart rate data of a day from the activities around that day.
 * It extracts, merges and averages heart rates and computes their weighted mean.
 */
public final class DailyHeartRateRepository extends BaseRepository<HeartRateSample> {

    /**
     * Source of all network data here: fetchActivityRange supplies the activity list, and
     * fetchActivityDetail supplies the full record, datastream included, of each chosen activity.
     */
    public final LinkdataRepository requestsManager;

    public DailyHeartRateRepository(LinkdataRepository linkDataRequestsManager) {
        Intrinsics.checkNotNullParameter(linkDataRequestsManager, "linkDataRequestsManager");
        this.requestsManager = linkDataRequestsManager;
    }

    /**
     * Fetches full details for the daily activity and for every sport activity. Single.concat
     * subscribes to the sport requests one after another, so toList keeps their input order. zip
     * emits only when both sides succeed, and any failed request fails the whole Maybe. With no
     * sport activities the list side emits an empty list, so the pair still forms.
     */
    public final Maybe<Pair<ActivityFullLinkdataJSON, List<ActivityFullLinkdataJSON>>> zipActivityDetails(
            IActivityLinkdata dailyActivity,
            List<? extends ActivityLinkdataJSON> sportActivities) {
        Intrinsics.checkNotNullParameter(dailyActivity, "dailyActivity");
        Intrinsics.checkNotNullParameter(sportActivities, "sportActivities");
        Single dailyDetail = this.requestsManager.fetchActivityDetail(dailyActivity.getId());
        List<Single<ActivityFullLinkdataJSON>> sportDetails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sportActivities, 10));
        for (ActivityLinkdataJSON sportActivity : sportActivities) {
            sportDetails.add(this.requestsManager.fetchActivityDetail(sportActivity.getId()));
        }
        Single<List<ActivityFullLinkdataJSON>> sportDetailsObservable = Single.concat(sportDetails).toList();
        Function2 pairFactory = PairFactory.INSTANCE;
        return Single.zip(dailyDetail, sportDetailsObservable, (first, second) -> applyZip(pairFactory, first, second)).toMaybe();
    }

    /**
     * Adapts the Kotlin Function2 to the RxJava zip callback by invoking it and casting its result
     * to Pair.
     */
    public static final Pair applyZip(Function2 function, Object p0, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Pair) function.invoke(p0, p1);
    }

    /**
     * Runs selectDayActivity lazily on subscription. When it returns null, Maybe.fromCallable
     * completes without a value, which stops loadDayHeartRates quietly when the day has no
     * matching activity.
     */
    public final Maybe<Pair<IActivityLinkdata, List<ActivityLinkdataJSON>>> selectDayActivityMaybe(
            LocalDate dayDate,
            List<? extends ActivityLinkdataJSON> activityList) {
        Intrinsics.checkNotNullParameter(dayDate, "dayDate");
        Intrinsics.checkNotNullParameter(activityList, "activityList");
        Maybe maybe = Maybe.fromCallable(() -> selectDayActivity(dayDate, activityList));
        Intrinsics.checkNotNullExpressionValue(maybe, "fromCallable(...)");
        return maybe;
    }

    /**
     * Splits the fetched activities into two groups: the day's main activity, which is the first
     * with sport id 402 that starts on dayDate, and the other activities that overlap the day and
     * carry datatype 1. Returns null when no main activity exists, even if other activities match.
     */
    public static final Pair selectDayActivity(
            LocalDate dayDate,
            List<? extends ActivityLinkdataJSON> activityList) {

        Date startOfDayDate = DateConversions.toDate(dayDate);
        // The same start of day is needed both as a Date for isSameDay and as a LocalDateTime for
        // the overlap arithmetic below.
        LocalDateTime startOfDayTime = DateConversions.toLocalDateTime(startOfDayDate);

        List<ActivityLinkdataJSON> targetSportActivities = new ArrayList<>();
        for (ActivityLinkdataJSON element : activityList) {
            if (element.getSportId() == 402) {
                targetSportActivities.add(element);
            }
        }

        Object activity = null;
        // The first matching activity in list order wins; any other sport-402 activity on the same
        // day is ignored.
        for (Object element : targetSportActivities) {
            boolean condition = DateConversions.isSameDay(
                    ((ActivityLinkdataJSON) element).getStartDate(),
                    startOfDayDate);
            if (condition) {
                activity = element;
                break;
            }
        }
        ActivityLinkdataJSON dayActivity = (ActivityLinkdataJSON) activity;

        List<ActivityLinkdataJSON> otherActivities = new ArrayList<>();
        for (ActivityLinkdataJSON element : activityList) {
            if (element.getSportId() != 402) {
                otherActivities.add(element);
            }
        }

        List<ActivityLinkdataJSON> overlappingActivities = new ArrayList<>();
        for (Object element : otherActivities) {
            ActivityLinkdataJSON activityJson = (ActivityLinkdataJSON) element;

            // An activity overlaps the day when it starts before the next day's start and ends
            // (start plus duration in seconds) after this day's start; both bounds are strict.
            // Example: an activity starting 30 minutes before the day's start with duration 3600
            // ends 30 minutes into the day and is kept, while one ending exactly at the day's
            // start is dropped.
            boolean isInDayRange = DateConversions.toLocalDateTime(activityJson.getStartDate())
                    .isBefore(startOfDayTime.plusDays(1));

            boolean hasHeartRateDuringDay = DateConversions.toLocalDateTime(activityJson.getStartDate())
                    .plusSeconds(activityJson.getDuration())
                    .isAfter(startOfDayTime);

            if (isInDayRange && hasHeartRateDuringDay) {
                overlappingActivities.add(activityJson);
            }
        }
        List<ActivityLinkdataJSON> activities = new ArrayList<>();
        for (ActivityLinkdataJSON element : overlappingActivities) {
            // Only activities listing datatype 1 among their available datatypes are kept, so no
            // detail request is made for the others.
            if (element.getAvailableDatatypes().contains(1)) {
                activities.add(element);
            }
        }
        List<ActivityLinkdataJSON> result = CollectionsKt.toList(activities);

        // A null here becomes an empty Maybe in selectDayActivityMaybe.
        return (dayActivity != null) ? new Pair(dayActivity, result) : null;
    }

    public final Maybe<WeightedHeartRateData> attachLinkDataMaybe(WeightedHeartRateData container, Date startOfDayDate) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(startOfDayDate, "startOfDayDate");
        Maybe<WeightedHeartRateData> maybe = Maybe.fromCallable(() -> attachLinkData(container, startOfDayDate));
        Intrinsics.checkNotNullExpressionValue(maybe, "fromCallable(...)");
        return maybe;
    }

    /**
     * Tags each bucket of the averaged series with an activity, walking the buckets in order and
     * carrying the current activity forward. A bucket's offset from the day's start is its index
     * times 1800 seconds. The current activity is replaced by the bucket's own activity only when
     * their ids differ and one of three cases holds: nothing is current, the current activity has
     * sport id 402, or the bucket lies past the current activity's end offset. As a result, a
     * sport activity keeps tagging the following buckets until its end is passed.
     */
    public static final WeightedHeartRateData attachLinkData(WeightedHeartRateData container, Date startOfDayDate) {
        List<HeartRateSample> newData = new ArrayList<>(container.getSamples());

        long currentActivityTotalDuration = 0;
        IActivityLinkdata currentDailyActivity = null;

        int index = 0;
        for (Object element : container.getSamples()) {
            // Throws if the int index has wrapped to a negative value, matching Kotlin's
            // indexed-iteration check.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            HeartRateSample element1 = (HeartRateSample) element;

            // samples are 1800 seconds apart
            long currentTimestamp = index * 1800;

            IActivityLinkdata currentActivity = element1.getActivity();
            String currentActivityId = currentActivity != null ? currentActivity.getId() : null;
            String currentDailyActivityId = currentDailyActivity != null ? currentDailyActivity.getId() : null;
            boolean activityChanged = (
                    !Intrinsics.areEqual(currentActivityId, currentDailyActivityId));

            boolean isDailyActivity = (
                    currentDailyActivity != null && currentDailyActivity.getSportId() == 402);
            boolean pastCurrentActivity = (
                    currentTimestamp > currentActivityTotalDuration);

            // Example: a sport activity ending 5400 seconds after the day's start keeps the tag
            // for the buckets at 1800, 3600 and 5400; the bucket at 7200 exceeds 5400 and switches
            // to its own activity. A bucket whose activity is null also counts as changed, so
            // after a sport-402 activity it clears the tag.
            if (activityChanged && (currentDailyActivity == null || isDailyActivity || pastCurrentActivity)) {
                currentDailyActivity = element1.getActivity();
                if (currentDailyActivity != null) {
                    // End of the new activity in seconds after the day's start: its duration plus
                    // its start in epoch seconds, minus the day's start in epoch seconds. Example:
                    // an activity starting 3600 seconds after the day's start with duration 1800
                    // gives 5400. When the bucket has no activity, the previous end offset is left
                    // in place.
                    currentActivityTotalDuration = (currentDailyActivity.getDuration() + currentDailyActivity.getStartDate().getTime() / 1000) - (startOfDayDate.getTime() / 1000);
                }

            }
            // Writes into the copy made above, so the input container's sample list is not
            // modified; the heart rate is kept and only the activity tag changes.
            newData.set(index, new HeartRateSample(element1.getHeartRate(), currentDailyActivity));
            index++;
        }
        // Mean, minimum and maximum pass through unchanged from the input.
        return new WeightedHeartRateData(newData, container.getMeanHeartRate(), container.getMinHeartRate(), container.getMaxHeartRate());
    }
    
    /**
     * Defers mergeDailyHeartRates until subscription; the result is keyed by seconds since the
     * daily activity's start.
     */
    public final Maybe<Map<Long, HeartRateSample>> mergeHeartRateMaybe(
            ActivityFullLinkdataJSON dailyActivity,
            List<? extends ActivityFullLinkdataJSON> sportActivities) {
        Intrinsics.checkNotNullParameter(dailyActivity, "dailyActivity");
        Intrinsics.checkNotNullParameter(sportActivities, "sportActivities");
        Maybe maybe = Maybe.fromCallable(() -> mergeDailyHeartRates(dailyActivity, this, sportActivities));
        Intrinsics.checkNotNullExpressionValue(maybe, "fromCallable(...)");
        return maybe;
    }

    /**
     * Merges the daily activity's heart rates with those of the sport activities, all keyed at
     * first by absolute epoch seconds. The day window runs from the daily activity's start to
     * 86,400 seconds later, with both ends included.
     */
    public static final Map mergeDailyHeartRates(
            ActivityFullLinkdataJSON dailyActivity,
            DailyHeartRateRepository repository,
            List<? extends ActivityFullLinkdataJSON> sportActivities) {

        long dayStartTime = dailyActivity.getStartDate().getTime() / 1000;
        long dayEndTime = dayStartTime + 24 * 60 * 60;
        Map<Long, HeartRateSample> dailyHeartRate = repository.extractHeartRates(dailyActivity, dayStartTime);

        for (Object obSportActivity : sportActivities) {
            ActivityLinkdataJSON sportActivity = (ActivityFullLinkdataJSON) obSportActivity;
            long startTime = sportActivity.getStartDate().getTime() / 1000;
            long endTime = startTime + sportActivity.getDuration();
            Map<Long, HeartRateSample> activityHeartRate = repository.extractHeartRates(sportActivity, startTime);

            Map overlappingHeartRate = new LinkedHashMap<>();
            for (Object element : activityHeartRate.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                long timestamp = ((Number) entry.getKey()).longValue();
                // Sport samples outside the day window are discarded.
                if (timestamp >= dayStartTime && timestamp <= dayEndTime) {
                    overlappingHeartRate.put(entry.getKey(), entry.getValue());
                }
            }
            // Daily data is cleared only for a sport activity with at least one sample in the
            // window. The removal spans that activity's whole start-to-end range, with both ends
            // included and no clipping to the window, and it also removes samples that earlier
            // sport activities put in that range.
            if (!overlappingHeartRate.isEmpty()) {
                // the sport activity's samples replace the daily ones during the sport activity
                Collection dailyEntries = dailyHeartRate.entrySet();
                Function1 rangeFilter = new TimeRangeFilter(startTime, endTime);
                dailyEntries.removeIf(entry -> applyRemoveFilter(rangeFilter, entry));
            }
            // On equal timestamps the sport value overwrites the daily one, and later activities
            // in list order override earlier ones.
            dailyHeartRate.putAll(overlappingHeartRate);
        }

        // dailyHeartRate is the sorted map from extractHeartRates, so entries arrive in ascending
        // time and the LinkedHashMap below keeps that order.
        Iterable entries = dailyHeartRate.entrySet();
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16);
        Map destinationMap = new LinkedHashMap(capacity);
        for (Object element : entries) {
            Map.Entry entry = (Map.Entry) element;
            // Rebases each key to seconds since the daily activity's start. Example: with a start
            // of 1,000,000 epoch seconds, a sample at 1,003,600 gets key 3600.
            Pair mapEntry = TuplesKt.to(((Number) entry.getKey()).longValue() - dayStartTime, entry.getValue());
            destinationMap.put(mapEntry.getFirst(), mapEntry.getSecond());
        }
        return destinationMap;
    }

    /**
     * Adapts the Kotlin predicate to the java.util.function.Predicate that removeIf expects.
     */
    public static final boolean applyRemoveFilter(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(p0);
    }

    public final Maybe<WeightedHeartRateData> computeWeightedMeanMaybe(List<Pair<Long, HeartRateSample>>[] weightedMeanData) {
        Intrinsics.checkNotNullParameter(weightedMeanData, "weightedMeanData");
        Maybe<WeightedHeartRateData> maybe = Maybe.fromCallable(() -> computeWeightedMean(this, weightedMeanData));
        Intrinsics.checkNotNullExpressionValue(maybe, "fromCallable(...)");
        return maybe;
    }

    /**
     * Combines the per-bucket averages with summary figures taken over every pair in every bucket.
     * The mean is weighted by each pair's first value, while min and max are taken over the raw
     * heart rates. Example: pairs (60, 100 bpm) and (120, 70 bpm) give 6000 + 8400 = 14400 over
     * 180, a mean of 80.
     */
    public static final WeightedHeartRateData computeWeightedMean(
            DailyHeartRateRepository repository,
            List<Pair<Long, HeartRateSample>>[] weightedMeanData) {
        List<HeartRateSample> averagedData = repository.averageHeartRates(weightedMeanData);

        List<Pair<Long, HeartRateSample>> allData = new ArrayList<>();
        for (List<Pair<Long, HeartRateSample>> element : weightedMeanData) {
            CollectionsKt.addAll(allData, element);
        }
        long totalElapsedTime = 0;
        int weightedSum = 0;
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;

        for (Object obEntry : allData) {
            Pair entry = (Pair) obEntry;
            long stopWatch = ((Number) entry.getFirst()).longValue();
            int hrVal = ((HeartRateSample) entry.getSecond()).getHeartRate();
            int innerWeightedSum = (int) (hrVal * stopWatch);
            weightedSum += innerWeightedSum;
            totalElapsedTime = stopWatch + totalElapsedTime;

            if (min > hrVal) {
                min = hrVal;
            }
            if (max < hrVal) {
                max = hrVal;
            }
        }

        // With no data, or only zero weights, the divisor becomes 1 so the division cannot fail,
        // and the mean comes out as 0.
        long divisor = totalElapsedTime == 0 ? 1L : totalElapsedTime;
        // If the sentinels are still in place, no data was seen, so 0 is reported for min and max.
        int firstMinBpm = min == Integer.MAX_VALUE ? 0 : min;
        int firstMaxBpm = max == Integer.MIN_VALUE ? 0 : max;
        // Long division truncates, so 14401 over 180 still gives 80.
        int resultingMeanWeightedHR = (int) (weightedSum / divisor);

        return new WeightedHeartRateData(averagedData, resultingMeanWeightedHR, firstMinBpm, firstMaxBpm);
    }

    /**
     * Turns an activity's datastream into a map from time to sample. Each key is the measure's
     * elapsed time plus the offset; the callers here pass the activity's start in epoch seconds.
     * Measures with a heart rate of zero or less are skipped, and when two measures share a key
     * the later one in the stream wins. The returned map is sorted by time, and every sample is
     * tagged with this activity.
     */
    public final Map<Long, HeartRateSample> extractHeartRates(IActivityLinkdata activity, long extraTimeOffsetSeconds) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterable datastream = activity.getDatastream();
        List filtered = new ArrayList<>();
        for (Object element : datastream) {
            if (((MeasureXML) element).getHr() > 0) {
                filtered.add(element);
            }
        }
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(filtered, 10)), 16);
        Map destinationMap = new LinkedHashMap(capacity);
        for (Object element : filtered) {
            MeasureXML measure = (MeasureXML) element;
            Pair pair = new Pair(measure.getElapsedTime() + extraTimeOffsetSeconds, measure.getHr());
            destinationMap.put(pair.getFirst(), pair.getSecond());
        }

        Map heartRateByTime = MapsKt.toSortedMap(destinationMap);
        Map samplesByTime = new LinkedHashMap(MapsKt.mapCapacity(heartRateByTime.size()));
        for (Object element : heartRateByTime.entrySet()) {
            Map.Entry entry = (Map.Entry) element;
            samplesByTime.put(entry.getKey(), new HeartRateSample(((Number) entry.getValue()).intValue(), activity));
        }
        return MapsKt.toSortedMap(samplesByTime);
    }

    /**
     * Reduces each bucket to one sample, so the result has one entry per array element, in the
     * same order. The heart rate is the average weighted by each pair's first value, rounded to
     * nearest. Example: weights 600 and 1200 with 90 and 60 bpm give (54000 + 72000) / 1800 = 70.
     */
    public final List<HeartRateSample> averageHeartRates(List<Pair<Long, HeartRateSample>>[] weightedMeanData) {
        Intrinsics.checkNotNullParameter(weightedMeanData, "weightedMeanData");
        List<HeartRateSample> result = new ArrayList(weightedMeanData.length);

        for (List<Pair<Long, HeartRateSample>> weightedHR : weightedMeanData) {
            IActivityLinkdata currentActivity = null;
            Sports.Sport currentActivitySport = Sports.Sport.DAILY_ACTIVITY;

            Pair firstElement = (Pair) CollectionsKt.firstOrNull(weightedHR);
            if (firstElement != null) {
                HeartRateSample firstHeartRateSample = (HeartRateSample) firstElement.getSecond();
                if (firstHeartRateSample != null) {
                    currentActivity = firstHeartRateSample.getActivity();
                    currentActivitySport = firstHeartRateSample.getSport();
                }
            }

            float sumOfWeights = 0.0f;
            float sumOfHrTimesWeights = 0.0f;

            for (Pair<Long, HeartRateSample> heartRateTimed : weightedHR) {
                long weight = ((Number) heartRateTimed.getFirst()).longValue();
                HeartRateSample heartRateSample = heartRateTimed.getSecond();

                sumOfWeights += weight;
                sumOfHrTimesWeights += weight * heartRateSample.getHeartRate();

                // The tag starts from the first sample and follows each later sample only while
                // the current sport is still DAILY_ACTIVITY. So the first non-daily sample fixes
                // the bucket's activity, and an all-daily bucket ends with its last sample's
                // activity.
                if (currentActivitySport == Sports.Sport.DAILY_ACTIVITY) {
                    currentActivity = heartRateSample.getActivity();
                    currentActivitySport = heartRateSample.getSport();
                }
            }

            // An empty bucket or all-zero weights would divide by zero. Using 1 instead yields
            // heart rate 0, and an empty bucket also gets a null activity.
            if (sumOfWeights == 0.0f) {
                sumOfWeights = 1.0f;
            }

            float weightedHr = sumOfHrTimesWeights / sumOfWeights;
            HeartRateSample value = new HeartRateSample(MathKt.roundToInt(weightedHr), currentActivity);
            result.add(value);
        }
        return result;
    }

    /**
     * Entry point. Produces the day's bucketed, activity-tagged heart rates, or completes empty
     * when there is no day activity or no heart-rate data.
     */
    public final Maybe<WeightedHeartRateData> loadDayHeartRates(LocalDate dayDate) {
        Intrinsics.checkNotNullParameter(dayDate, "dayDate");

        // activities are fetched from the day before to the day after
        LocalDate previousDay = dayDate.minusDays(1L);
        // The wider window lets activities that start the previous day and run into this day reach
        // the overlap check in selectDayActivity.
        Date realInterval_startDate = DateConversions.toDate(previousDay);
        LocalDate nextDay = dayDate.plusDays(1L);
        Date realInterval_endDate = DateConversions.toDate(nextDay);

        Single<List<ActivityLinkdataJSON>> realInterval = this.requestsManager.fetchActivityRange(
                realInterval_startDate, realInterval_endDate, null
        ).observeOn(Schedulers.io());

        Function1 function1 = ActivityListCopier.INSTANCE;

        Single value = realInterval.map(value1 -> applyListMapper(function1, value1));

        Function1 function2 = new DayActivityMapper(dayDate);
        Maybe flatMapMaybe = value.flatMapMaybe(value1 -> applyDayActivities(function2, value1));

        Function1 function3 = new ActivitiesMapper();
        Maybe activitiesWithDetails = flatMapMaybe.flatMap(value1 -> applyActivityFlow(function3, value1));

        Function1 function4 = new HeartRateSamplesMapper();
        Maybe mergedHeartRates = activitiesWithDetails.flatMap(value1 -> applyToMaybe(function4, value1));

        Function1 function5 = NonEmptyMapFilter.INSTANCE;
        // An empty merged map ends the chain here with no value instead of going on to bucketing.
        Maybe nonEmptyHeartRates = mergedHeartRates.filter(value1 -> applyNonEmptyFilter(function5, value1));

        Function1 function6 = new WeightedHeartRateMapper();
        // bucketizeAsync splits the merged map into an array of buckets of (weight, sample) pairs;
        // attachLinkData later treats consecutive buckets as 1800 seconds apart.
        Maybe weightedMeanData = nonEmptyHeartRates.flatMap(value1 -> applyHeartRateMapFlow(function6, value1));

        Function1 function7 = new WeightedMeanDataMapper();
        Maybe weightedHeartRate = weightedMeanData.flatMap(value1 -> applyWeightedMeanFlow(function7, value1));

        Function1 function8 = new WeightedHeartRateAdapter(dayDate);
        // Last step: each bucket gets its activity tag, with offsets measured from dayDate
        // converted to a Date.
        Maybe flatMap = weightedHeartRate.flatMap(value1 -> applyDayTotalsFlow(function8, value1));

        return flatMap;
    }

    /**
     * Each apply helper below invokes a Kotlin function object and casts its result, so it can
     * serve as an RxJava operator argument in loadDayHeartRates.
     */
    public static final List applyListMapper(Function1 function, Object p0) {
        return (List) function.invoke(p0);
    }

    private static final MaybeSource applyDayActivities(Function1 function, Object p0) {
        return (MaybeSource) function.invoke(p0);
    }

    public static final MaybeSource applyActivityFlow(Function1 function, Object p0) {
        return (MaybeSource) function.invoke(p0);
    }

    public static final MaybeSource applyToMaybe(Function1 function, Object p0) {
        return (MaybeSource) function.invoke(p0);
    }

    public static final boolean applyNonEmptyFilter(Function1 function, Object p0) {
        return (Boolean) function.invoke(p0);
    }

    public static final MaybeSource applyHeartRateMapFlow(Function1 function, Object p0) {
        return (MaybeSource) function.invoke(p0);
    }

    public static final MaybeSource applyWeightedMeanFlow(Function1 function, Object p0) {
        return (MaybeSource) function.invoke(p0);
    }

    public static final MaybeSource applyDayTotalsFlow(Function1 function, Object p0) {
        return (MaybeSource) function.invoke(p0);
    }

    /**
     * The mapper classes are inner, not static, so each one calls this repository's own methods;
     * this one carries dayDate into selectDayActivityMaybe.
     */
    private final class DayActivityMapper extends Lambda<MaybeSource<? extends Pair<? extends IActivityLinkdata, ? extends List<? extends ActivityLinkdataJSON>>>> implements Function1<List<? extends ActivityLinkdataJSON>, MaybeSource<? extends Pair<? extends IActivityLinkdata, ? extends List<? extends ActivityLinkdataJSON>>>> {
        public final LocalDate dayDate;

        public DayActivityMapper(LocalDate localDate) {
            super(1);
            this.dayDate = localDate;
        }

        @Override
        public final MaybeSource<? extends Pair<IActivityLinkdata, List<ActivityLinkdataJSON>>> invoke(List<? extends ActivityLinkdataJSON> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return selectDayActivityMaybe(this.dayDate, it);
        }
    }

    private final class ActivitiesMapper extends Lambda<MaybeSource<? extends Pair<? extends ActivityFullLinkdataJSON, ? extends List<ActivityFullLinkdataJSON>>>> implements Function1<Pair<? extends IActivityLinkdata, ? extends List<? extends ActivityLinkdataJSON>>, MaybeSource<? extends Pair<? extends ActivityFullLinkdataJSON, ? extends List<ActivityFullLinkdataJSON>>>> {
        public ActivitiesMapper() {
            super(1);
        }

        @Override
        public final MaybeSource<? extends Pair<ActivityFullLinkdataJSON, List<ActivityFullLinkdataJSON>>> invoke(Pair<? extends IActivityLinkdata, ? extends List<? extends ActivityLinkdataJSON>> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return zipActivityDetails(it.getFirst(), it.getSecond());
        }
    }

    private final class HeartRateSamplesMapper extends Lambda<MaybeSource<? extends Map<Long, ? extends HeartRateSample>>> implements Function1<Pair<? extends ActivityFullLinkdataJSON, ? extends List<ActivityFullLinkdataJSON>>, MaybeSource<? extends Map<Long, ? extends HeartRateSample>>> {
        public HeartRateSamplesMapper() {
            super(1);
        }

        @Override
        public final MaybeSource<? extends Map<Long, HeartRateSample>> invoke(Pair<? extends ActivityFullLinkdataJSON, ? extends List<ActivityFullLinkdataJSON>> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return mergeHeartRateMaybe(it.getFirst(), it.getSecond());
        }
    }

    /**
     * Hands the merged map to the enclosing repository's bucketizeAsync.
     */
    private final class WeightedHeartRateMapper extends Lambda<MaybeSource<? extends List<? extends Pair<? extends Long, ? extends HeartRateSample>>[]>> implements Function1<Map<Long, HeartRateSample>, MaybeSource<? extends List<? extends Pair<? extends Long, ? extends HeartRateSample>>[]>> {
        public WeightedHeartRateMapper() {
            super(1);
        }

        @Override
        public final MaybeSource<List<Pair<Long, HeartRateSample>>[]> invoke(Map<Long, HeartRateSample> baseDailyHeartRate) {
            Intrinsics.checkNotNullParameter(baseDailyHeartRate, "it");
            return DailyHeartRateRepository.this.bucketizeAsync(baseDailyHeartRate);
        }
    }

    private final class WeightedMeanDataMapper extends Lambda<MaybeSource<? extends WeightedHeartRateData>> implements Function1<List<Pair<Long, HeartRateSample>>[], MaybeSource<? extends WeightedHeartRateData>> {
        public WeightedMeanDataMapper() {
            super(1);
        }

        @Override
        public final MaybeSource<WeightedHeartRateData> invoke(List<Pair<Long, HeartRateSample>>[] it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return computeWeightedMeanMaybe(it);
        }
    }

    private final class WeightedHeartRateAdapter extends Lambda<MaybeSource<? extends WeightedHeartRateData>> implements Function1<WeightedHeartRateData, MaybeSource<? extends WeightedHeartRateData>> {
        public final LocalDate dayDate;

        public WeightedHeartRateAdapter(LocalDate dayDate) {
            super(1);
            this.dayDate = dayDate;
        }

        @Override
        public final MaybeSource<? extends WeightedHeartRateData> invoke(WeightedHeartRateData it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return attachLinkDataMaybe(it, DateConversions.toDate(this.dayDate));
        }
    }
}
