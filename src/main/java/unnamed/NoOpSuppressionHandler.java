package unnamed;

/** No-op implementation of merge. */
public final class NoOpSuppressionHandler extends SuppressionMerger {
    /**
     * Leaves target unchanged; unwrapped is dropped instead of being attached.
     */
    @Override
    public final void merge(Throwable target, Throwable unwrapped) { }
}
