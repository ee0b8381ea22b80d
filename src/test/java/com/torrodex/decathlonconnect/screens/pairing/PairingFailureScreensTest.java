/*
 * Checks the screens shown when a pairing step fails by building each one under Robolectric with
 * the extras its caller would set, clicking its buttons and reading back the result code or the
 * next started screen. The scale weighing failure branches on the FIRST_WEIGHTING extra: true
 * restarts at product selection, and false hands a result back to whatever opened it. The pairing
 * failure screen must show a CustomException's error code, and the connect-mode screen its title
 * and model, returning OK when left.
 */
package com.torrodex.decathlonconnect.screens.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.FailureScaleGetWeightActivity;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailurePairingImplActivity;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.SwitchToConnectModeActivity;

import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PairingFailureScreensTest {

    /**
     * Sets only the FIRST_WEIGHTING flag and runs the screen through setup() so its buttons take
     * clicks. It returns the controller, and callers take the activity with get().
     */
    private static ActivityController<FailureScaleGetWeightActivity> weighingFailure(boolean firstWeighing) {
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.FIRST_WEIGHTING", firstWeighing);
        return Robolectric.buildActivity(FailureScaleGetWeightActivity.class, intent).setup();
    }

    /** A failed first weighing sends "try again" and "cancel" back to the product selection. */
    @Test
    public void failedFirstWeighingRestartsPairing() {
        // Each button gets a fresh screen, because the first click finishes the screen it is made
        // on.
        for (int button : new int[]{R.id.failure_button_try_again, R.id.failure_button_cancel}) {
            FailureScaleGetWeightActivity activity = weighingFailure(true).get();
            activity.findViewById(button).performClick();
            // For a first weighing both buttons open product selection, matched by class name, and
            // finish, so the pairing starts over instead of returning a result.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity",
                    next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    /** A later weighing hands the choice back: try again is OK, cancel is CANCELED, nothing else opens. */
    @Test
    public void failedLaterWeighingReturnsTheChoice() {
        FailureScaleGetWeightActivity retry = weighingFailure(false).get();
        retry.findViewById(R.id.failure_button_try_again).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(retry).getResultCode());
        // Null means retry only sets the result and starts no screen of its own.
        assertNull(shadowOf(retry).getNextStartedActivity());

        FailureScaleGetWeightActivity cancel = weighingFailure(false).get();
        cancel.findViewById(R.id.failure_button_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
        assertTrue(cancel.isFinishing());
    }

    /** The scale pairing failure shows the error code the pairing handed on. */
    @Test
    public void pairingFailureShowsTheErrorCode() {
        // The expected texts below are built from error.getErrorCode(), so the test doesn't depend
        // on which number LOW_BATTERY carries.
        CustomException error = new CustomException(SdkError.LOW_BATTERY, DeviceType.GEN, "Low battery error", null);
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION", error);
        FailurePairingImplActivity activity = Robolectric.buildActivity(FailurePairingImplActivity.class, intent).setup().get();
        String message = ((TextView) activity.findViewById(R.id.failure_header_message)).getText().toString();
        // The header text is also the assertion message, so a failure prints it. The header must
        // end with the code in parentheses.
        assertTrue(message, message.endsWith("(" + error.getErrorCode() + ")"));
        // The separate error-code view must read exactly as generic_label_errorcode formatted with
        // the same code.
        assertEquals(activity.getString(R.string.generic_label_errorcode, error.getErrorCode()),
                ((TextView) activity.findViewById(R.id.failure_error_code)).getText().toString());
    }

    /** Home asks for connect mode; leaving the screen hands OK back so the sync goes on. */
    @Test
    public void connectModeScreenAsksForConnectModeAndReturnsOk() {
        // ONCOACH100 goes in through the extra and is read back through getConfigModel, which
        // shows the screen keeps the model it was opened for.
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", ConfigDeviceModel.ONCOACH100);
        SwitchToConnectModeActivity activity = Robolectric.buildActivity(SwitchToConnectModeActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.generic_error_switch_to_connect_mode_title),
                ((TextView) activity.findViewById(R.id.failure_header_title)).getText().toString());
        assertEquals(ConfigDeviceModel.ONCOACH100, activity.getConfigModel());
        // Leaving through failure_back answers OK, not CANCELED, and finishes the screen.
        activity.findViewById(R.id.failure_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
