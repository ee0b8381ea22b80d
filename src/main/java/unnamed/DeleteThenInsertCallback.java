/*
 * Runs the insert step of a REPLACE sync once the weight-record delete finishes. It holds the
 * measures, the source device UUID and the resolver captured by syncData. It inserts them through
 * the manager whichever way the delete ends.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.sdk.healthdata.HealthDataResolver;

public final class DeleteThenInsertCallback implements DeleteCallback {
    public final String deviceUuid;
    public final WeighingMeasures measures;
    public final HealthDataResolver resolver;

    public DeleteThenInsertCallback(WeighingMeasures measures, String deviceUuid, HealthDataResolver resolver) {
        this.measures = measures;
        this.deviceUuid = deviceUuid;
        this.resolver = resolver;
    }

    @Override // unnamed.DeleteCallback
    public void onSuccess() {
        SamsungHealthManager.insertMeasures(SamsungHealthManager.instance, this.measures, this.deviceUuid, this.resolver);
    }

    @Override // unnamed.DeleteCallback
    public void onError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "e");
        // The insert runs on error as well, so a failed delete still leads to the new records
        // being written beside any old ones.
        SamsungHealthManager.insertMeasures(SamsungHealthManager.instance, this.measures, this.deviceUuid, this.resolver);
    }
}
