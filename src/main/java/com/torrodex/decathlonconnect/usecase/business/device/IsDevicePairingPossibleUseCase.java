/*
 * Decides whether a device of a given scan family may be paired for the current account and
 * answers asynchronously with one of four outcomes. For IDO-category families only,
 * isPairingPossible first checks the OS version and returns ERROR_OSVERSION at once on too old a
 * system. Otherwise it builds a Single whose emitter is handed down a chain of static callbacks. A
 * stored device of the same family yields ERROR_DUPLICATE. When that lookup fails, non-IDO
 * families get OK, while IDO families are counted and any existing IDO device yields ERROR_FAMILY.
 * The callbacks report outcomes only through onSuccess, never onError.
 */
package com.torrodex.decathlonconnect.usecase.business.device;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SystemInfo;
import unnamed.DatabaseDeviceManager;
import unnamed.AccountProvider;
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseUseCase;
import unnamed.UserDeviceSdk2;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public final class IsDevicePairingPossibleUseCase extends BaseUseCase {
    public static enum IsDevicePairingPossibleResponse {
        OK,
        ERROR_OSVERSION,
        ERROR_DUPLICATE,
        ERROR_FAMILY;

        private IsDevicePairingPossibleResponse() {
        }
    }

    public static final  class OsVersionCheck {
        public final boolean isSupportedOs(){
            // Passes only above SDK 21, so API level 21 itself is rejected and 22 is the first
            // level accepted.
            return SystemInfo.INSTANCE.getSdkVersion() > 21;
        }
    }

    public static final IsDevicePairingPossibleUseCase.OsVersionCheck osVersionCheck = new IsDevicePairingPossibleUseCase.OsVersionCheck();

    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider preferencesAccountManager;

    public IsDevicePairingPossibleUseCase(DatabaseDeviceManager databaseDeviceManager, AccountProvider preferencesAccountManager) {
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        this.databaseDeviceManager = databaseDeviceManager;
        this.preferencesAccountManager = preferencesAccountManager;
    }

    public final Single<IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse> isPairingPossible(ConfigDeviceScanFamily deviceScanFamily) {
        Intrinsics.checkNotNullParameter(deviceScanFamily, "deviceScanFamily");
        // Computed once and captured by the callbacks, so the OS check and the later category
        // count both depend on the same test.
        boolean isIdoFamily = deviceScanFamily.getCategory() == ConfigDeviceCategory.IDO;
        if(isIdoFamily && !osVersionCheck.isSupportedOs()) {
            Single singleWithOsError = Single.just(IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse.ERROR_OSVERSION);
            Intrinsics.checkNotNullExpressionValue(singleWithOsError, "just(IsDevicePairingPoss…Response.ERROR_OSVERSION)");
            return singleWithOsError;
        } else {
            // Single.create defers the database work until subscription, and each new subscriber
            // runs the lookup again.
            Single single = Single.create(emitter -> checkExistingDevice(this, deviceScanFamily, isIdoFamily, emitter));
            Intrinsics.checkNotNullExpressionValue(single, "create { emitter ->\n\n   …              )\n        }");
            return single;
        }
    }

    public static final void checkExistingDevice(IsDevicePairingPossibleUseCase useCase, ConfigDeviceScanFamily deviceScanFamily, boolean isIdoFamily, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(deviceScanFamily, "$deviceScanFamily");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The lookup is keyed by account id and the enum name of the family, and runs on the io
        // scheduler so database access leaves the calling thread. The outcome depends on whether
        // the success path or the error path fires, not on the device returned.
        useCase.databaseDeviceManager.findDeviceByScanFamily(useCase.preferencesAccountManager.getAccountId(), deviceScanFamily.name()).subscribeOn(Schedulers.io())
                .subscribe(device -> onDeviceFound(emitter, device), it -> onDeviceNotFound(isIdoFamily, useCase, emitter, it));
    }

    /**
     * A found device means this family is already stored for the account, whatever the device
     * holds, so the answer is ERROR_DUPLICATE.
     */
    public static final void onDeviceFound(SingleEmitter emitter, UserDeviceSdk2 device) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onSuccess(IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse.ERROR_DUPLICATE);
    }

    // A failed lookup means no device of this family is stored yet
    public static final void onDeviceNotFound(boolean isIdoFamily, IsDevicePairingPossibleUseCase useCase, SingleEmitter emitter, Throwable it) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // For IDO families no stored match of this family is not enough: the whole IDO category
        // for the account is counted as well.
        if(isIdoFamily) {
            useCase.databaseDeviceManager.countDevicesByCategory(useCase.preferencesAccountManager.getAccountId(), ConfigDeviceCategory.IDO.name())
                    .subscribe(typeCount -> onIdoDeviceCount(emitter, typeCount), error -> onIdoDeviceCountError(emitter, error));
        } else {
            emitter.onSuccess(IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse.OK);
        }

    }

    public static final void onIdoDeviceCount(SingleEmitter emitter, Integer typeCount) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // A count of 0 gives OK, while a null count or any other value gives ERROR_FAMILY; for
        // example, a count of 2 yields ERROR_FAMILY.
        emitter.onSuccess( typeCount == null || typeCount != 0? IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse.ERROR_FAMILY : IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse.OK);
    }

    public static final void onIdoDeviceCountError(SingleEmitter emitter, Throwable it) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // The counting error is not passed on, and the outcome is OK.
        emitter.onSuccess(IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse.OK);
    }

}
