/*
 * Immutable value pairing a POSIX time in milliseconds with an optional sync-age in milliseconds.
 * Equality covers both fields, so two instances with equal times but different sync ages are not
 * equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KronosTime {
    public final long posixTimeMs;
    /**
     * May be null. equals compares it with null-aware equality, and hashCode counts null as 0.
     */
    public final Long timeSinceLastNtpSyncMs;

    public KronosTime(long posixTimeMs, Long timeSinceLastNtpSyncMs) {
        this.posixTimeMs = posixTimeMs;
        this.timeSinceLastNtpSyncMs = timeSinceLastNtpSyncMs;
    }

    public final long getPosixTimeMs() {
        return posixTimeMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KronosTime) {
                KronosTime casted = (KronosTime) other;
                if (posixTimeMs == casted.posixTimeMs &&
                        Intrinsics.areEqual(timeSinceLastNtpSyncMs, casted.timeSinceLastNtpSyncMs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long timeValue = posixTimeMs;
        // Folds the long into an int by XOR-ing its high and low 32 bits, the same way
        // Long.hashCode does.
        int result = (int)(timeValue ^ (timeValue >>> 32));
        Long syncValue = timeSinceLastNtpSyncMs;
        result = result * 31 + (syncValue != null ? syncValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "KronosTime(posixTimeMs=" + posixTimeMs + ", timeSinceLastNtpSyncMs=" + timeSinceLastNtpSyncMs + ")";
    }
}
