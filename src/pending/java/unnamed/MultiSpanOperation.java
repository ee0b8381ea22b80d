/*
 * Applies a wrapped operation to each span the selector picks out of a file and collects the
 * per-span results in selection order. A failure in selection or in any span's operation discards
 * the partial results. The failure is logged, and the empty list given as default is returned.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MultiSpanOperation implements Operation {

    public final SpansSelector spansSelector;

    public final Operation operation;

    public MultiSpanOperation(SpansSelector spansSelector, Operation operation) {

        Intrinsics.checkNotNullParameter(spansSelector, "spansSelector");
        Intrinsics.checkNotNullParameter(operation, "operation");

        this.spansSelector = spansSelector;
        this.operation = operation;
    }

    public List operateOnSpans(NonEmptyFile input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            DebugLog.log("[File Op] Operating on multi spans from parent " + input, null, 1, null);
            List selectedSpansOfFile = (List) this.spansSelector.invoke(input);
            // size is read here for logging, so a null selector result fails at this point and is
            // caught as a failure.
            DebugLog.trace("[File Op] Selected " + selectedSpansOfFile.size() + " spans for operations", null, 1, null);
            Operation spanOperation = this.operation;
            // The results list is presized to the number of selected spans.
            Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedSpansOfFile, 10));
            Iterator iterator = selectedSpansOfFile.iterator();
            while (iterator.hasNext()) {
                // Each selected element is cast to NonNullFile, so any other item makes a
                // ClassCastException that becomes the failure result.
                results.add(spanOperation.invoke((NonNullFile) iterator.next()));
            }
            result = Result.constructorImpl(results);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructorImpl(ResultFactory2.createFailure(th));
        }

        Object value = ResultUtils.getOrDefault(result, CollectionsKt.emptyList(), DebugLog.errorLogger("[File Op] Error while operating on multi spans"), false, null, 12, null);
        return (List) value;
    }

    @Override
    public Object invoke(Object obj) {
        return operateOnSpans((NonEmptyFile) obj);
    }
}
