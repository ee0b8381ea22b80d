/*
 * Receives either an Activity or a text message from its caller.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);

    void onMessage(String message);
}
