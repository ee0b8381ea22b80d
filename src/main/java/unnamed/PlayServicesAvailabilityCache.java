/*
 * Decides whether Google Play services meets an API client's minimum APK version, and stores each
 * result in a SparseIntArray keyed by that version. getErrorCode returns 0 at once for clients
 * that don't need Play services. Otherwise it returns a cached code if one exists, or reuses a 0
 * from any larger cached version, and only then asks GoogleApiAvailabilityLight. Each computed
 * result is cached until clearCache empties the map.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class PlayServicesAvailabilityCache {
    public final SparseIntArray cache = new SparseIntArray();
    public GoogleApiAvailabilityLight availability;

    public PlayServicesAvailabilityCache(GoogleApiAvailabilityLight playServicesAvailability) {
        Preconditions.checkNotNull(playServicesAvailability);
        this.availability = playServicesAvailability;
    }

    /**
     * The context is not used; -1 stands for "no entry", so a stored -1 looks the same as a
     * missing key.
     */
    public final int getCachedErrorCode(Context context, int minApkVersion) {
        return this.cache.get(minApkVersion, -1);
    }

    public final int getErrorCode(Context context, com.google.android.gms.common.api.Api.Client clientApi) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(clientApi);
        // This early 0 is not cached, so these clients never take up a cache slot.
        if (!clientApi.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = clientApi.getMinApkVersion();
        int cachedErrorCode = getCachedErrorCode(context, minApkVersion);
        int errorCode = -1;
        if (cachedErrorCode != -1) {
            return cachedErrorCode;
        }
        int index = 0;
        // If a larger cached key already holds 0, this key is also taken as 0 without asking
        // availability. For example, with the cache holding {12000: 0}, minApkVersion = 11000 gives 0.
        while (true) {
            if (index >= this.cache.size()) {
                break;
            }
            int keyAt = this.cache.keyAt(index);
            if (keyAt > minApkVersion && this.cache.get(keyAt) == 0) {
                errorCode = 0;
                break;
            }
            index++;
        }

        if (errorCode == -1) {
            errorCode = this.availability.isGooglePlayServicesAvailable(context, minApkVersion);
        }
        // Non-zero error codes are cached too, so a failure is returned again for that version
        // until clearCache runs.
        this.cache.put(minApkVersion, errorCode);
        return errorCode;

    }

    public final void clearCache() {
        this.cache.clear();
    }
}
