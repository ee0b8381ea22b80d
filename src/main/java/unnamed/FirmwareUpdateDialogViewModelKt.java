/*
 * Exposes the Application of a FirmwareUpdateDialogViewModel through a static helper that first
 * rejects a null receiver with a Kotlin null check and then delegates to the view model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.FirmwareUpdateDialogViewModel;

public final class FirmwareUpdateDialogViewModelKt {
    public static final Application getApplication(FirmwareUpdateDialogViewModel firmwareUpdateDialogViewModel) {
        Intrinsics.checkNotNullParameter(firmwareUpdateDialogViewModel, "<this>");
        return firmwareUpdateDialogViewModel.getApplication();
    }
}
