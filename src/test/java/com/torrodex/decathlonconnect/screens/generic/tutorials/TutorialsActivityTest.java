/*
 * One Robolectric test opens TutorialsActivity for the CW500M config model with the back-button
 * extra, idles the looper, and collects every text in the window through SharedSteps.texts. It
 * checks the title, device name, pairing instruction and Skip label, a shown picture with a
 * drawable, a visible cancel button, and that pressing next, labelled Skip on this step, finishes
 * the activity.
 */
package com.torrodex.decathlonconnect.screens.generic.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialsActivityTest {

    /**
     * Opened from the product page (with its back button) the tutorial of a CW500 M shows its step,
     * the watch's pairing instructions under its name and picture, and offers "back"; "Skip" on
     * its last step closes it.
     */
    @Test
    public void tutorialOfAWatchShowsItsStepThenClosesOnSkip() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialsActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", ConfigDeviceModel.CW500M)
                .putExtra("EXTRA_SHOW_BACK_BUTTON", true);
        TutorialsActivity activity = Robolectric.buildActivity(TutorialsActivity.class, intent).setup().get();
        // Idling runs work posted during setup so the step's content is bound before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = SharedSteps.texts(activity.getWindow().getDecorView());
        // The failure message lists every text found, so a missing one is easy to spot.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Discover my device", "CW500 M",
                "On your CW500 M, open the settings and choose pairing.", "Skip")));
        ImageView picture = activity.findViewById(R.id.tutorials_content_image);
        // Requires both a shown view and a drawable, so an empty ImageView fails.
        assertTrue(picture.isShown() && picture.getDrawable() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_setup_cancel).getVisibility());
        assertFalse(activity.isFinishing());
        // This step is the last one, so next closes the tutorial instead of moving on.
        activity.findViewById(R.id.button_setup_next).performClick();
        assertTrue(activity.isFinishing());
    }
}
