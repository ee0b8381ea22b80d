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
     * -1 means no code is cached for that key. context is unused here.
     */
    public final int getCachedErrorCode(Context context, int i) {
        return this.cache.get(i, -1);
    }

    public final int getErrorCode(Context context, com.google.android.gms.common.api.Api.Client clientApi) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(clientApi);
        // When this check is false, 0 is returned and nothing is cached.
        if (!clientApi.requiresGooglePlayServices()) {
            return 0;
        }
        int j = clientApi.getMinApkVersion();
        int cachedErrorCode = getCachedErrorCode(context, j);
        int i = -1;
        if (cachedErrorCode != -1) {
            return cachedErrorCode;
        }
        int i2 = 0;
        // If a larger cached key already holds 0, this key is also taken as 0 without asking
        // availability. For example, with the cache holding {12000: 0}, j = 11000 gives 0.
        while (true) {
            if (i2 >= this.cache.size()) {
                break;
            }
            int keyAt = this.cache.keyAt(i2);
            if (keyAt > j && this.cache.get(keyAt) == 0) {
                i = 0;
                break;
            }
            i2++;
        }

        if (i == -1) {
            i = this.availability.isGooglePlayServicesAvailable(context, j);
        }
        // Every result, including non-zero codes, stays cached until clearCache.
        this.cache.put(j, i);
        return i;

    }

    public final void clearCache() {
        this.cache.clear();
    }
}
