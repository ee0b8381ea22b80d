package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.sdk.healthdata.HealthDataResolver;

/**
 * Carries the data for the insert half of a REPLACE sync; it inserts whether the delete succeeded
 * or failed, so a failed delete can leave duplicates.
 */
public final class DeleteThenInsertCallback implements DeleteCallback {
    public final String $deviceUuid;
    public final UserMeasures2 $measures;
    public final HealthDataResolver $resolver;

    public DeleteThenInsertCallback(UserMeasures2 userMeasures, String str, HealthDataResolver healthDataResolver) {
        this.$measures = userMeasures;
        this.$deviceUuid = str;
        this.$resolver = healthDataResolver;
    }

    @Override // unnamed.DeleteCallback
    public void onSuccess() {
        SamsungHealthManager.insertMeasures(SamsungHealthManager.instance, this.$measures, this.$deviceUuid, this.$resolver);
    }

    @Override // unnamed.DeleteCallback
    public void onError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "e");
        SamsungHealthManager.insertMeasures(SamsungHealthManager.instance, this.$measures, this.$deviceUuid, this.$resolver);
    }
}
