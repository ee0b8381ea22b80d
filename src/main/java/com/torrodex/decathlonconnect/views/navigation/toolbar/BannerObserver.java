/*
 * Turns each internet-availability value into the INTERNET_STATE bit of a DecathlonConnectBanner's
 * stateFlags, then redraws the banner via updateBanner; errors are only logged.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import io.reactivex.observers.DisposableObserver;
import com.torrodex.decathlonconnect.log.Logger;


public class BannerObserver extends DisposableObserver<Boolean> {

    private final DecathlonConnectBanner banner;

    public BannerObserver(DecathlonConnectBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onNext(Boolean isInternetAvailable) {
        if (isInternetAvailable) {
            banner.stateFlags = (banner.stateFlags & ~DecathlonConnectBanner.INTERNET_STATE);
            // On reconnect the last sync state is reapplied first, so its styling is current when
            // updateBanner drops the internet alert.
            banner.refreshState();
        } else
            banner.stateFlags |= DecathlonConnectBanner.INTERNET_STATE;

        banner.updateBanner();
    }

    @Override
    public void onError(final Throwable e) {
        Logger.logThrowable(DecathlonConnectBanner.TAG, "", e);
    }

    @Override
    public void onComplete() {

    }
}
