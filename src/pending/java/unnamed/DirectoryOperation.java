/*
 * Maps an input NonNullFile to an outcome: the selector picks a directory, the wrapped operation
 * runs on it, and the outcome is wrapped by ResultValue and passed to ResultUtils.handle with a
 * logging error handler. A null directory and a null operation result both become a wrapped null
 * value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects a directory from the given input and runs the wrapped operation on it.
 */
public final class DirectoryOperation implements Operation {
    public final Directory directorySelector;
    public final Operation operation;

    public DirectoryOperation(
            Directory directorySelector,
            Operation operation
    ) {
        Intrinsics.checkNotNullParameter(directorySelector, "directorySelector");
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.directorySelector = directorySelector;
        this.operation = operation;
    }

    public Object execute(NonNullFile input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Object result;
        try {
            String message = "[File Op] Operating on directory from parent " + input;
            Object value = null;
            DebugLog.debug(message, null, 1, null);

            // The selector's result must be a NonNullFile; any other type throws
            // ClassCastException, which the catch turns into a failure result like any error from
            // the selector or the operation.
            NonNullFile dir = (NonNullFile) directorySelector.invoke(input);
            if (dir != null) {
                DebugLog.info("[File Op] Selected directory " + dir + " for operations", null, 1, null);
                // The operation runs only when a directory was selected.
                Object r = this.operation.invoke(dir);
                if (r != null) {
                    value = r;
                } else {
                    DebugLog.debug("[File Op] Directory selector produced null or operation result is null", null, 1, null);
                }
            } else {
                DebugLog.debug("[File Op] Directory selector produced null or operation result is null", null, 1, null);
            }
            result = ResultValue.wrap(value);
        } catch (Throwable e) {
            // Failures are captured as a result and passed on to the error handler below.
            result = ResultValue.wrap(ResultFailure.create(e));
        }
        return ResultUtils.handle(
                result,
                null,
                DebugLog.errorHandler("[File Op] Error while operating on directory"),
                false,
                null,
                12,
                null
        );
    }

    @Override
    public Object invoke(Object o) {
        // Casts before execute's try block, so a non-NonNullFile argument throws here instead of
        // being captured as a failure.
        return execute((NonNullFile) o);
    }
}
