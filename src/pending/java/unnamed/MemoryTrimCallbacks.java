/*
 * Implements activity and component callbacks whose bodies are all empty, except onLowMemory,
 * which forwards to onTrimMemory.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimCallbacks implements ActivityListener, ComponentCallbacks2 {
    @Override // unnamed.ActivityListener
    public void onActivity(Activity activity) {
    }

    @Override // android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override // android.content.ComponentCallbacks2
    public void onTrimMemory(int aLevel) {
    }

    @Override // android.content.ComponentCallbacks
    public void onLowMemory() {
        // 20 equals ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN; since onTrimMemory has an empty
        // body, this call has no effect here.
        onTrimMemory(20);
    }
}
