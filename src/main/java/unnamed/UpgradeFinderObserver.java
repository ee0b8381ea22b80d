/*
 * Picks the firmware to offer as an upgrade from a device's firmware list and settles a Single
 * with it, or with an error when none qualifies. LinkdataRepository.fetchUpgradeFirmware
 * subscribes it.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.SingleEmitter;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.FirmwareJSON;

import java.util.List;

public class UpgradeFinderObserver implements Observer<List<FirmwareJSON>> {

    private final UserDeviceSdk sdk;
    private final boolean propagateErrors;
    private final SingleEmitter emitter;
    private final LinkdataRepository linkdataRepository;

    public UpgradeFinderObserver(LinkdataRepository linkdataRepository, UserDeviceSdk device, boolean includePreviewVersions, SingleEmitter mSingleEmitter) {
        this.linkdataRepository = linkdataRepository;
        this.sdk = device;
        this.propagateErrors = includePreviewVersions;
        this.emitter = mSingleEmitter;
    }

    @Override
    public void onNext(List<FirmwareJSON> LinkdataFirmwares) {
        if (!LinkdataFirmwares.isEmpty()) {
            for (FirmwareJSON LinkdataFirmware : LinkdataFirmwares) {
                boolean sameVersion;
                // Exact string comparison with no separator stripping; a null device version
                // counts as different.
                sameVersion = sdk.getDeviceFirmwareVersion() != null && sdk.getDeviceFirmwareVersion().equals(LinkdataFirmware.getVersion());
                // With the flag true, a flagged entry is returned even when the device already
                // runs it; with false, only a different version qualifies.
                boolean onChannel = propagateErrors || !sameVersion;
                if (LinkdataFirmware.isLastFirmware() && onChannel) {
                    emitter.onSuccess(LinkdataFirmware);
                    return;
                }
            }
        }
        // Reached for an empty list or when no flagged entry passes the check; the first
        // qualifying entry returns earlier.
        emitter.onError(new Exception("No upgrade version found"));
    }

    @Override
    public void onError(Throwable e) {
        emitter.onError(new Exception(e));
    }

    /**
     * Nothing to do here because onNext has already settled the emitter.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
