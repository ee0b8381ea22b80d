/*
 * Specialises CW900 for the CW900B by changing only its device type, its fixed model number and
 * the routing of updates. Every other call, including error tagging, is inherited, and inherited
 * errors carry CW900B because getDeviceType is overridden.
 */
package dec.geo.sdk.businesslayer.device.impl.veryfit;

import android.os.Bundle;

import dec.geo.sdk.businesslayer.device.impl.FwUpdate.UpgradeType;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;

public class CW900B extends CW900 {
    public CW900B(SdkDeviceType deviceIdentifier) {
        super(deviceIdentifier);
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.CW900B;
    }

    @Override
    public Single<String> getModelNumber(SdkGenericDevice sdkGenericDevice) {
        // Fixed model number, returned without querying the watch.
        return Single.just("180");
    }

    @Override
    public Observable<Integer> updateFirmware(SdkGenericDevice sdkGenericDevice, File file, int updateType, Bundle data) {
        UpgradeType currentType = UpgradeType.getUpgradeTypeByID(updateType);
        if (currentType == null) currentType = UpgradeType.UNKNOWN;
        //managing by updateType!!
        switch (currentType) {
            case FIRMWARE:
                return commandManager.upgradeFirmware(sdkGenericDevice, file).retry(3);
            case EPO:
                // EPO here calls updateEPO without the file. AGPS_ONLINE has no case on this
                // device, so it reaches the default branch and fails.
                return commandManager.updateEPO().timeout(30000, TimeUnit.MILLISECONDS);
            default:
                return Observable.error(new CustomException(SdkError.FW_UPDATE_FAILED, getDeviceType(), "Update type: " + currentType.name() + " is unknown and not managed", null));
        }
    }
}
