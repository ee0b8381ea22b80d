/*
 * Reads the memory the system reports as available, in bytes, by filling an
 * ActivityManager.MemoryInfo from the activity service.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public abstract class DeviceMemory {
    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, so availMem is valid only after this
        // call.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }
}
