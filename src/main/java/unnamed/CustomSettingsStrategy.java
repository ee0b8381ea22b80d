/*
 * Declares a single operation that returns a Completable for sending a device family's extra
 * settings, given the SDK manager, the SDK device and the user's stored device.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

import io.reactivex.Completable;

/**
 * The settings a family of devices takes beyond the user and product settings, sent at the end of
 * the settings step of a sync.
 */
public interface CustomSettingsStrategy {
    Completable apply(SdkManager sdkManager, SdkGenericDevice genericDevice, UserDeviceSdk userDevice);
}
