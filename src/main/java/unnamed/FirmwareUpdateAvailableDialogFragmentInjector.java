/*
 * Fills three fields of FirmwareUpdateAvailableDialogFragment, calling each provider once per
 * injectMembers and passing the value to a static setter. injectUpdateFirmwareExtraManager accepts
 * any AbstractFirmwareUpdateDialogFragment, since it writes a field of that base type, so it
 * serves every dialog built on that base. The other two setters take only this fragment, and the
 * LinkdataRepository goes into the field named linkDataRequestsManager.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.AbstractFirmwareUpdateDialogFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FirmwareUpdateAvailableDialogFragmentInjector implements MembersInjector<FirmwareUpdateAvailableDialogFragment> {
    private final Provider<SdkManager> sdkManagerProvider;
    private final Provider<UpdateFirmwareExtraManager> updateFirmwareExtraManagerProvider;
    private final Provider<LinkdataRepository> linkDataRequestsManagerProvider;

    public FirmwareUpdateAvailableDialogFragmentInjector(
            Provider<SdkManager> sdkManagerProvider,
            Provider<UpdateFirmwareExtraManager> updateFirmwareExtraManagerProvider,
            Provider<LinkdataRepository> linkDataRequestsManagerProvider) {
        this.sdkManagerProvider = sdkManagerProvider;
        this.updateFirmwareExtraManagerProvider = updateFirmwareExtraManagerProvider;
        this.linkDataRequestsManagerProvider = linkDataRequestsManagerProvider;
    }

    @Override
    public void injectMembers(FirmwareUpdateAvailableDialogFragment instance) {
        injectSdkManager(instance, sdkManagerProvider.get());
        // This fragment is passed through its base type, which compiles only because the dialog
        // extends AbstractFirmwareUpdateDialogFragment.
        injectUpdateFirmwareExtraManager(instance, updateFirmwareExtraManagerProvider.get());
        injectLinkDataRequestsManager(instance, linkDataRequestsManagerProvider.get());
    }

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
