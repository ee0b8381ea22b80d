/*
 * Maps an SdkWeather to the Completable from sdkManager.sendWeatherInfo for the device fixed at
 * construction. WeatherForecastRefresher uses it as the mapper in flatMapCompletable.
 */
package unnamed;

import io.reactivex.CompletableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dec.geo.sdk.businesslayer.data.SdkWeather;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

public final class WeatherInvoker extends Lambda<CompletableSource> implements Function1<SdkWeather, CompletableSource> {
    private final SdkManager sdkManager;
    private final SdkGenericDevice sdkGenericDevice;

    public WeatherInvoker(SdkManager sdkManager, SdkGenericDevice sdkGenericDevice) {
        // Declares an arity of one for the Lambda base class.
        super(1);
        this.sdkManager = sdkManager;
        this.sdkGenericDevice = sdkGenericDevice;
    }

    @Override
    public final CompletableSource invoke(SdkWeather weather) {
        // A null weather value is rejected before sending.
        Intrinsics.checkNotNullParameter(weather, "it");
        return sdkManager.sendWeatherInfo(sdkGenericDevice, weather);
    }
}
