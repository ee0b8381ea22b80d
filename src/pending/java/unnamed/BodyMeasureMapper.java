package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies body measure fields between the database model and the domain model, field by field in
 * both directions.
 */
public final class BodyMeasureMapper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Null input throws. Every field is copied as is, including id and userId, so the result
         * refers to the same stored record.
         */
        public final BodyMeasure toBodyMeasure(DatabaseBodyMeasure dbBodyMeasure) {
            Intrinsics.checkNotNullParameter(dbBodyMeasure, "dbBodyMeasure");
            BodyMeasure bodyMeasure = new BodyMeasure();
            bodyMeasure.setId(dbBodyMeasure.getId());
            bodyMeasure.setDate(dbBodyMeasure.getDate());
            bodyMeasure.setWeight(dbBodyMeasure.getWeight());
            bodyMeasure.setBmi(dbBodyMeasure.getBmi());
            bodyMeasure.setFatMass(dbBodyMeasure.getFatMass());
            bodyMeasure.setMuscleMass(dbBodyMeasure.getMuscleMass());
            bodyMeasure.setBoneMass(dbBodyMeasure.getBoneMass());
            bodyMeasure.setWaterMass(dbBodyMeasure.getWaterMass());
            bodyMeasure.setUserId(dbBodyMeasure.getUserId());
            return bodyMeasure;
        }

        /**
         * Keeps input order; an empty list gives an empty list. The size hint only presizes the
         * result.
         */
        public final List<BodyMeasure> toBodyMeasures(List<? extends DatabaseBodyMeasure> dbBodyMeasures) {
            Intrinsics.checkNotNullParameter(dbBodyMeasures, "dbBodyMeasures");
            ArrayList<BodyMeasure> bodyMeasures = new ArrayList<>(CollectionUtils3.collectionSizeOrDefault(dbBodyMeasures, 10));
            for (DatabaseBodyMeasure dbBodyMeasure : dbBodyMeasures) {
                bodyMeasures.add(BodyMeasureMapper.Companion.toBodyMeasure(dbBodyMeasure));
            }
            return bodyMeasures;
        }

        /**
         * Mirror of toBodyMeasure. Any field added to one model needs adding to both methods, or
         * it is silently dropped on a round trip.
         */
        public final DatabaseBodyMeasure toDbBodyMeasure(BodyMeasure bodyMeasure) {
            Intrinsics.checkNotNullParameter(bodyMeasure, "bodyMeasure");
            DatabaseBodyMeasure dbBodyMeasure = new DatabaseBodyMeasure();
            dbBodyMeasure.setId(bodyMeasure.getId());
            dbBodyMeasure.setDate(bodyMeasure.getDate());
            dbBodyMeasure.setWeight(bodyMeasure.getWeight());
            dbBodyMeasure.setBmi(bodyMeasure.getBmi());
            dbBodyMeasure.setFatMass(bodyMeasure.getFatMass());
            dbBodyMeasure.setMuscleMass(bodyMeasure.getMuscleMass());
            dbBodyMeasure.setBoneMass(bodyMeasure.getBoneMass());
            dbBodyMeasure.setWaterMass(bodyMeasure.getWaterMass());
            dbBodyMeasure.setUserId(bodyMeasure.getUserId());
            return dbBodyMeasure;
        }
    }
}
