package unnamed;

import io.reactivex.Completable;

/**
 * Sends the user's profile to the paired device.
 */
public interface ProfileManager {

    /**
     * Sends the profile; force sends it even when the device already holds it.
     */
    Completable syncProfile(boolean force);
}
