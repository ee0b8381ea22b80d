/*
 * Immutable pair of a measure type and the status code its write ended with. Both can be read
 * through the public final fields or through the getters.
 */
package unnamed;

import com.torrodex.library.healthsdk.interfaces.ResultStatusCode;
import com.torrodex.library.healthsdk.models.UserMeasureType;

/**
 * How the write of one measure type to the health platform ended.
 */
public final class ResultStatusProvider {
    public final UserMeasureType measureType;
    public final ResultStatusCode status;

    public ResultStatusProvider(UserMeasureType measureType, ResultStatusCode status) {
        this.measureType = measureType;
        this.status = status;
    }

    public final UserMeasureType getMeasureType() {
        return measureType;
    }

    public final ResultStatusCode getStatus() {
        return status;
    }

    /**
     * Built from each part's own toString. With no equals or hashCode defined, two instances
     * compare by identity.
     */
    @Override
    public String toString() {
        return "ResultStatusProvider(measureType=" + measureType + ", status=" + status + ")";
    }
}
