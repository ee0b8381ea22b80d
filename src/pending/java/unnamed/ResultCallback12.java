package unnamed;

/**
 * Result callback interface
 */
public interface ResultCallback12 {
    /**
     * A single method, so a lambda can implement it.
     */
    void onResult(Result2 result);
}
