/*
 * Receives the user's answer to the permission request sent by bindActivity. It converts the SDK's
 * key-to-granted map into PermissionResult entries and publishes them on the manager's permission
 * stream. This is the same stream onConnected feeds, so subscribers see the list after connecting
 * and again after each request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.Map;

public final class PermissionResultListener<T extends HealthResultHolder.BaseResult> implements HealthResultHolder.ResultListener<HealthPermissionManager.PermissionResult> {
    public static final PermissionResultListener INSTANCE = new PermissionResultListener();

    @Override // com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener
    public final void onResult(HealthPermissionManager.PermissionResult permissionResult) {
        Intrinsics.checkNotNullExpressionValue(permissionResult, "it");
        Map<HealthPermissionManager.PermissionKey, Boolean> resultMap = permissionResult.getResultMap();
        Intrinsics.checkNotNullExpressionValue(resultMap, "it.resultMap");
        // Keys whose data type mapPermissions does not know are dropped, so the published list can
        // be shorter than the request.
        SamsungHealthManager.permissionSubject.onNext(SamsungHealthManager.mapPermissions(SamsungHealthManager.instance, resultMap));
    }
}
