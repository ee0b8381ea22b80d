/*
 * CW500 variant whose getModelNumber returns the fixed string "178" without querying the watch;
 * everything else comes from CW500.
 */
package dec.geo.sdk.businesslayer.device.impl.veryfit;

import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import io.reactivex.Single;

public class CW500M extends CW500 {

    public CW500M(SdkDeviceType deviceType) {
        super(deviceType);
    }

    @Override
    public Single<String> getModelNumber(SdkGenericDevice device) {
        return Single.just("178");
    }
}
