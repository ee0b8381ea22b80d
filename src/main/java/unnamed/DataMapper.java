/*
 * Converts body measures into Sports-Tracking-Data measures, one at a time or as a list, and
 * converts one back into a request body. The three mappers are built once per DataMapper. The list
 * mapper holds the same MeasureMapper instance that measureMapper() returns, so single and list
 * mapping always give identical results.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;
import com.torrodex.decathlonconnect.dependencies.network.ws.api.body.datas.BodyMeasure;
import com.torrodex.decathlonconnect.dependencies.network.ws.api.body.datas.BodyMeasureName;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps measures between the body measures API (measures by name) and the Sports-Tracking-Data
 * API (measures by datatype link "/v2/datatypes/ID").
 */
public class DataMapper {

    /**
     * Prefixed to the numeric datatype id; for example, a datatype of 5 gives "/v2/datatypes/5".
     */
    public static final String DATATYPE_PREFIX = "/v2/datatypes/";

    private final MeasureMapper measureMapper = new MeasureMapper();
    /**
     * Declared after measureMapper so it receives the initialised instance. Field initialisers run
     * in order, so moving this line above measureMapper would pass null.
     */
    private final ListMapper listMapper = new ListMapper(measureMapper);
    private final RequestMapper requestMapper = new RequestMapper();

    public ListMapper listMapper() {
        return listMapper;
    }

    public RequestMapper requestMapper() {
        return requestMapper;
    }

    public MeasureMapper measureMapper() {
        return measureMapper;
    }

    /**
     * A body measure as a Sports-Tracking-Data measure; a name the body API doesn't know gives
     * no datatype.
     */
    public static class MeasureMapper {
        public UserMeasureJSON toUserMeasure(BodyMeasure bodyMeasure) {
            UserMeasureJSON userMeasure = new UserMeasureJSON();
            userMeasure.setId(bodyMeasure.getId());
            // A null name skips the lookup. A name the converter maps to null also leaves the
            // datatype null, so no "/v2/datatypes/null" text is ever produced.
            Integer datatype = bodyMeasure.getName() == null ? null : BodyMeasureName.Companion.convertNameToDataType(bodyMeasure.getName());
            userMeasure.setDatatype(datatype == null ? null : DATATYPE_PREFIX + datatype);
            userMeasure.setDate(bodyMeasure.getMeasuredAt());
            userMeasure.setUpdatedAt(bodyMeasure.getCreatedAt());
            // A missing value is stored as 0f, so after mapping an absent value and a real zero
            // look the same.
            userMeasure.setValue(bodyMeasure.getValue() == null ? 0f : bodyMeasure.getValue());
            return userMeasure;
        }
    }

    public static class ListMapper {
        private final MeasureMapper measureMapper;

        public ListMapper(MeasureMapper measureMapper) {
            this.measureMapper = measureMapper;
        }

        public List<UserMeasureJSON> mapAll(List<BodyMeasure> bodyMeasures) {
            List<UserMeasureJSON> userMeasures = new ArrayList<>();
            // Keeps the input order. A null list throws NullPointerException here, unlike
            // DataSummaryMapper.fromXmlList, which returns an empty list.
            for (BodyMeasure bodyMeasure : bodyMeasures) {
                userMeasures.add(measureMapper.toUserMeasure(bodyMeasure));
            }
            return userMeasures;
        }
    }

    /**
     * A Sports-Tracking-Data measure as the body of a body measures API request.
     */
    public static class RequestMapper {
        public BodyMeasure toBody(UserMeasureJSON userMeasure) {
            BodyMeasure bodyMeasure = new BodyMeasure();
            bodyMeasure.setId(userMeasure.getId());
            // The name is looked up from the datatype id held by the measure. Only id, name, value
            // and measured date are carried back; the update time is not.
            bodyMeasure.setName(BodyMeasureName.Companion.getBodyMeasureNameValueBySTDId(userMeasure.getDatatypeId()));
            bodyMeasure.setValue(userMeasure.getValue());
            bodyMeasure.setMeasuredAt(userMeasure.getDate());
            return bodyMeasure;
        }
    }
}
