/*
 * Forwards the status of a weight insert to the manager, which publishes it on the result-status
 * stream tagged WEIGHT. The listener keeps no state, so one shared INSTANCE is attached to every
 * weight insert.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torrodex.library.healthsdk.models.UserMeasureType;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

public final class WeightResultListener<T extends HealthResultHolder.BaseResult> implements HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> {
    public static final WeightResultListener INSTANCE = new WeightResultListener();

    @Override // com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener
    public final void onResult(HealthResultHolder.BaseResult baseResult) {
        Intrinsics.checkNotNullExpressionValue(baseResult, "baseResult");
        // The status reported here covers the single weight record, which may also hold height,
        // body fat, muscle mass and skeletal muscle.
        SamsungHealthManager.emitResultStatus(SamsungHealthManager.instance, UserMeasureType.WEIGHT, baseResult.getStatus());
    }
}
