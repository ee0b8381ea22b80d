/*
 * Creates a directory together with any missing ancestors and logs what happened. Success and
 * failure are both wrapped in an outcome, and any throwable becomes a failure outcome that is
 * passed to ResultHandling.onFailure with a logging callback.
 */
package unnamed;

public final class DirectoryCreator implements FileOperation {
    public void invoke(NonNullFile input) {
        Object result;
        try {
            DebugLog.log("[File Op] Making directory " + input + " with ancestors.", null, 1, null);
            NonNullFile missing = (NonNullFile) FileOperations.createMissing(input);
            Object outcome;
            // createMissing returns null when nothing had to be created, and that case is logged
            // as the directory already existing.
            if (missing != null) {
                outcome = Outcome.box(FileOperations.created(missing));
            } else {
                DebugLog.log("[File Op] Directory already exists.", null, 1, null);
                outcome = UnitValue.INSTANCE;
            }
            result = Outcome.of(outcome);
        } catch (Throwable e) {
            result = Outcome.of(Outcomes.createFailure(e));
        }
        ResultHandling.onFailure(result, DebugLog.logFailure("[File Op] Error while making directory with ancestors."),
                false, null, 6, null);
    }

    @Override
    public Object invoke(Object input) {
        // The generic entry point casts its input to NonNullFile, so any other type throws
        // ClassCastException, and it always returns the unit value.
        invoke((NonNullFile) input);
        return UnitValue.INSTANCE;
    }
}
