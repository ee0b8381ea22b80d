/*
 * A mutable record of one transfer's timing, message counts, speeds, progress, retry state and
 * status flags, read and written through plain getters and setters. All three constructors first
 * zero the same group of fields: status, speeds, the three flags, byte count, progress, retry
 * count and ratio. The five-argument constructor then sets timing and counts, and the copy
 * constructor copies every field except attempt and priority. getDuration is the only value
 * derived from other fields, and no setter checks its input.
 */
package unnamed;

public class TransferStats
{
    /**
     * Has a setter but no getter in this class, so it can only be read as a public field.
     */
    public int attempt;
    public double averageSpeed;
    public float completionRatio;
    public long elapsedNanos;
    public long endTime;
    public double peakSpeed;
    /**
     * Like attempt, this can be written through setPriority but has no getter here.
     */
    public int priority;
    public long startTime;
    public int statusCode;
    public int receivedCount;
    public int sentCount;
    public float progress;
    public long bytesTransferred;
    public boolean complete;
    public boolean retryable;
    public boolean cancelled;
    public int retryCount;

    /**
     * Writes the values Java already gives these fields by default. startTime, endTime, the
     * counts, elapsedNanos, attempt and priority are left at their implicit zero.
     */
    public TransferStats() {
        this.statusCode = 0;
        this.averageSpeed = 0.0;
        this.peakSpeed = 0.0;
        this.complete = false;
        this.retryable = false;
        this.cancelled = false;
        this.bytesTransferred = 0L;
        this.progress = 0.0f;
        this.retryCount = 0;
        this.completionRatio = 0.0f;
    }

    /**
     * Timing and counts come from the arguments, and every other field starts at zero or false.
     */
    public TransferStats(long startTime, long endTime, int sentCount, int receivedCount, long elapsedNanos) {
        this.statusCode = 0;
        this.averageSpeed = 0.0;
        this.peakSpeed = 0.0;
        this.complete = false;
        this.retryable = false;
        this.cancelled = false;
        this.bytesTransferred = 0L;
        this.progress = 0.0f;
        this.retryCount = 0;
        this.completionRatio = 0.0f;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sentCount = sentCount;
        this.receivedCount = receivedCount;
        this.elapsedNanos = elapsedNanos;
    }

    /**
     * stats must not be null. The leading resets are overwritten by the copied values, while
     * attempt and priority are not copied and stay 0.
     */
    public TransferStats(TransferStats stats) {
        this.statusCode = 0;
        this.averageSpeed = 0.0;
        this.peakSpeed = 0.0;
        this.complete = false;
        this.retryable = false;
        this.cancelled = false;
        this.bytesTransferred = 0L;
        this.progress = 0.0f;
        this.retryCount = 0;
        this.completionRatio = 0.0f;
        this.startTime = stats.startTime;
        this.endTime = stats.endTime;
        this.sentCount = stats.sentCount;
        this.receivedCount = stats.receivedCount;
        this.elapsedNanos = stats.elapsedNanos;
        this.statusCode = stats.statusCode;
        this.averageSpeed = stats.averageSpeed;
        this.peakSpeed = stats.peakSpeed;
        this.complete = stats.complete;
        this.retryable = stats.retryable;
        this.cancelled = stats.cancelled;
        this.bytesTransferred = stats.bytesTransferred;
        this.progress = stats.progress;
        this.retryCount = stats.retryCount;
        this.completionRatio = stats.completionRatio;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public float getCompletionRatio() {
        return this.completionRatio;
    }

    public float getProgress() {
        return this.progress;
    }

    public long getElapsedNanos() {
        return elapsedNanos;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public double getAverageSpeed() {
        return this.averageSpeed;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public double getPeakSpeed() {
        return this.peakSpeed;
    }

    public boolean isComplete() {
        return this.complete;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public boolean isRetryable() {
        return this.retryable;
    }

    /**
     * Subtracts without any ordering check. For example, start 500 and end 200 give -300, and a
     * freshly built instance gives 0 - 0 = 0.
     */
    public long getDuration() {
        return this.getEndTime() - this.getStartTime();
    }

    public int getSentCount() {
        return this.sentCount;
    }

    public int getReceivedCount() {
        return this.receivedCount;
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * No range check is made, so values outside 0 to 1 are stored as given.
     */
    public void setCompletionRatio(float completionRatio) {
        this.completionRatio = completionRatio;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }

    /**
     * Stored unchecked, the same as completionRatio; this class never relates the two.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Changing this does not update averageSpeed or peakSpeed, which are set only through their
     * own setters.
     */
    public void setBytesTransferred(long bytesTransferred) {
        this.bytesTransferred = bytesTransferred;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setElapsedNanos(long elapsedNanos) {
        this.elapsedNanos = elapsedNanos;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setPeakSpeed(double peakSpeed) {
        this.peakSpeed = peakSpeed;
    }
}
