/*
 * Copies the action bar's elevation onto another view so that both sit at the same shadow level.
 * The elevation is read once, at call time, so later changes to the bar are not followed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

/**
 * Helpers for views that sit under a screen's toolbar.
 */
public final class ToolbarUtils {

    private ToolbarUtils() {
    }

    /**
     * The view takes the elevation of the activity's action bar, so it stays drawn above the
     * content scrolling under it. Nothing changes for an activity without an action bar.
     */
    public static void applyTo(Activity activity, View view) {
        // A plain Activity is left alone as well, since only AppCompatActivity exposes
        // getSupportActionBar.
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                ViewCompat.setElevation(view, actionBar.getElevation());
            }
        }
    }
}
