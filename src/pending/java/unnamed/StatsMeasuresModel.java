package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The measures of an activity as the stats chart draws them: one entry per sample in time order,
 * the index of the sample holding each maximum, the activity's duration and its track points by
 * elapsed time.
 */
public class StatsMeasuresModel {

    /**
     * One sample: its elapsed time and its values.
     */
    public static class Measure {
        public float duration;
        public float speed;
        public float heartRate;
        public float elevation;
        public float cadence;
        public float power;
        public float pace;
    }

    public final List<Measure> viewModels = new ArrayList<>();
    public final Map<Long, TrackPoint> pointsByTime = new HashMap<>();
    public long maxDuration;
    public int maxSpeedIndex;
    public int maxHeartRateIndex;
    public int maxElevationIndex;
    public int maxCadenceIndex;
    public int maxPowerIndex;
    public int maxPaceIndex;
}
