/*
 * Stores one user's body measures and goals as a Realm record keyed by ldid: heart-rate limits,
 * stride, sleep and step objectives, FTP, unit and speed settings, and an activity goal. Values
 * arrive one at a time through the write* methods or in bulk through applyFieldValues, which maps
 * numeric keys from a list of pairs onto the setters. The read*, write* and bulk paths and
 * toString all go through the get/set accessors rather than the fields, so an overriding subclass
 * sees each of those accesses.
 */
package unnamed;

import android.util.Pair;

import java.util.List;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class UserMeasures extends RealmObject implements UserMeasuresAccess {
    /**
     * Shared stateless instance, built through the marker constructor with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    // Keys of the incoming value pairs
    private static final int KEY_HEIGHT = 27;
    /**
     * The key values are all distinct, so each switch case in applyFieldValues reaches exactly one
     * setter.
     */
    private static final int KEY_WEIGHT = 181;
    private static final int KEY_MAX_HR = 3;
    private static final int KEY_RESTING_HR = 28;
    private static final int KEY_STRIDE_LENGTH = 208;
    private static final int KEY_HR_ZONE_LOW = 25;
    private static final int KEY_HR_ZONE_HIGH = 26;
    /**
     * The value paired with this key is an int that is widened into the long sleepObjective field.
     */
    private static final int KEY_SLEEP_OBJECTIVE = 210;
    private static final int KEY_FTP = 217;

    /**
     * Realm uses ldid as the primary key of stored UserMeasures records, and writeLdid and setLdid
     * are the methods that set it.
     */
    @PrimaryKey
    public String ldid;
    public int height;
    public int weight;
    public int strideLength;
    public int stepsObjective;
    /**
     * Declared long, unlike the other measures, so applyFieldValues can only supply int-range
     * values here, while writeSleepObjective and setSleepObjective accept the full long range.
     */
    public long sleepObjective;
    public int unitType;
    public int speedType;
    public int hrMax;
    public int hrRest;
    public int ftp;
    public int hrIntensityMin;
    public int hrIntensityMax;
    /**
     * activityGoalId and activityGoalValue are set only through their write* methods or setters,
     * never by applyFieldValues.
     */
    public int activityGoalId;
    public long activityGoalValue;

    /**
     * This runs during construction, before any subclass constructor body. A ManagedObject subclass
     * therefore has its object context in place before its own code runs.
     */
    public UserMeasures() {
        // Proxy subclasses need their object context injected
        if (this instanceof ManagedObject) {
            ((ManagedObject) this).injectObjectContext();
        }
    }

    @Override
    public String toString() {
        // Every field is read through its getter, so the text shows what the accessors return
        // rather than the raw fields.
        return "DatabaseUserMeasures{" +
                "ldid='" + getLdid() + '\'' +
                ", height=" + getHeight() +
                ", weight=" + getWeight() +
                ", strideLength=" + getStrideLength() +
                ", stepsObjective=" + getStepsObjective() +
                ", sleepObjective=" + getSleepObjective() +
                ", unitType=" + getUnitType() +
                ", speedType=" + getSpeedType() +
                ", hrMax=" + getHrMax() +
                ", hrRest=" + getHrRest() +
                ", ftp=" + getFtp() +
                ", hrIntensityMin=" + getHrIntensityMin() +
                ", hrIntensityMax=" + getHrIntensityMax() +
                ", activityGoalId=" + getActivityGoalId() +
                ", activityGoalValue=" + getActivityGoalValue() +
                '}';
    }

    /**
     * Applies the pairs in list order: the first element selects the measure and the second is
     * unboxed into that setter. A pair with a null key is skipped. When a key repeats, the last
     * pair wins, so [(27, 170), (181, 70), (27, 172)] leaves height 172 and weight 70. Fields
     * without a key here, such as stepsObjective, are untouched.
     */
    public final void applyFieldValues(List<? extends Pair<Integer, Integer>> values) {
        for (Pair<Integer, Integer> pair : values) {
            Integer key = pair.first;
            if (key == null) {
                continue;
            }
            // Switching on the Integer unboxes it, which is why the null check above has to run
            // first.
            switch (key) {
                case KEY_HEIGHT:
                    setHeight(pair.second.intValue());
                    break;
                case KEY_WEIGHT:
                    setWeight(pair.second.intValue());
                    break;
                case KEY_MAX_HR:
                    setHrMax(pair.second.intValue());
                    break;
                case KEY_RESTING_HR:
                    setHrRest(pair.second.intValue());
                    break;
                case KEY_STRIDE_LENGTH:
                    setStrideLength(pair.second.intValue());
                    break;
                case KEY_HR_ZONE_LOW:
                    setHrIntensityMin(pair.second.intValue());
                    break;
                case KEY_HR_ZONE_HIGH:
                    setHrIntensityMax(pair.second.intValue());
                    break;
                case KEY_SLEEP_OBJECTIVE:
                    // intValue() is widened to long for setSleepObjective.
                    setSleepObjective(pair.second.intValue());
                    break;
                case KEY_FTP:
                    setFtp(pair.second.intValue());
                    break;
                // Unknown keys leave the record unchanged.
                default:
                    break;
            }
        }
    }

    /**
     * The read* methods are final pass-throughs to the overridable getters, so callers get
     * whatever the accessor layer supplies.
     */
    public final int readHrIntensityMin() {
        return getHrIntensityMin();
    }

    public final int readHrMax() {
        return getHrMax();
    }

    public final int readHrRest() {
        return getHrRest();
    }

    public final long readSleepObjective() {
        return getSleepObjective();
    }

    public final int readStepsObjective() {
        return getStepsObjective();
    }

    public final int readStrideLength() {
        return getStrideLength();
    }

    public final int readWeight() {
        return getWeight();
    }

    public final int readActivityGoalId() {
        return getActivityGoalId();
    }

    public final long readActivityGoalValue() {
        return getActivityGoalValue();
    }

    public final int readFtp() {
        return getFtp();
    }

    public final int readHeight() {
        return getHeight();
    }

    public final int readHrIntensityMax() {
        return getHrIntensityMax();
    }

    /**
     * The write* methods likewise forward straight to the setters, with no validation or range
     * check on any value.
     */
    public final void writeActivityGoalId(int activityGoalId) {
        setActivityGoalId(activityGoalId);
    }

    public final void writeActivityGoalValue(long activityGoalValue) {
        setActivityGoalValue(activityGoalValue);
    }

    public final void writeHeight(int height) {
        setHeight(height);
    }

    public final void writeHrIntensityMax(int hrIntensityMax) {
        setHrIntensityMax(hrIntensityMax);
    }

    public final void writeHrIntensityMin(int hrIntensityMin) {
        setHrIntensityMin(hrIntensityMin);
    }

    public final void writeHrMax(int hrMax) {
        setHrMax(hrMax);
    }

    public final void writeHrRest(int hrRest) {
        setHrRest(hrRest);
    }

    public final void writeSleepObjective(long sleepObjective) {
        setSleepObjective(sleepObjective);
    }

    public final void writeStepsObjective(int stepsObjective) {
        setStepsObjective(stepsObjective);
    }

    public final void writeStrideLength(int strideLength) {
        setStrideLength(strideLength);
    }

    public final void writeLdid(String ldid) {
        setLdid(ldid);
    }

    public final void writeWeight(int weight) {
        setWeight(weight);
    }

    /**
     * The accessors below implement UserMeasuresAccess by reading and writing the public fields
     * directly; the rest of the class calls them instead of touching the fields.
     */
    @Override
    public String getLdid() {
        return ldid;
    }

    @Override
    public void setLdid(String ldid) {
        this.ldid = ldid;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int getStrideLength() {
        return strideLength;
    }

    @Override
    public void setStrideLength(int strideLength) {
        this.strideLength = strideLength;
    }

    @Override
    public int getStepsObjective() {
        return stepsObjective;
    }

    @Override
    public void setStepsObjective(int stepsObjective) {
        this.stepsObjective = stepsObjective;
    }

    @Override
    public long getSleepObjective() {
        return sleepObjective;
    }

    @Override
    public void setSleepObjective(long sleepObjective) {
        this.sleepObjective = sleepObjective;
    }

    @Override
    public int getUnitType() {
        return unitType;
    }

    @Override
    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    @Override
    public int getSpeedType() {
        return speedType;
    }

    @Override
    public void setSpeedType(int speedType) {
        this.speedType = speedType;
    }

    @Override
    public int getHrMax() {
        return hrMax;
    }

    @Override
    public void setHrMax(int hrMax) {
        this.hrMax = hrMax;
    }

    @Override
    public int getHrRest() {
        return hrRest;
    }

    @Override
    public void setHrRest(int hrRest) {
        this.hrRest = hrRest;
    }

    @Override
    public int getFtp() {
        return ftp;
    }

    @Override
    public void setFtp(int ftp) {
        this.ftp = ftp;
    }

    @Override
    public int getHrIntensityMin() {
        return hrIntensityMin;
    }

    @Override
    public void setHrIntensityMin(int hrIntensityMin) {
        this.hrIntensityMin = hrIntensityMin;
    }

    @Override
    public int getHrIntensityMax() {
        return hrIntensityMax;
    }

    @Override
    public void setHrIntensityMax(int hrIntensityMax) {
        this.hrIntensityMax = hrIntensityMax;
    }

    @Override
    public int getActivityGoalId() {
        return activityGoalId;
    }

    @Override
    public void setActivityGoalId(int activityGoalId) {
        this.activityGoalId = activityGoalId;
    }

    @Override
    public long getActivityGoalValue() {
        return activityGoalValue;
    }

    @Override
    public void setActivityGoalValue(long activityGoalValue) {
        this.activityGoalValue = activityGoalValue;
    }

    /**
     * Holds no state. The constructor that takes a DefaultConstructorMarker just delegates to the
     * no-argument one, and the marker is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
