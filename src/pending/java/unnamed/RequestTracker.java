/*
 * Tracks load requests and starts, pauses, restarts or clears them as a group. requests holds
 * every tracked request with weak keys, while pendingRequests holds strong references to those
 * stopped by a pause until they are resumed or cleared. isPaused decides whether addRequest and
 * retryPendingRequests begin a request or park it. Each loop walks SnapshotUtils.getSnapshot of
 * requests rather than the set itself, since removeRequest changes the set during clearRequests.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    private static final String TAG = "RequestTracker";

    public final Set<LoadRequest> requests =
            Collections.newSetFromMap(new WeakHashMap<LoadRequest, Boolean>());
    // Requests held here until they are restarted.
    public final Set<LoadRequest> pendingRequests = new HashSet<>();
    public boolean isPaused;
    
    public boolean removeRequest(LoadRequest request) {
        // Null counts as removed and returns true, so callers can pass a request that was never
        // set.
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        // A request is cleared only if one of the sets held it; an untracked request is left
        // untouched and false is returned.
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    public void clearRequests() {
        for (LoadRequest request : SnapshotUtils.getSnapshot(requests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    public void pauseRequests() {
        isPaused = true;
        for (LoadRequest request : SnapshotUtils.getSnapshot(requests)) {
            // Completed requests are cleared too, releasing their results, whereas
            // pauseRunningRequests only pauses running ones and leaves completed results in place.
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    public void pauseRunningRequests() {
        isPaused = true;
        for (LoadRequest request : SnapshotUtils.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    public void retryPendingRequests() {
        for (LoadRequest request : SnapshotUtils.getSnapshot(requests)) {
            // An incomplete, uncleared request is cleared and begun again, or cleared and parked
            // while paused; finished or already cleared requests are skipped.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!isPaused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }

    }

    public void resumeRequests() {
        isPaused = false;
        for (LoadRequest request : SnapshotUtils.getSnapshot(requests)) {
            // Begins every incomplete request that is not running, including those parked by
            // either pause method, so the pending set can be emptied afterwards.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        pendingRequests.clear();
    }

    /**
     * Starts tracking the given request.
     */
    public void addRequest(LoadRequest request) {
        requests.add(request);
        if (!isPaused) {
            request.begin();
        } else {
            // While paused, the request is cleared and parked so that resumeRequests begins it
            // later.
            request.clear();
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
