/*
 * Checks that the instruction fragment built for a model shows its scan family's display name as
 * its message. A bare FragmentActivity is set up as host, the factory creates the fragment for
 * KIPRUN500, and the fragment is committed into the content view before its message view is read.
 */
package com.torrodex.decathlonconnect.screens.pairing;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.screens.generic.tutorialfragment.InstructionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.InstructionFragmentFactory;

/**
 * The old scan flow: the scan screen's instructions for a model are its family's pairing
 * tutorial, message included.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingScanInstructionsTest {

    @Test
    public void scanInstructionsShowTheFamilyTutorialMessage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InstructionFragment fragment = new InstructionFragmentFactory().create(host, ConfigDeviceModel.KIPRUN500);
        // commitNow attaches the fragment and builds its view before it returns, so the message
        // text view exists and is filled when the next line reads it; a plain commit would still
        // be waiting on the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The expected text comes from the KIPRUN500 scan family, resolved with the host as
        // context, so it follows whatever string resources that family uses.
        assertEquals(ConfigDeviceScanFamily.KIPRUN500.getDisplayName(host), fragment.textviewInstructionMessage.getText().toString());
    }
}
