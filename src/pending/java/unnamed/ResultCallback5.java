package unnamed;

/**
 * Receives one Result2 value per call.
 */
public interface ResultCallback5 {
    void onResult(Result2 result2);
}
