/*
 * Converts sport values between the stored DatabaseValueSport form and the ValueXML form, one item
 * or a whole list at a time. All conversions go through the single shared mapper instance, and the
 * list methods keep input order. Going toward storage, a key is built from the year-month, the
 * sport and the value id. In both directions the id, value and updated time copy across unchanged.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import java.util.ArrayList;
import java.util.List;

public final class SportValues {
    public static final Mapper mapper = new Mapper(null);

    public static final class Mapper {
        public Mapper() {}

        /**
         * The marker argument is ignored; this only runs the no-argument constructor.
         */
        public Mapper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ValueXML toValueXml(DatabaseValueSport dbValue) {
            Intrinsics.checkNotNullParameter(dbValue, "dbValue");
            ValueXML valueXml = new ValueXML();
            valueXml.setId(dbValue.getId());
            valueXml.setValue(dbValue.getValue());
            valueXml.setUpdatedTime(dbValue.getUpdatedTime());
            return valueXml;
        }

        public final List<ValueXML> toValueXmlList(List<? extends DatabaseValueSport> dbValues) {
            Intrinsics.checkNotNullParameter(dbValues, "dbValues");
            // For a List, collectionSizeOrDefault gives its size, so the ArrayList is sized once
            // to fit; the default 10 applies only to inputs that are not collections.
            List<ValueXML> result = new ArrayList<ValueXML>(CollectionsKt.collectionSizeOrDefault(dbValues, 10));

            for (DatabaseValueSport item : dbValues) {
                result.add(SportValues.mapper.toValueXml(item));
            }

            return result;
        }

        public final DatabaseValueSport toDbValue(String yearMonth, String sport, ValueXML valueData) {
            Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
            Intrinsics.checkNotNullParameter(sport, "sport");
            Intrinsics.checkNotNullParameter(valueData, "valueData");
            DatabaseValueSport value = new DatabaseValueSport();
            // The key is a plain concatenation with no separator, for example yearMonth "X", sport
            // "run" and id 7 give "Xrun7".
            value.setKey(yearMonth + sport + valueData.getId());
            value.setId(valueData.getId());
            value.setValue(valueData.getValue());
            value.setUpdatedTime(valueData.getUpdatedTime());
            return value;
        }

        public final List<DatabaseValueSport> toDbValues(String yearMonth, String sport, List<ValueXML> values) {
            Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
            Intrinsics.checkNotNullParameter(sport, "sport");
            Intrinsics.checkNotNullParameter(values, "values");
            List<DatabaseValueSport> result = new ArrayList<DatabaseValueSport>(CollectionsKt.collectionSizeOrDefault(values, 10));

            for (ValueXML item : values) {
                result.add(SportValues.mapper.toDbValue(yearMonth, sport, item));
            }

            return result;
        }
    }
}
