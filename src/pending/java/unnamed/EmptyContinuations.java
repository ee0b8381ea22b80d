package unnamed;

public final class EmptyContinuations {
    /**
     * Shared zero-length array, so callers need not allocate their own.
     */
    public static final e01<k49>[] EMPTY = new e01[0];
}
