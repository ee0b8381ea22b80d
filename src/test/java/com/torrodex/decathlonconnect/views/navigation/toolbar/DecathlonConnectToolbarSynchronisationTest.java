/*
 * Places the synchronisation toolbar in an activity, gives it a title, and checks that the title
 * view is both laid out on screen and showing that text.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrodex.decathlonconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The synchronisation bar on a screen shows the title it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class DecathlonConnectToolbarSynchronisationTest {

    @Test
    public void theTitleGivenShowsInTheBar() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DecathlonConnectToolbarSynchronisation bar = new DecathlonConnectToolbarSynchronisation(activity, null);
        activity.setContentView(bar);
        // The title is set before the looper is idled, so any work it posts runs before the
        // checks.
        bar.setTitle("Synchronization");
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = activity.findViewById(R.id.dktctoolbar_synchronisation_titledefault);
        // Requiring a visible view with a nonzero width catches a title that holds the text but is
        // hidden or never measured.
        assertTrue(title.isShown() && title.getWidth() > 0);
        assertEquals("Synchronization", title.getText().toString());
    }
}
