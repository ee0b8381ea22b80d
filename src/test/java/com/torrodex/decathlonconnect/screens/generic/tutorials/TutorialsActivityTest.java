package com.torrodex.decathlonconnect.screens.generic.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialsActivityTest {

    /** Opened from the product page (with its back button) the tutorials offer "back"; a model without tutorial steps closes on "next". */
    @Test
    public void tutorialsOfAModelWithoutStepsCloseOnNext() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialsActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", ConfigDeviceModel.CW500M)
                .putExtra("EXTRA_SHOW_BACK_BUTTON", true);
        TutorialsActivity activity = Robolectric.buildActivity(TutorialsActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_setup_cancel).getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.button_setup_next).performClick();
        assertTrue(activity.isFinishing());
    }
}
