/*
 * Decides whether a device's fast-fix (EPO) data has expired, from its model and current
 * DeviceState. It stores a new last-fast-fix value on the device, persists the device, and then
 * emits the decision. processDeviceState runs it on the EPO path and starts an EPO upgrade only
 * when it emits true. Both the expiry rule and the stored value depend on the model, with a null
 * model taking the generic rules.
 */
package unnamed;

import io.reactivex.Single;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.DeviceState;

public final class FastFixExpiryCheck extends Lambda<SingleSource<? extends Boolean>> implements Function1<DeviceState, SingleSource<? extends Boolean>> {
    /**
     * Reference time in milliseconds. chainForegroundOperations passes
     * Instant.now().toEpochMilli().
     */
    public final long $epochDay;
    public final UserDeviceSdk $userDeviceSdk;
    public final ChainOperationsProcessor this$0;

    public FastFixExpiryCheck(UserDeviceSdk userDeviceSdk, long epochDay, ChainOperationsProcessor chainOperationsProcessor) {
        super(1);
        this.$userDeviceSdk = userDeviceSdk;
        this.$epochDay = epochDay;
        this.this$0 = chainOperationsProcessor;
    }

    @Override
    public final SingleSource<? extends Boolean> invoke(DeviceState deviceState) {
        boolean isFastFixExpired;
        long lastFastFixDateInMillis;
        Intrinsics.checkNotNullParameter(deviceState, "deviceState");
        ConfigDeviceModel appModel = this.$userDeviceSdk.getAppModel();
        // CW900GPS2 judges expiry from the stored date, CW900GPS from the GPS up-to-date flag, and
        // every other or null model from days remaining. For example, 1 day left is expired and 2
        // is not.
        if (appModel != null) {
            switch (appModel) {
                case CW900GPS2: {
                    DeviceEntityMapper.Companion deviceEntityMapper = DeviceEntityMapper.COMPANION;
                    ConfigDeviceModel appModel2 = this.$userDeviceSdk.getAppModel();
                    Intrinsics.checkNotNullExpressionValue(appModel2, "getAppModel(...)");
                    isFastFixExpired = deviceEntityMapper.isStale(appModel2, this.$userDeviceSdk.getLastFastFixDateInMillis());
                    break;
                }
                case CW900GPS: {
                    isFastFixExpired = !deviceState.isGpsUpToDate();
                    break;
                }
                default: {
                    isFastFixExpired = deviceState.getEpoDaysRemaining() < 2;
                    break;
                }
            }
        } else {
            isFastFixExpired = deviceState.getEpoDaysRemaining() < 2;
        }
        Logger.debug("ChainOperationsProcessor", "isFastfixExpired = " + isFastFixExpired);
        ConfigDeviceModel appModel3 = this.$userDeviceSdk.getAppModel();
        // WhenMappings maps CW900GPS to 1 and CW900GPS2 to 2. A null model gives -1 and any other
        // model gives 0, so both take the default branch.
        switch (appModel3 == null ? -1 : WhenMappings.$EnumSwitchMapping$0[appModel3.ordinal()]) {
            case 1: {
                if (isFastFixExpired) {
                    // For CW900GPS the stored value is Long.MIN_VALUE when expired and
                    // Long.MAX_VALUE otherwise, not a real date.
                    lastFastFixDateInMillis = Long.MIN_VALUE;
                    break;
                }
                lastFastFixDateInMillis = Long.MAX_VALUE;
                break;
            }
            case 2: {
                if (isFastFixExpired) {
                    // For CW900GPS2 the reference time is stored only when expired. Otherwise the
                    // existing value is written back unchanged.
                    lastFastFixDateInMillis = this.$epochDay;
                    break;
                }
                lastFastFixDateInMillis = this.$userDeviceSdk.getLastFastFixDateInMillis();
                break;
            }
            default: {
                // EPO expiry minus five days
                lastFastFixDateInMillis = this.$epochDay + deviceState.getEpoDaysRemaining() * 86400000 - 432000000L;
            }
        }
        this.$userDeviceSdk.setLastFastFixDateInMillis(lastFastFixDateInMillis);
        // The decision is emitted only after the database update completes. An update error fails
        // the Single, and DeviceStateFallbackHandler re-emits it.
        return this.this$0.databaseDeviceManager.updateUserDevice(this.this$0.preferencesAccountManager.getAccountId(), DeviceEntityMapper.COMPANION.toDatabase(this.$userDeviceSdk), this.$userDeviceSdk.getAppModel().getModelId()).andThen(Single.fromCallable(() -> isFastFixExpired));
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Each lookup is wrapped so an enum constant absent at runtime is skipped. Its slot
            // stays 0 and falls to the default branch.
            int[] mapping = new int[ConfigDeviceModel.values().length];
            try {
                mapping[ConfigDeviceModel.CW900GPS.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[ConfigDeviceModel.CW900GPS2.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
