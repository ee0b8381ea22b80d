/*
 * Clears a data hub controller on request, catching any error and reporting it only through a log.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DataHubCleaner implements DataCleanser {
    public final DataHubController controller;

    public DataHubCleaner(DataHubController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controller = controller;
    }

    @Override
    public void cleanse() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            controller.clear();
            result = Result.b(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = Result.b(ResultKt.createFailure(e));
        }
        ResultUtils.logIfFailure(result, "Error while cleansing data hub.", false, null, 6, null);
    }
}
