/*
 * Stateless function that converts a stored UserDeviceSdk2 into an SdkPhysicalDevice by delegating
 * to PhysicalDeviceConverter. The shared INSTANCE can be reused because it holds no state.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;

import unnamed.UserDeviceSdk2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PhysicalDeviceConverter;

public final class PhysicalDeviceMapper extends Lambda<SdkPhysicalDevice> implements Function1<UserDeviceSdk2, SdkPhysicalDevice> {
   public static final PhysicalDeviceMapper INSTANCE = new PhysicalDeviceMapper();

   @Override
   public final SdkPhysicalDevice invoke(UserDeviceSdk2 dbPhysicalDevice) {
      // A null device throws here, before the converter is called.
      Intrinsics.checkNotNullParameter(dbPhysicalDevice, "dbPhysicalDevice");
      return PhysicalDeviceConverter.INSTANCE.toSdkPhysicalDevice(dbPhysicalDevice);
   }

   public PhysicalDeviceMapper() {
      super(1);
   }
}
