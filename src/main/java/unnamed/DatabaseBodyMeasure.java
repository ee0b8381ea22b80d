/*
 * Realm row for one weighing, which DatabaseUserManager writes with copyToRealmOrUpdate, reads
 * ordered by timestamp, and marks as uploaded. Because timestamp is the primary key, saving a
 * weighing whose timestamp is already stored overwrites that row instead of adding a second one.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A weighing stored on the phone (weight in grams, body ratios in percent), under the time it was
 * measured; isUploaded tells whether Linkdata has it yet. Field names are the schema's.
 */
public class DatabaseBodyMeasure extends RealmObject {

    @PrimaryKey
    public long timestamp;
    public long rawTimestamp;
    public long updated_time;
    public int weight;
    public float body_fat_ratio;
    public float body_water_ratio;
    public float bone_density;
    public float muscle_mass_ratio;
    /**
     * DatabaseUserManager queries by the strings "is_uploaded" and "timestamp", so renaming these
     * fields without updating those queries breaks them.
     */
    public boolean is_uploaded;

    public DatabaseBodyMeasure() {
    }

    public DatabaseBodyMeasure(long timestamp, long rawTimestamp, int weight, float bodyFatRatio, float bodyWaterRatio, float boneDensity, float muscleMassRatio, boolean isUploaded) {
        this.timestamp = timestamp;
        this.rawTimestamp = rawTimestamp;
        // Holds the time the object was built, not the time it was saved; the no-argument
        // constructor leaves it 0.
        this.updated_time = System.currentTimeMillis();
        this.weight = weight;
        this.body_fat_ratio = bodyFatRatio;
        this.body_water_ratio = bodyWaterRatio;
        this.bone_density = boneDensity;
        this.muscle_mass_ratio = muscleMassRatio;
        this.is_uploaded = isUploaded;
    }

    public long getMeasureDate() {
        return timestamp;
    }

    public long getRawMeasureDate() {
        return rawTimestamp;
    }

    public int getWeight() {
        return weight;
    }

    public float getBodyFatRatio() {
        return body_fat_ratio;
    }

    public float getBodyWaterRatio() {
        return body_water_ratio;
    }

    public float getBoneDensity() {
        return bone_density;
    }

    public float getMuscleMassRatio() {
        return muscle_mass_ratio;
    }

    public boolean isUploaded() {
        return is_uploaded;
    }
}
