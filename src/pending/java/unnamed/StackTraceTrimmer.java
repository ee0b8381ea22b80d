package unnamed;

public class StackTraceTrimmer implements StackTraceFilter {
    
    public final int maxDepth;
    public final StackTraceFilter[] filters;
    public final StackTraceLimiter limiter;

    public StackTraceTrimmer(int maxDepth, StackTraceFilter... filters) {
        this.maxDepth = maxDepth;
        this.filters = filters;
        this.limiter = new StackTraceLimiter(maxDepth);
    }

    /**
     * Trim the stack trace to the limit passed in the constructor. This is done in two stages.
     * Firstly, the given filters are applied in order while the result still exceeds the limit.
     * If the total stack trace length is still greater than the maximum, a final filter is applied.
     *
     * @param stackTrace trace to be trimmed
     * @return trimmed trace
     */
    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        // If the current stack trace does not exceed the limit, do not bother evaluating filters.
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }

        StackTraceElement[] filteredStackTrace = stackTrace;

        // Each filter is applied to the original trace until a result falls beneath the limit.
        for (StackTraceFilter filter : filters) {
            // Checked before each filter, so filters after the first one that meets the limit
            // never run.
            if (filteredStackTrace.length <= maxDepth) {
                break;
            }
            // Every filter receives the untrimmed trace, so outputs do not stack; only the latest
            // result is kept and checked.
            filteredStackTrace = filter.filter(stackTrace);
        }

        // If the stack trace still exceeds the limit, apply the trimming filter to it.
        if (filteredStackTrace.length > maxDepth) {
            // The limiter, built with the same maxDepth, is the last resort; with no filters it
            // alone does the trimming.
            filteredStackTrace = limiter.trim(filteredStackTrace);
        }

        return filteredStackTrace;
    }

}
