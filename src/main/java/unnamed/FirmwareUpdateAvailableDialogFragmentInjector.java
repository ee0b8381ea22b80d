package unnamed;

import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.AbstractFirmwareUpdateDialogFragment;

/**
 * Sets the injected fields of FirmwareUpdateAvailableDialogFragment; each call overwrites the field.
 */
public final class FirmwareUpdateAvailableDialogFragmentInjector {

    public static void injectSdkManager(FirmwareUpdateAvailableDialogFragment instance, SdkManager sdkManager) {
        instance.sdkManager = sdkManager;
    }

    /** The update dialogs (available and mandatory) decide their next step with it. */
    public static void injectUpdateFirmwareExtraManager(AbstractFirmwareUpdateDialogFragment instance, UpdateFirmwareExtraManager updateFirmwareExtraManager) {
        instance.updateFirmwareExtraManager = updateFirmwareExtraManager;
    }

    public static void injectLinkDataRequestsManager(FirmwareUpdateAvailableDialogFragment instance, LinkdataRepository linkdataRepository) {
        instance.linkDataRequestsManager = linkdataRepository;
    }
}
