/*
 * Forwards the status of a body-muscle insert to the manager. The manager publishes it as a
 * BODY_MUSCLE event on the result-status stream. The listener holds no state, so the single
 * INSTANCE is reused for every body-muscle insert.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torrodex.library.healthsdk.models.UserMeasureType;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

public final class BodyMuscleResultListener<T extends HealthResultHolder.BaseResult> implements HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> {
    public static final BodyMuscleResultListener INSTANCE = new BodyMuscleResultListener();

    @Override // com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener
    public final void onResult(HealthResultHolder.BaseResult baseResult) {
        Intrinsics.checkNotNullExpressionValue(baseResult, "baseResult");
        // The status is forwarded as an int, and emitResultStatus decides whether it counts as
        // success, failure, invalid input or unknown.
        SamsungHealthManager.emitResultStatus(SamsungHealthManager.instance, UserMeasureType.BODY_MUSCLE, baseResult.getStatus());
    }
}
