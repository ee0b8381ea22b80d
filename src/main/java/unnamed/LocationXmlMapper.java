/*
 * Copies location fixes between the database model and the XML model, in both directions, either
 * one at a time or as whole lists. Each conversion builds a new target object and copies exactly
 * four fields: elapsed time, latitude, longitude and elevation. Any other fields keep the target's
 * defaults. The list methods pass each element to the single-item conversion, so both list
 * directions copy the same fields as the single-item methods do.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.torrodex.decathlonconnect.data.network.linkdata.LocationXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for [LocationXML] and [DatabaseLocation] classes
 */
public final class LocationXmlMapper {
    /**
     * Shared instance through which the conversions are called; it holds no state, so concurrent
     * callers need no locking.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final LocationXML toXml(DatabaseLocation dbLocation) {
            Intrinsics.checkNotNullParameter(dbLocation, "dbLocation");
            LocationXML xml = new LocationXML();
            xml.setElapsedTime(dbLocation.getElapsedTime());
            xml.setLatitude(dbLocation.getLatitude());
            xml.setLongitude(dbLocation.getLongitude());
            xml.setElevation(dbLocation.getElevation());
            return xml;
        }

        public final List<LocationXML> toXmlList(List<? extends DatabaseLocation> locations) {
            Intrinsics.checkNotNullParameter(locations, "locations");
            // Presizes the result to the input's size when the input is a Collection, otherwise to
            // 10. The result keeps the input order, and an empty input yields an empty list.
            ArrayList<LocationXML> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
            for (DatabaseLocation location : locations) {
                list.add(LocationXmlMapper.Companion.toXml(location));
            }
            return list;
        }

        public final DatabaseLocation fromXml(LocationXML location) {
            Intrinsics.checkNotNullParameter(location, "location");
            DatabaseLocation dbLocation = new DatabaseLocation();
            dbLocation.setElapsedTime(location.getElapsedTime());
            dbLocation.setLatitude(location.getLatitude());
            dbLocation.setLongitude(location.getLongitude());
            dbLocation.setElevation(location.getElevation());
            return dbLocation;
        }

        public final List<DatabaseLocation> fromXmlList(List<LocationXML> locations) {
            Intrinsics.checkNotNullParameter(locations, "locations");
            ArrayList<DatabaseLocation> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
            for (LocationXML xml : locations) {
                list.add(LocationXmlMapper.Companion.fromXml(xml));
            }
            return list;
        }
    }
}
