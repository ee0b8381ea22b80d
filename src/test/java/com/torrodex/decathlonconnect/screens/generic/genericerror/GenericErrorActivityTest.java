package com.torrodex.decathlonconnect.screens.generic.genericerror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.utils.errors.GenericError;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GenericErrorActivityTest {

    /** The no-network error, as the profile's log out opens it: its title, its message and the button that closes it. */
    @Test
    public void showsItsErrorAndItsButtonCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, GenericErrorActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.GENERIC_ERROR", GenericError.NETWORK_ERROR);
        GenericErrorActivity screen = Robolectric.buildActivity(GenericErrorActivity.class, intent).setup().get();

        assertEquals(Arrays.asList(app.getString(R.string.generic_error_network_server_unavailable),
                app.getString(R.string.generic_error_label_message_network), app.getString(R.string.generic_button_ok)),
                SharedSteps.texts(screen.findViewById(android.R.id.content)));
        SharedSteps.tap(screen.findViewById(R.id.base_error_main_button));
        assertTrue(screen.isFinishing());
    }
}
