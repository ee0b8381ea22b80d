/*
 * Opens the guidance screens that come before a pairing, clicks their buttons and checks that they
 * start PairingTutorialActivity with the same family extra they were given. assertOpensTutorialFor
 * checks both the target class and the family, so each hand-over is covered in one call. The scale
 * warning test also checks that the details fragment is swapped in and back out within the same
 * activity. The last test builds the tutorial from the exact intent the warning started and reads
 * the texts it shows.
 */
package com.torrodex.decathlonconnect.screens.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.screens.pairing.onmove.tutorial.OnMoveTutorialActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.warning.ScaleWarningScreenActivity;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ScaleWarningDetailsFragment;

/**
 * The guidance before a pairing (OnMove tutorial, scale warning) hands the chosen family on to
 * the pairing tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingGuidanceTest {

    /**
     * The extra the guidance screens read and must pass on unchanged to the tutorial.
     */
    private static final String FAMILY = "com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY";

    /**
     * next must be a started screen. A null here fails with a NullPointerException rather than an
     * assertion.
     */
    private static void assertOpensTutorialFor(ConfigDeviceScanFamily family, Intent next) {
        assertEquals(PairingTutorialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(family, next.getSerializableExtra(FAMILY));
    }

    @Test
    public void onMoveTutorialContinuesToThePairingTutorial() {
        // ONMOVE200 goes in and ONMOVE200 must come out. Continue forwards the family and closes
        // this screen.
        Intent intent = new Intent().putExtra(FAMILY, ConfigDeviceScanFamily.ONMOVE200);
        OnMoveTutorialActivity activity = Robolectric.buildActivity(OnMoveTutorialActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_continue).performClick();
        assertOpensTutorialFor(ConfigDeviceScanFamily.ONMOVE200, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    /** The scale warning: details on demand, then on to the tutorial; cancel closes it. */
    @Test
    public void scaleWarningLeadsToThePairingTutorialOrCloses() {
        Intent intent = new Intent().putExtra(FAMILY, ConfigDeviceScanFamily.SCALE700);
        ScaleWarningScreenActivity activity = Robolectric.buildActivity(ScaleWarningScreenActivity.class, intent).setup().get();
        // second_button opens the details. The idle lets the fragment transaction commit before
        // findFragmentById looks, because commits run later on the main looper.
        activity.findViewById(R.id.second_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.scaleWarningScreenRootView) instanceof ScaleWarningDetailsFragment);

        activity.findViewById(R.id.scale_warning_details_back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the OnMove tutorial, the warning stays open after opening the tutorial, which is
        // why cancel can still be tested on the same screen afterwards.
        activity.findViewById(R.id.first_button).performClick();
        assertOpensTutorialFor(ConfigDeviceScanFamily.SCALE700, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.cancel_button).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The scale's tutorial, opened from its warning, shows its title, its message and the Next button (which searches: WatchPairingTest). */
    @Test
    public void theScaleTutorialShowsItsTitleMessageAndNext() {
        Intent intent = new Intent().putExtra(FAMILY, ConfigDeviceScanFamily.SCALE700);
        ScaleWarningScreenActivity warning = Robolectric.buildActivity(ScaleWarningScreenActivity.class, intent).setup().get();
        SharedSteps.tap(warning.findViewById(R.id.first_button));
        // The tutorial is built from the intent the warning actually started, so it gets the
        // family extra exactly as the warning set it.
        Activity tutorial = Robolectric.buildActivity(PairingTutorialActivity.class, shadowOf(warning).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The whole list is the assertion message, so a failing check prints every text found on
        // the screen.
        List<String> texts = SharedSteps.texts(tutorial.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(tutorial.getString(ConfigDeviceScanFamily.SCALE700.getTitleResId())));
        assertTrue(texts.toString(), texts.contains(ConfigDeviceScanFamily.SCALE700.getDisplayName(tutorial)));
        assertTrue(tutorial.findViewById(R.id.next_step_button).isShown());
    }
}
