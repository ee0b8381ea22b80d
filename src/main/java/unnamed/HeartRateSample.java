/*
 * Pairs a heart rate value with an optional activity so a day's readings can be bucketed as
 * BucketData, where getDuration makes each reading cover the gap since the one before. The same
 * reading can also be resolved to a sport.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

/**
 * One heart rate reading of a day with the activity it was recorded in (null when none).
 */
public final class HeartRateSample implements BucketData {
    public final int heartRate;
    /**
     * May be null; getSport and toString both check for that before reading it.
     */
    public final IActivityLinkdata activity;

    public HeartRateSample(int heartRate, IActivityLinkdata activity) {
        this.heartRate = heartRate;
        this.activity = activity;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public IActivityLinkdata getActivity() {
        return activity;
    }

    /**
     * The sport of the activity; a reading outside any activity counts as daily activity.
     */
    public Sports.Sport getSport() {
        // DAILY_ACTIVITY is also the default handed to Sports.findByCode, the same value used when
        // there is no activity at all.
        return activity == null ? Sports.Sport.DAILY_ACTIVITY : Sports.findByCode(activity.getSportId(), Sports.Sport.DAILY_ACTIVITY);
    }

    /**
     * A reading stands for the time since the reading before it: BaseRepository.bucketizeData
     * subtracts what this returns from the reading's own timestamp, so giving back the previous
     * timestamp makes the reading weigh the seconds between the two.
     */
    @Override
    public long getDuration(long previousTimestamp) {
        return previousTimestamp;
    }

    @Override
    public String toString() {
        // Prints only the activity's id, or null, rather than the whole activity object.
        return "HeartRateSample(heartRate=" + heartRate + ", activity=" + (activity == null ? null : activity.getId()) + ")";
    }
}
