/*
 * Collects device model, manufacturer, total memory and an optional app token into one
 * SessionInfo. Memory is read through a weakly held Context, and build clears that reference in
 * its finally, so each builder is good for one build: a second build, or any later getTotalMemory
 * call, reports memory as -1.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class DeviceSessionInfoBuilder {
   public WeakReference<Context> contextRef;

   public DeviceSessionInfoBuilder(Context context) {
      this.contextRef = new WeakReference<>(context);
   }

    public SessionInfo build() {
      try {
         final SessionInfo.Builder requestBuilder = new SessionInfo.Builder()
                    .setSdkVersion(getModel())
                    .setOsVersion(getManufacturer())
                     .setFreeMemory(getTotalMemory());

         // The token is set only when non-null, so the builder keeps its own default otherwise.
         final String appToken = getAppIdentifier();
         if (appToken != null) {
            requestBuilder.setAppToken(appToken);
         }

         return requestBuilder.build();

      } finally {
         contextRef = null;
      }
   }

   public String getAppIdentifier() {
      return ThemeManager.getInstance().getAppToken();
   }


   public long getTotalMemory(){
      if (contextRef != null) {
         final Context context = contextRef.get();
         if (context != null) {
            return DeviceInfo.getTotalMemory(context);
         }
      }
      // -1 means memory is unknown: either build already cleared the reference or the Context was
      // collected.
      return -1;
   }

   public String getManufacturer(){
      return DeviceInfo.getManufacturer();
   }

   public String getModel(){
      return DeviceInfo.getModel();
   }
}
