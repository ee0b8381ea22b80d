/*
 * Turns a network user record into a UserRecord via INSTANCE. It copies the id, type and value,
 * and reduces both links to int ids.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.UserRecordJSON;

/**
 * Maps a Linkdata record to a UserRecord; datatype and sport are links such as
 * "/v2/datatypes/5", whose last part is the id (0 when it is not a number).
 */
public final class RecordMapper {

    public static final RecordMapper INSTANCE = new RecordMapper();

    private RecordMapper() {
    }

    public UserRecord map(UserRecordJSON json) {
        return new UserRecord(json.getId(), lastId(json.getDataType()), lastId(json.getSport()), json.getType(), json.getValue());
    }

    public static int lastId(String link) {
        if (link == null) {
            return 0;
        }
        try {
            // With no slash, lastIndexOf gives -1, so the whole text is parsed: "12" gives 12. A
            // trailing slash leaves an empty string, which fails to parse and yields 0.
            return Integer.parseInt(link.substring(link.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
