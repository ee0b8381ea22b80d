/*
 * Contract for an activity record: summary values, measure datastream, location track, header,
 * sport, start date, owner and status. ActivityXMLMethods relies on it for summary lookups, date
 * sorting and measure deletion. The deletion methods read getDatastream and then replace the whole
 * stream through setDatastream, so implementations must accept a new list there.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import java.util.Date;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface IActivityLinkdata {

    /**
     * The Companion repeats these five prefixes, so a change must be made in both places to keep
     * them matching.
     */
    String BASE_ENDPOINT_CONNECTOR = "/v2/connectors/";
    String BASE_ENDPOINT_DATATYPE = "/v2/datatypes/";
    String BASE_ENDPOINT_SPORT = "/v2/sports/";
    String BASE_ENDPOINT_USER = "/v2/users/";
    String BASE_ENDPOINT_USER_DEVICE = "/v2/user_devices/";

    public static final Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();
        public final static String BASE_ENDPOINT_USER = "/v2/users/";
        public final static String BASE_ENDPOINT_USER_DEVICE = "/v2/user_devices/";
        public final static String BASE_ENDPOINT_CONNECTOR = "/v2/connectors/";
        public final static String BASE_ENDPOINT_SPORT = "/v2/sports/";
        public final static String BASE_ENDPOINT_DATATYPE = "/v2/datatypes/";


        private Companion() {
        }
    }

    enum Status {
        PENDING,
        SIMPLE,
        FULL;

        /**
         * ENTRIES wraps values() once and keeps declaration order, PENDING, SIMPLE, FULL.
         * Reordering the constants changes both this list and the ordinals.
         */
        private static final EnumEntries<Status> ENTRIES = EnumEntriesKt.enumEntries(values());


        public static EnumEntries<Status> getEntries() {
            return ENTRIES;
        }
    }

    @Override
    boolean equals(Object other);

    List<ValueXML> getDataSummary();

    String getDatabaseId();

    List<MeasureXML> getDatastream();

    int getDuration();

    HeaderXML getHeader();

    String getId();

    String getName();

    int getSportId();

    /**
     * Must return a non-null date, because sortActivitiesDescDate calls getTime on it for every
     * pair it compares.
     */
    Date getStartDate();

    String getStartDateString();

    Status getStatus();

    List<LocationXML> getTrack();

    String getUser();

    UserDevice getUserDevice(List<UserDevice> userDevices);

    String getUserId();

    boolean hasLapLength();

    boolean hasTrack();

    @Override
    int hashCode();

    void setDataSummary(List<ValueXML> dataSummary);

    void setDatabaseId(String databaseId);

    void setDatastream(List<MeasureXML> datastream);

    void setDuration(int duration);

    void setHeader(HeaderXML headerXML);

    void setId(String id);

    void setName(String name);

    void setSportId(int sportId);

    void setStartDateString(String startDateString);

    void setTrack(List<LocationXML> track);

    void setUser(String user);

}
