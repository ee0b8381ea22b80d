/*
 * BatchProcessor that does nothing. Each method only checks its arguments for null and never calls
 * any callback, so a caller waiting on a callback receives no result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NoOpBatchProcessor implements BatchProcessor {
    @Override // unnamed.BatchProcessor
    public void withBatches(Action3<Unit> noBatchCallback, Function2<? super BatchId, ? super Batch, Unit> batchCallback) {
        // A null argument still throws, even though neither callback is ever called.
        Intrinsics.checkNotNullParameter(noBatchCallback, "noBatchCallback");
        Intrinsics.checkNotNullParameter(batchCallback, "batchCallback");
    }

    @Override // unnamed.BatchProcessor
    public void withContext(DatadogContext datadogContext, boolean encrypted, Function1<? super ContextResult, Unit> callback) {
        Intrinsics.checkNotNullParameter(datadogContext, "datadogContext");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override // unnamed.BatchProcessor
    public void withBatchId(BatchId batchId, Function1<? super BatchResult, Unit> callback) {
        Intrinsics.checkNotNullParameter(batchId, "batchId");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }
}
