package unnamed;

/**
 * Sets the injected fields of FirmwareUpdateAvailableDialogFragment; each call overwrites the field.
 */
public final class FirmwareUpdateAvailableDialogFragmentInjector {

    public static void injectSdkManager(FirmwareUpdateAvailableDialogFragment instance, SdkManager sdkManager) {
        instance.sdkManager = sdkManager;
    }

    public static void injectLinkDataRequestsManager(FirmwareUpdateAvailableDialogFragment instance, LinkdataRepository linkdataRepository) {
        instance.linkDataRequestsManager = linkdataRepository;
    }
}
