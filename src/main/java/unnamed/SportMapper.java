/*
 * Converts between network Sport objects and TaggedRealmObject database records, in both
 * directions, singly or as lists. Value lists are converted by SportValues.mapper. The list
 * methods call the single-item methods through the shared static companion. A database record's
 * item id is the yearMonth followed directly by the sport id.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.network.linkdata.Sport;

import java.util.ArrayList;
import java.util.List;

public final class SportMapper {
    /**
     * Single shared instance through which every mapping method is reached, including the calls
     * made from the list methods.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only delegates to the no-argument constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Sport toSport(TaggedRealmObject dbSport) {
            Intrinsics.checkNotNullParameter(dbSport, "dbSport");
            Sport sport = new Sport();
            String labelValue = dbSport.getLabelValue();
            // A missing label becomes an empty id rather than null.
            if (labelValue == null) {
                labelValue = "";
            }
            sport.setId(labelValue);
            sport.setValues(SportValues.mapper.toValueXmlList(dbSport.getItemsValue()));
            return sport;
        }

        public final List<Sport> toSports(List<? extends TaggedRealmObject> dbSports) {
            Intrinsics.checkNotNullParameter(dbSports, "dbSports");
            // collectionSizeOrDefault presizes the list to the input's size when it is a
            // Collection, otherwise to 10.
            ArrayList<Sport> sports = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dbSports, 10));
            for (TaggedRealmObject dbSport : dbSports) {
                sports.add(SportMapper.companion.toSport(dbSport));
            }
            return sports;
        }

        public final TaggedRealmObject toDbSport(String yearMonth, Sport sport) {
            Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
            Intrinsics.checkNotNullParameter(sport, "sport");
            TaggedRealmObject taggedRealmObject = new TaggedRealmObject();
            // Plain concatenation with no separator: yearMonth "ym" and sport id "run" give
            // "ymrun".
            taggedRealmObject.setItemIdValue(yearMonth + sport.getId());
            taggedRealmObject.setLabelValue(sport.getId());
            // The values are converted with the same yearMonth and sport id that form this
            // record's item id.
            taggedRealmObject.replaceItems(SportValues.mapper.toDbValues(yearMonth, sport.getId(), sport.getValues()));
            return taggedRealmObject;
        }

        public final List<TaggedRealmObject> toDbSports(String yearMonth, List<Sport> sports) {
            Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
            Intrinsics.checkNotNullParameter(sports, "sports");
            // The result holds one record per sport, in input order.
            ArrayList<TaggedRealmObject> dbSports = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sports, 10));
            for (Sport sport : sports) {
                dbSports.add(SportMapper.companion.toDbSport(yearMonth, sport));
            }
            return dbSports;
        }
    }
}
