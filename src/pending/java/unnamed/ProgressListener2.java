package unnamed;

/**
 * Receives report state changes together with byte offsets or totals.
 */
public interface ProgressListener2 {
    /**
     * Called when the state changes.
     *
     * @param state
     * @param currentChunkOffsetInBytes
     */
    public void onStateChanged(ReportState state, int currentChunkOffsetInBytes);


    void onStateUpdated(ReportState status, int totalBytes, boolean tickProgress);
}
