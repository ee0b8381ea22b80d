/*
 * Keeps eligible campaigns in memory in front of a CampaignDataStore. Reads prefer the memory
 * copy, fall back to the store and remember what it returns, then drop any result past its expiry.
 * Saving writes to the store and updates memory only once the write completes. Any read error
 * clears the memory copy.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class CampaignCache {
    public final Application application;

    public EligibleCampaigns cachedCampaigns;
    public final Clock2 clock;
    public final CampaignDataStore dataStore;

    public CampaignCache(CampaignDataStore dataStore, Application application, Clock2 clock) {
        this.dataStore = dataStore;
        this.application = application;
        this.clock = clock;
    }

    public final void clearCachedCampaigns(Throwable th) throws Exception {
        this.cachedCampaigns = null;
    }

    public final EligibleCampaigns getCachedCampaigns() throws Exception {
        return this.cachedCampaigns;
    }

    public final void onCampaignsSaved(EligibleCampaigns eligibleCampaigns) throws Exception {
        this.cachedCampaigns = eligibleCampaigns;
    }

    public final void onCampaignsRead(EligibleCampaigns eligibleCampaigns) throws Exception {
        this.cachedCampaigns = eligibleCampaigns;
    }

    public Maybe<EligibleCampaigns> getEligibleCampaigns() {
        // Maybe.fromCallable completes empty when the cached field is null, and that is what makes
        // switchIfEmpty read the store. The filter then turns an expired result into an empty
        // Maybe.
        Maybe<EligibleCampaigns> campaignsMaybe = Maybe.fromCallable(() -> getCachedCampaigns()).switchIfEmpty(this.dataStore.read(EligibleCampaigns.parser()).doOnSuccess(campaigns -> onCampaignsRead(campaigns))).filter(campaigns -> shouldFetch(campaigns)).doOnError(e -> clearCachedCampaigns(e));
        return campaignsMaybe;
    }

    // Returns true while the cached campaigns have not expired yet.
    public final boolean shouldFetch(EligibleCampaigns eligibleCampaigns) {
        long expirationTime = eligibleCampaigns.getExpirationTime();
        long currentTime = this.clock.now();
        File cacheFile = new File(this.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        long oneDayMillis = TimeUnit.DAYS.toMillis(1L);
        // A nonzero expiration time decides on its own. With 0, the cache file's modification time
        // plus one day decides: a file modified at T keeps the campaigns at T plus 23 hours and
        // drops them at T plus 25 hours. With no file, the campaigns are always kept.
        if (expirationTime != 0) {
            return currentTime < expirationTime;
        } else if (cacheFile.exists()) {
            return currentTime < oneDayMillis + cacheFile.lastModified();
        } else {
            return true;
        }
    }

    public Completable saveCampaigns(EligibleCampaigns eligibleCampaigns) {
        Completable completableC = this.dataStore.write(eligibleCampaigns).doOnComplete(() -> onCampaignsSaved(eligibleCampaigns));
        return completableC;
    }
}
