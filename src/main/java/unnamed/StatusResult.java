package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * StatusResult is the interface that defines the {@link #getStatus()} method.
 */
public interface StatusResult {
    /**
     * Returns the status.
     */
    Status getStatus();
}
