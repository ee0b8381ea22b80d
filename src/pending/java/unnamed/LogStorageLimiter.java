/*
 * Admits or rejects logs and screenshots for storage and reports the outcome as integer codes.
 * await opens a session: it resets the per-session byte counters and the cooldown window, loads
 * the aggregate size and marks the limiter active; flush deactivates it. sizeOf checks a log
 * against its per-type flag, the aggregate and per-session log byte limits and the request-count
 * cooldown. countOf checks a screenshot against the aggregate and per-session screenshot limits.
 * setLimit and setTimeout record stored sizes between checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.instabug.library.util.TimeUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class LogStorageLimiter implements LogController {
    /**
     * Bytes counted across sessions, loaded by await and compared with the opacity limit in
     * megabytes.
     */
    public long aggregateBytes;
    /**
     * Per-session byte totals that await resets and setLimit and setTimeout increase.
     */
    public long sessionLogBytes;
    public long sessionScreenshotBytes;
    /**
     * setLimit calls within the current cooldown window; reset when the window expires.
     */
    public int requestCount;
    public boolean active;
    /**
     * The -1 set by the constructor makes the first expiry check pass, so the first window starts
     * at that check.
     */
    public long lastCooldownTime;
    public final ZoneSettings configurations;

    public final void resetCooldown() {
        lastCooldownTime = TimeUtils.currentTimeMillis();
        requestCount = 0;
    }

    public final long toBytes(float megaBytes) {
        // Megabytes to bytes, rounded up: 1.5 gives 1572864, and 0.1 gives 104858 because 104857.6
        // is ceiled.
        return (long) (float) Math.ceil(megaBytes * 1024 * 1024);
    }

    public final boolean isCoolingDown() {
        // With a configured height of 5, five setLimit calls in one window put storage on
        // cooldown.
        boolean coolingDown = requestCount >= configurations.getHeight();
        if (coolingDown) {
            DebugLog.d("Logs/Screenshots storing is on cool down", "", false, 2, null);
        }
        return coolingDown;
    }

    public final boolean isCooldownExpired() {
        long currentTime = TimeUtils.currentTimeMillis();
        long elapsedTime = currentTime - lastCooldownTime;
        // A configured width of 60 means a 60000 ms window measured from lastCooldownTime.
        long coolDownDuration = TimeUnit.SECONDS.toMillis(configurations.getWidth());
        return elapsedTime >= coolDownDuration;
    }

    public final boolean isCooldownOrStorable() {
        // The window is renewed before counting, so an expired window never keeps blocking on old
        // requests.
        if (isCooldownExpired()) resetCooldown();
        return isCoolingDown();
    }

    public final boolean isScreenshotLog(JsonConvertible log) {
        return Intrinsics.areEqual(log.getIdentifier(), "SCREENSHOT") && configurations.isScreenshotTrackable();
    }

    public final boolean isLogLimitReached() {
        boolean logLimitReached = sessionLogBytes >= toBytes(configurations.getSpeed());
        if (logLimitReached) {
            DebugLog.d("Logs storing blocked (Max logs/session size reached)", "", false, 2, null);
        }
        return logLimitReached;
    }

    public final boolean isAggregateLimitReached() {
        boolean aggregateLimitReached = aggregateBytes >= toBytes(configurations.getOpacity());

        if (aggregateLimitReached) {
            DebugLog.d("Logs/Screenshots storing blocked (Max aggregate reached)", "", false, 2, null);
        }

        return aggregateLimitReached;
    }

    public final boolean isScreenshotLimitReached() {
        boolean screenshotLimitReached = sessionScreenshotBytes >= toBytes(configurations.getRatio());
        if (screenshotLimitReached) {
            DebugLog.d("Screenshots storing blocked (Max screenshots/session size reached)", "", false, 2, null);
        }
        return screenshotLimitReached;
    }

    /**
     * Unknown identifiers return false, so sizeOf answers them with 64.
     */
    public final boolean isStorable(JsonConvertible log) {
        String identifier = log.getIdentifier();
        switch (identifier) {
            case "USER_STEP": {
                return configurations.isSelected2();
            }
            case "NETWORK_LOG": {
                return configurations.isPaused();
            }
            case "SCREENSHOT":
                return configurations.isScreenshotStorable();
        }
        if (identifier.hashCode() == -1973708365 && identifier.equals("")) {
            return configurations.isReady2();
        }
        return false;
    }

    public LogStorageLimiter(ZoneSettings configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.configurations = configurations;
        lastCooldownTime = -1L;
    }

    @Override
    public void flush() {
        active = false;
    }

    @Override
    public int sizeOf(JsonConvertible log) {
        Intrinsics.checkNotNullParameter(log, "log");

        // Checks run in order, and the first match decides: 64 for inactive or not storable, 129
        // for the aggregate limit, 130 for the per-session log limit.
        if (!active || !isStorable(log)) return 64;
        if (isAggregateLimitReached()) return 129;
        if (isLogLimitReached()) return 130;
        // When no earlier check matched, this returns 32 while the request count is below the
        // configured height and 131 once it reaches it.
        if (!isCooldownOrStorable()) return 32;

        return 131;
    }

    @Override
    public int countOf(JsonConvertible log) {
        Intrinsics.checkNotNullParameter(log, "log");
        // Same order as sizeOf, but gated by isScreenshotLog and the per-session screenshot limit,
        // with 32 when nothing blocks.
        if (!active || !isScreenshotLog(log)) return 64;
        if (isAggregateLimitReached()) return 129;
        if (isScreenshotLimitReached()) return 130;
        return 32;
    }

    @Override
    public void await(Future aggregateSize) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(aggregateSize, "aggregateSize");

        lastCooldownTime = TimeUtils.currentTimeMillis();
        requestCount = 0;
        sessionLogBytes = 0L;
        sessionScreenshotBytes = 0L;
        // get blocks until the size is known. If it throws, active stays false because it is set
        // only at the end; a null result keeps the previous aggregate.
        Number aggregate = (Number) aggregateSize.get();
        if (aggregate != null) {
            aggregateBytes = aggregate.longValue();
        }
        // Integer division reports whole megabytes; for example, 3000000 bytes logs 2.
        DebugLog.d("== Aggregate bytes count -> " + aggregateBytes / 1048576L + "", "", false, 2, null);
        active = true;
    }

    @Override
    public void setLimit(int logSize) {
        // Each stored log counts as one request toward the cooldown and adds its size to the
        // session total.
        requestCount++;
        sessionLogBytes += (long) logSize;
    }

    @Override
    public void setTimeout(long screenshotSize) {
        sessionScreenshotBytes += screenshotSize;
    }

}
