/*
 * Holds an update firmware extra manager and a user device, both injected after construction, and
 * uses them to choose the next dialog in a firmware update flow. nextDialogType reads both through
 * getters that throw if either was never set, so both setters must be called before it.
 */
package com.torrodex.decathlonconnect.screens.firmware.update.dialog.base;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UpdateFirmwareExtraManager;

public class FirmwareUpdateDialogViewModel extends AndroidViewModel {
  public UpdateFirmwareExtraManager updateFirmwareExtraManager;

  public UserDeviceSdk userDevice;

  public FirmwareUpdateDialogViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }

  public FirmwareUpdateDialogType nextDialogType(FirmwareUpdateDialogType currentDialog) {
    FirmwareUpdateDialogType type;
    Intrinsics.checkNotNullParameter(currentDialog, "currentDialog");
    // needsWarning is evaluated before the current dialog is checked, so both properties must be
    // set even when the answer will not matter.
    boolean needsWarning = getUpdateFirmwareExtraManager().needsWarning(getUserDevice());
    FirmwareUpdateDialogType firmwareUpdateDialogType = FirmwareUpdateDialogType.RECOMMENDATION;

    // WARNING only when leaving UPDATE_AVAILABLE and the device needs a warning; from
    // RECOMMENDATION the result is NONE; any other input, including NONE, WARNING, SUPPORT and
    // UPDATE_AVAILABLE without a warning, leads to RECOMMENDATION.
    type = (currentDialog != FirmwareUpdateDialogType.UPDATE_AVAILABLE || !needsWarning) ? currentDialog == firmwareUpdateDialogType ? FirmwareUpdateDialogType.NONE : firmwareUpdateDialogType : FirmwareUpdateDialogType.WARNING;

    return type;
  }

  public final void setUpdateFirmwareExtraManager(UpdateFirmwareExtraManager updateFirmwareExtraManager) {
    Intrinsics.checkNotNullParameter(updateFirmwareExtraManager, "<set-?>");
    this.updateFirmwareExtraManager = updateFirmwareExtraManager;
  }

  public final void setUserDevice(UserDeviceSdk userDeviceSdk) {
    Intrinsics.checkNotNullParameter(userDeviceSdk, "<set-?>");
    this.userDevice = userDeviceSdk;
  }

  public final UpdateFirmwareExtraManager getUpdateFirmwareExtraManager() {
    UpdateFirmwareExtraManager manager = this.updateFirmwareExtraManager;
    if (manager != null) {
      return manager;
    }
    // Throws for an unset property, so the return null after it is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("updateFirmwareExtraManager");
    return null;
  }

  public final UserDeviceSdk getUserDevice() {
    UserDeviceSdk userDeviceSdk = this.userDevice;
    if (userDeviceSdk != null) {
      return userDeviceSdk;
    }
    Intrinsics.throwUninitializedPropertyAccessException("userDevice");
    return null;
  }

  public enum FirmwareUpdateDialogType {
    UPDATE_AVAILABLE, WARNING, RECOMMENDATION, SUPPORT, NONE;

    public static final FirmwareUpdateDialogType[] allValues() {
      return new FirmwareUpdateDialogType[]{UPDATE_AVAILABLE, WARNING, RECOMMENDATION, SUPPORT, NONE};
    }
  }
}
