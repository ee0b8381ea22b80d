/*
 * Turns the result of a weight-record delete into a call on the DeleteCallback given at
 * construction. Success goes to onSuccess. Any other status goes to onError with an exception
 * whose message names the case. Unlike the insert listeners, each delete needs its own instance,
 * because the callback differs per sync.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

public final class DeleteResultListener<T extends HealthResultHolder.BaseResult> implements HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> {
    public final DeleteCallback callback;

    public DeleteResultListener(DeleteCallback deleteCallback) {
        this.callback = deleteCallback;
    }

    @Override // com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener
    public final void onResult(HealthResultHolder.BaseResult baseResult) {
        Intrinsics.checkNotNullExpressionValue(baseResult, "it");
        int status = baseResult.getStatus();
        // Status 1 is the only success. Codes 4 and 8 get their own messages, and any other code,
        // for example 2, gives "Unknown error status=2".
        if (status == 1) {
            this.callback.onSuccess();
        } else if (status == 4) {
            this.callback.onError(new Exception("Failed to delete data"));
        } else if (status != 8) {
            this.callback.onError(new Exception("Unknown error status=" + baseResult.getStatus()));
        } else {
            this.callback.onError(new Exception("Failed to delete data because invalid input data"));
        }
    }
}
