package unnamed;

public interface ResultCallback16 {
    /**
     * Single method, so callers can pass a lambda or method reference.
     */
    void onResult(TaskResult taskResult);
}
