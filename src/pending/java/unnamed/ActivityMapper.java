package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.DeviceXML;

public final class ActivityMapper {
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion(dl1 marker) {
            this();
        }

        public Companion() {}

        /**
         * Null text fields become empty strings, so the JSON never carries null for name, user,
         * sport or start date.
         */
        public final ActivityImportLinkdataJSON toLinkdataJson(ActivityLinkRecord dbActivity) {
            Intrinsics.checkNotNullParameter(dbActivity, "dbActivity");
            final ActivityImportLinkdataJSON json = new ActivityImportLinkdataJSON();
            // The field names do not match between the two sides. Summary goes to name, note to
            // user, description to sport, name to start date, count to duration, distance to
            // latitude, altitude to longitude and duration to elevation. toActivity reverses the
            // same pairing.
            json.setTimeActivityPrimaryKey(dbActivity.fetchTime());
            String summary = dbActivity.fetchSummary();
            if (summary == null)
                summary = "";
            json.setName(summary);
            String note = dbActivity.fetchNote();
            if (note == null)
                note = "";
            json.setUser(note);
            String sport = dbActivity.fetchDescription();
            if (sport == null)
                sport = "";
            json.setSport(sport);
            json.setUserDevice(dbActivity.fetchTag());
            String name = dbActivity.fetchName();
            if (name == null)
                name = "";
            json.setStartDateString(name);
            json.setDuration(dbActivity.fetchCount());
            json.setLatitude(dbActivity.fetchDistance());
            json.setLongitude(dbActivity.fetchAltitude());
            json.setElevation(dbActivity.fetchDuration());
            json.setManual(dbActivity.fetchActive());
            // Each child collection is converted to XML objects and then passed through CollectionsKt.B0
            // before being set on the JSON.
            json.setDataSummary(CollectionsKt.B0(DataSummaryMapper.Companion.toXmlList(dbActivity.fetchSummaries())));
            json.setDatastream(CollectionsKt.B0(DatastreamMapper.Companion.toXmlList(dbActivity.fetchDataStreams())));
            json.setTrack(CollectionsKt.B0(LocationXmlMapper.Companion.toXmlList(dbActivity.fetchLocations())));
            // The device is attached only when present, so the JSON device stays unset for an
            // activity with no device.
            DatabaseDevice device = dbActivity.fetchLocation();
            if (device != null) {
                json.setDevice(DeviceMapper.Companion.toXml(device));
            }
            return json;
        }

        /**
         * Unlike toLinkdataJson, nulls are copied as they are here. The connector type lands in
         * the comment field, which the reverse mapping never writes back.
         */
        public final ActivityLinkRecord toActivity(ActivityImportLinkdataJSON activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            final ActivityLinkRecord activityLink = new ActivityLinkRecord();
            activityLink.updateTime(activity.getTimeActivityPrimaryKey());
            activityLink.updateSummary(activity.getName());
            activityLink.updateNote(activity.getUser());
            activityLink.updateDescription(activity.getSport());
            activityLink.updateTag(activity.getUserDevice());
            activityLink.updateName(activity.getStartDateString());
            activityLink.updateCount(activity.getDuration());
            activityLink.updateDistance(activity.getLatitude());
            activityLink.updateAltitude(activity.getLongitude());
            activityLink.updateDuration(activity.getElevation());
            activityLink.updateActive(activity.isManual());
            activityLink.updateComment(activity.getConnectorType());
            DeviceXML device = activity.getDevice();
            if (device != null) {
                activityLink.updateLocation(DeviceMapper.Companion.fromXml(device));
            }
            // Child collections are replaced rather than merged, so the new record holds exactly
            // what the JSON carried.
            activityLink.replaceSummaries(DataSummaryMapper.Companion.fromXmlList(activity.getDataSummary()));
            activityLink.replaceDataStreams(DatastreamMapper.Companion.fromXmlList(activity.getDatastream()));
            activityLink.replaceLocations(LocationXmlMapper.Companion.fromXmlList(activity.getTrack()));
            return activityLink;
        }
    }

}
