/*
 * Implements ActivityCallback with two empty callbacks, for callers that must supply one but
 * ignore its events.
 */
package unnamed;

import android.app.Activity;

/**
 * No-op implementation of {@link ActivityCallback}.
 */
public final class NoOpActivityCallback implements ActivityCallback {


    @Override
    public void onActivity(Activity activity) {}

    @Override
    public void onMessage(String message) {}

}
