/*
 * Converts between the stored activity record and the Linkdata import JSON, in both directions,
 * through the companion's two methods. toLinkdataJson copies the scalar fields and replaces null
 * text with empty strings. It hands the summaries, data streams, track locations and device to
 * their own mappers' toXmlList and toXml. toActivity does the reverse copy field by field with
 * fromXmlList and fromXml, and also copies the connector type. Both methods reject a null argument
 * with Intrinsics.checkNotNullParameter and return a freshly built object.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.DeviceXML;

public final class ActivityMapper {
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        /**
         * The marker-taking overload only forwards to the no-argument constructor and ignores the
         * marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}

        public final ActivityImportLinkdataJSON toLinkdataJson(ActivityLinkRecord dbActivity) {
            Intrinsics.checkNotNullParameter(dbActivity, "dbActivity");
            final ActivityImportLinkdataJSON json = new ActivityImportLinkdataJSON();
            json.setTimeActivityPrimaryKey(dbActivity.getTime());
            // Fields land under different names: summary becomes name, note becomes user,
            // description becomes sport, and name becomes the start date string. Count, distance,
            // altitude and duration fill duration, latitude, longitude and elevation.
            String summary = dbActivity.getSummary();
            if (summary == null)
                summary = "";
            json.setName(summary);
            String note = dbActivity.getNote();
            if (note == null)
                note = "";
            json.setUser(note);
            String sport = dbActivity.getDescription();
            if (sport == null)
                sport = "";
            json.setSport(sport);
            // The tag is copied without the null fallback used for summary, note, description and
            // name.
            json.setUserDevice(dbActivity.getTag());
            String name = dbActivity.getName();
            if (name == null)
                name = "";
            json.setStartDateString(name);
            json.setDuration(dbActivity.getCount());
            json.setLatitude(dbActivity.getDistance());
            json.setLongitude(dbActivity.getAltitude());
            json.setElevation(dbActivity.getDuration());
            json.setManual(dbActivity.isActive());
            // Each child collection is converted to XML objects and then passed through CollectionsKt.toMutableList
            // before being set on the JSON.
            json.setDataSummary(CollectionsKt.toMutableList(DataSummaryMapper.Companion.toXmlList(dbActivity.getSummaries())));
            json.setDatastream(CollectionsKt.toMutableList(DatastreamMapper.Companion.toXmlList(dbActivity.getDataStreams())));
            json.setTrack(CollectionsKt.toMutableList(LocationXmlMapper.Companion.toXmlList(dbActivity.getLocations())));
            // The device is optional: when the record has none, setDevice is never called and the
            // JSON keeps whatever device value it was constructed with.
            DatabaseDevice device = dbActivity.getDevice();
            if (device != null) {
                json.setDevice(DeviceMapper.Companion.toXml(device));
            }
            return json;
        }

        public final ActivityLinkRecord toActivity(ActivityImportLinkdataJSON activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            final ActivityLinkRecord activityLink = new ActivityLinkRecord();
            // This mirrors toLinkdataJson field for field, but copies the strings without
            // replacing null, so a null JSON value stays null in the record.
            activityLink.setTime(activity.getTimeActivityPrimaryKey());
            activityLink.setSummary(activity.getName());
            activityLink.setNote(activity.getUser());
            activityLink.setDescription(activity.getSport());
            activityLink.setTag(activity.getUserDevice());
            activityLink.setName(activity.getStartDateString());
            activityLink.setCount(activity.getDuration());
            activityLink.setDistance(activity.getLatitude());
            activityLink.setAltitude(activity.getLongitude());
            activityLink.setDuration(activity.getElevation());
            activityLink.setActive(activity.isManual());
            // The record's comment is filled from the connector type, a field that toLinkdataJson
            // never writes.
            activityLink.setComment(activity.getConnectorType());
            DeviceXML device = activity.getDevice();
            if (device != null) {
                activityLink.setDevice(DeviceMapper.Companion.fromXml(device));
            }
            // Child lists are set straight from fromXmlList, without the toMutableList copy used
            // in the other direction.
            activityLink.setSummaries(DataSummaryMapper.Companion.fromXmlList(activity.getDataSummary()));
            activityLink.setDataStreams(DatastreamMapper.Companion.fromXmlList(activity.getDatastream()));
            activityLink.setLocations(LocationXmlMapper.Companion.fromXmlList(activity.getTrack()));
            return activityLink;
        }
    }

}
