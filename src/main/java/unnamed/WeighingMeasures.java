/*
 * A mutable container. The add methods store each measure under its fixed type key, so adding a
 * second weight replaces the first. getMeasures returns the live map itself, not a copy.
 */
package unnamed;

import com.torrodex.library.healthsdk.models.UserMeasureType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The measures of one weighing sent together to a health provider, at most one per type, all
 * taken at the same time and time zone offset.
 */
public final class WeighingMeasures {
    public final long startTime;
    public final int timeOffset;
    /**
     * A LinkedHashMap iterates in first-insertion order, and replacing a value keeps its place;
     * for example, weight, then height, then a new weight iterates as weight, height, holding the
     * newer weight.
     */
    public final Map<UserMeasureType, BaseMeasure> measures = new LinkedHashMap<>();

    public WeighingMeasures(long startTime, int timeOffset) {
        this.startTime = startTime;
        this.timeOffset = timeOffset;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final int getTimeOffset() {
        return timeOffset;
    }

    public final Map<UserMeasureType, BaseMeasure> getMeasures() {
        return measures;
    }

    public final void addWeightMeasure(WeightMeasure measure) {
        measures.put(UserMeasureType.WEIGHT, measure);
    }

    public final void addHeightMeasure(HeightMeasure measure) {
        measures.put(UserMeasureType.HEIGHT, measure);
    }

    public final void addBodyFatMeasure(BodyFatMeasure measure) {
        measures.put(UserMeasureType.BODY_FAT, measure);
    }

    public final void addBodyMuscleMeasure(BodyMuscleMeasure measure) {
        measures.put(UserMeasureType.BODY_MUSCLE, measure);
    }
}
