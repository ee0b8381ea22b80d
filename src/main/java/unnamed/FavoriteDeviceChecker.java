/*
 * Answers asynchronously whether a given device is the user's favorite. It reads the stored
 * favorite for the current account and compares the two in FavoriteDeviceCallback.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.utils.exceptions.UnsupportedFeatureException;

/**
 * this class check if the device given is the favorite device
 */
public final class FavoriteDeviceChecker extends BaseRepository {
    public final DatabaseDeviceManager databaseDeviceManager;

    public final AccountProvider prefAccountManager;

    public FavoriteDeviceChecker(
        AccountProvider prefAccountManager,
        DatabaseDeviceManager databaseDeviceManager) {
        Intrinsics.checkNotNullParameter(prefAccountManager, "prefAccountManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        this.prefAccountManager = prefAccountManager;
        this.databaseDeviceManager = databaseDeviceManager;
    }

    /**
     * SCALE700 devices get a Single that fails with UnsupportedFeatureException on subscribe; this
     * method itself does not throw it, despite its throws clause.
     */
    public final Single<Boolean> isFavoriteDevice(final UserDeviceSdk userDeviceSdk) throws UnsupportedFeatureException {
        Intrinsics.checkNotNullParameter(userDeviceSdk, "userDeviceSdk");
        if (userDeviceSdk.getAppModel() == ConfigDeviceModel.SCALE700) {
            Single<Boolean> single = Single.error(new UnsupportedFeatureException());
            Intrinsics.checkNotNullExpressionValue(single, "error(...)");
            return single;
        }
        // The query is built inside subscribeActual, so each subscription reads the account id and
        // queries the database again. The lookup runs on the io scheduler, and the answer is
        // delivered on the Android main thread.
        return new Single<Boolean>() {
            @Override
            public void subscribeActual(SingleObserver<? super Boolean> observer) {
                Intrinsics.checkNotNullParameter(observer, "observer");
                FavoriteDeviceChecker.this.databaseDeviceManager.getDeviceSdk(FavoriteDeviceChecker.this.prefAccountManager.getAccountId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FavoriteDeviceCallback(observer, userDeviceSdk));
            }
        };
    }
}
