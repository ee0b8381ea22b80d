/*
 * Kotlin one-argument function that sends a forecast to a fixed device through the SDK manager
 * captured at construction.
 */
package unnamed;

import io.reactivex.CompletableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dec.geo.sdk.businesslayer.data.SdkWeather;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

public final class WeatherSaveAction extends Lambda<CompletableSource> implements Function1<SdkWeather, CompletableSource> {
    public final SdkGenericDevice device;
    public final SdkManager sdkManager;

    public WeatherSaveAction(SdkManager sdkManager, SdkGenericDevice device) {
        super(1);

        this.sdkManager = sdkManager;
        this.device = device;
    }

    @Override
    public final CompletableSource invoke(SdkWeather it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // A null weather argument throws before the manager is called. The manager's result is
        // returned as is.
        return sdkManager.sendWeatherInfo(device, it);
    }
}
