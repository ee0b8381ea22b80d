/*
 * Converts body measurements between the stored DatabaseBodyMeasure form and the BodyMeasure
 * model, singly or as lists, through methods on the Companion singleton. The list conversion runs
 * each element through the single-item mapping in the same order.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

public final class BodyMeasureMapper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Null input throws. Every stored field is copied as is, so the result refers to the same
         * stored record.
         */
        public final BodyMeasure toBodyMeasure(DatabaseBodyMeasure dbBodyMeasure) {
            Intrinsics.checkNotNullParameter(dbBodyMeasure, "dbBodyMeasure");
            BodyMeasure bodyMeasure = new BodyMeasure();
            bodyMeasure.setMeasureDate(dbBodyMeasure.getMeasureDate());
            // The created date comes from the raw measure date, while the measure date above uses
            // the formatted getter.
            bodyMeasure.setCreatedDate(dbBodyMeasure.getRawMeasureDate());
            // The update time is read from the public updated_time field directly, not through a
            // getter.
            bodyMeasure.setUpdatedDate(dbBodyMeasure.updated_time);
            bodyMeasure.setWeight(dbBodyMeasure.getWeight());
            bodyMeasure.setBodyFat(dbBodyMeasure.getBodyFatRatio());
            bodyMeasure.setBodyWater(dbBodyMeasure.getBodyWaterRatio());
            bodyMeasure.setBoneMass(dbBodyMeasure.getBoneDensity());
            bodyMeasure.setMusclePercentage(dbBodyMeasure.getMuscleMassRatio());
            bodyMeasure.setSynced(dbBodyMeasure.isUploaded());
            return bodyMeasure;
        }

        public final List<BodyMeasure> toBodyMeasures(List<? extends DatabaseBodyMeasure> dbBodyMeasures) {
            Intrinsics.checkNotNullParameter(dbBodyMeasures, "dbBodyMeasures");
            // Because the argument is a List, the initial capacity equals its size. An empty input
            // gives an empty list, and a null element fails in toBodyMeasure's null check.
            ArrayList<BodyMeasure> bodyMeasures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dbBodyMeasures, 10));
            for (DatabaseBodyMeasure dbBodyMeasure : dbBodyMeasures) {
                bodyMeasures.add(BodyMeasureMapper.Companion.toBodyMeasure(dbBodyMeasure));
            }
            return bodyMeasures;
        }

        public final DatabaseBodyMeasure toDbBodyMeasure(BodyMeasure bodyMeasure) {
            Intrinsics.checkNotNullParameter(bodyMeasure, "bodyMeasure");
            // Eight values go to the constructor, with the sync flag last. The updated date is not
            // among them.
            DatabaseBodyMeasure dbBodyMeasure = new DatabaseBodyMeasure(bodyMeasure.getMeasureDate(), bodyMeasure.getCreatedDate(),
                    bodyMeasure.getWeight(), bodyMeasure.getBodyFat(), bodyMeasure.getBodyWater(), bodyMeasure.getBoneMass(),
                    bodyMeasure.getMusclePercentage(), bodyMeasure.isSynced());
            return dbBodyMeasure;
        }
    }
}
