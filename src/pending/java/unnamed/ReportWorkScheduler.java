/*
 * onStateChanged carries a chunk offset, while onStateUpdated carries a byte total and a flag
 * telling whether to tick progress.
 */
package unnamed;

/**
 * Receives report state changes together with byte offsets or totals.
 */
public interface ReportWorkScheduler {
    /**
     * Called when the state changes.
     *
     * @param state
     * @param currentChunkOffsetInBytes
     */
    public void onStateChanged(ReportState state, int currentChunkOffsetInBytes);


    void onStateUpdated(ReportState status, int totalBytes, boolean tickProgress);
}
