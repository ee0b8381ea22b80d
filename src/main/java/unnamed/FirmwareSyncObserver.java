/*
 * Decides from one device's firmware list whether the device runs the newest firmware, writes the
 * outcome onto that device object, then completes the Completable it was given.
 * LinkdataRepository.checkFirmwareUpdate subscribes it on the main thread, and the matching rules
 * are the same as in LinkdataRepository.checkFirmware. A fetch error either fails the Completable
 * or is turned into completion, depending on the flag passed as includePreviewVersions.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.CompletableEmitter;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.FirmwareJSON;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.List;

public class FirmwareSyncObserver implements Observer<List<FirmwareJSON>> {

    private final CompletableEmitter emitter;
    private final UserDeviceSdk sdk;
    /**
     * True forwards fetch errors to the emitter; false completes instead, so callers see success.
     */
    private final boolean propagateErrors;
    private final LinkdataRepository linkdataRepository;

    public FirmwareSyncObserver(LinkdataRepository linkdataRepository, UserDeviceSdk device, CompletableEmitter emitter, boolean includePreviewVersions) {
        this.linkdataRepository = linkdataRepository;
        this.sdk = device;
        this.emitter = emitter;
        this.propagateErrors = includePreviewVersions;
    }

    @Override
    public void onNext(List<FirmwareJSON> mLinkdataFirmwares) {
        FirmwareJSON lastFirmware = null;
        FirmwareJSON currentModelFirmware = null;

        // Separators are stripped before comparing, so "1.2-3" and "12_3" both become "123"; a
        // null device version becomes the text "null".
        String currentFirmwareVersion = String.valueOf(sdk.getDeviceFirmwareVersion())
                .replace(".", "")
                .replace("-", "")
                .replace("_", "")
                .trim();
        for (FirmwareJSON firmwareJSON : mLinkdataFirmwares) {
            // With several flagged entries, or several version matches, the last one in list order
            // wins.
            if (firmwareJSON.isLastFirmware()) {
                lastFirmware = firmwareJSON;
            }
            String firmwareVersionLinkdata = firmwareJSON.getVersion().replace(".", "").replace("-", "").replace("_", "").trim();
            if (firmwareVersionLinkdata.equals(currentFirmwareVersion)) {
                currentModelFirmware = firmwareJSON;
            }
        }

        if(currentModelFirmware == null && lastFirmware == null) {
            // if none is not tagged as last firmware , then the configuration is incorrect
            ExceptionReporter.getInstance().onError(new Exception("firmwareId configuration not existing for modelId " + sdk.getDeviceModel()));
            // With nothing listed there is no update to offer: the device counts as up to date.
            sdk.setDeviceIsLastFirmware(true);
        } else {
            // True when the device's version is absent from the list or its matching entry is
            // flagged. lastFirmware is non-null whenever the firmwareId fallback is taken, because
            // the branch above already caught both being null.
            boolean isLastFirmware = (currentModelFirmware != null && currentModelFirmware.isLastFirmware()) || currentModelFirmware == null;
            String firmwareId = String.valueOf(currentModelFirmware != null ? currentModelFirmware.getId() : lastFirmware.getId());
            Logger.debug(LinkdataRepository.getTag(), "firmware not found on Linkdata and mocked by last firm : " + (currentModelFirmware != null));
            Logger.debug(LinkdataRepository.getTag(), "is last firmware : " + isLastFirmware);
            sdk.setDeviceIsLastFirmware(isLastFirmware);
            sdk.setDeviceFirmwareId(firmwareId);
            sdk.setNextFirmwareVersion(lastFirmware != null ? lastFirmware.getVersion() : null);
        }
        // onComplete may follow this call; once completed the emitter reports disposed, so this
        // guard skips the second signal.
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    @Override
    public void onComplete() {
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (propagateErrors) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
        else {
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
