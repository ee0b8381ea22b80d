/*
 * Checks a device through the SDK manager's isWeatherEnabled call and exposes the result as a
 * Single of Boolean. Each emitted value goes through the shared OptionalBooleanMapper, so an empty
 * Optional becomes false instead of an error.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

public final class DeviceConnectionChecker extends BaseUseCase {
   public final SdkManager sdkManager;

   /**
    * Bridges the Kotlin Function1 into a plain lambda for map; the cast assumes the function
    * returns a Boolean.
    */
   public static final Boolean invokeMapper(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean) function.invoke(value);
   }

   public final Single<Boolean> observeDeviceConnected(SdkGenericDevice device) {
      Intrinsics.checkNotNullParameter(device, "device");
      Single connection = this.sdkManager.isWeatherEnabled(device);
      Function1 mapper = OptionalBooleanMapper.instance;
      // Nothing runs here: the mapping applies only when the returned Single is subscribed.
      Single mapped = connection.map(value -> invokeMapper(mapper, value));
      Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
      return mapped;
   }

   public DeviceConnectionChecker(SdkManager geonauteSdkManager) {
      super();
      Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
      this.sdkManager = geonauteSdkManager;
   }
}
