/*
 * Checks two generic screens under Robolectric: the error screen built from a GenericError extra,
 * and the older watch setup walked through its validate and cancel buttons. The setup test routes
 * RxJava's io scheduler to trampoline so that such work runs on the test thread. It also idles the
 * main looper after each click, so fragment changes are applied before they are checked by tag
 * through assertShown. tearDown resets the RxJava plugins so the handler does not reach other
 * tests.
 */
package com.torrodex.decathlonconnect.screens.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.generic.genericerror.GenericErrorActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.utils.errors.GenericError;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenericScreensTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * The error screen shows the error it was opened with (unknown without one) and its closing
     * button, which a finger closes it with.
     */
    @Test
    public void errorScreenShowsItsErrorAndItsButtonClosesIt() {
        // WEIGHING_BLUETOOTH_OFF maps to a title, a description and an OK button, and to the
        // SCALE700 model.
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.GENERIC_ERROR", GenericError.WEIGHING_BLUETOOTH_OFF);
        GenericErrorActivity activity = Robolectric.buildActivity(GenericErrorActivity.class, intent).setup().get();
        // Every text under the content view, in order: title, description, then the button's
        // label.
        assertEquals(Arrays.asList(activity.getString(R.string.bluetooth_activation_popup_title),
                activity.getString(R.string.generic_error_bluetoothoff_weighing_description), activity.getString(R.string.generic_button_ok)),
                SharedSteps.texts(activity.findViewById(android.R.id.content)));
        assertEquals(ConfigDeviceModel.SCALE700, activity.configDeviceModel());
        SharedSteps.tap(activity.findViewById(R.id.base_error_main_button));
        assertTrue(activity.isFinishing());

        // Without an extra, the screen falls back to the unknown error, whose code doubles as its
        // tracking screen name and which has no device model.
        GenericErrorActivity unknown = Robolectric.buildActivity(GenericErrorActivity.class).setup().get();
        assertEquals(activity.getString(R.string.generic_error_label_message),
                SharedSteps.texts(unknown.findViewById(android.R.id.content)).get(0));
        assertEquals(GenericError.UNKNOWN.getCode(), unknown.trackingScreenName());
        assertNull(unknown.configDeviceModel());
    }

    /**
     * The old setup walks a watch's steps (wrist, goal type, goal value, sleep); back goes to
     * the step before, or to the product choice from the first; the last step ends the setup with
     * the choices made.
     */
    @Test
    public void oldSetupWalksTheWatchStepsAndReturnsTheChoices() {
        // Set before the activity is built, so work scheduled on the io scheduler runs
        // synchronously instead of on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", ConfigDeviceModel.CW500M)
                .putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", new UserDeviceSdk());
        SetupActivity activity = Robolectric.buildActivity(SetupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, "wrist");
        // Cancel is only INVISIBLE on the first step; clicking it there still leads to the product
        // choice, as the second activity below shows.
        assertEquals(View.INVISIBLE, activity.cancel.getVisibility());

        // The right wrist is what makes the returned device's wrist 1.
        activity.findViewById(R.id.toggle_wrist_right).performClick();
        click(activity.validate);
        assertShown(activity, "activity_goal_type");
        assertEquals(View.VISIBLE, activity.cancel.getVisibility());
        // Cancel on the second step returns to the wrist step.
        click(activity.cancel);
        assertShown(activity, "wrist");

        // From wrist, each validate moves one step: goal type, goal value, then sleep; the
        // validate after sleep ends the setup.
        for (String step : new String[]{"activity_goal_type", "activity_goal_value", "sleep"}) {
            click(activity.validate);
            assertShown(activity, step);
        }
        click(activity.validate);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result reuses the input's USER_DEVICE key, now carrying the choices made.
        UserDeviceSdk device = (UserDeviceSdk) shadowOf(activity).getResultIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE");
        assertEquals(1, device.getWrist());

        // A fresh activity from the same intent, still on its first step, checks where cancel goes
        // from there.
        SetupActivity again = Robolectric.buildActivity(SetupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(again.cancel);
        assertEquals(PairingSelectProductActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idles the main looper after the click so the fragment transaction it posted is applied
     * before the next check.
     */
    private static void click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tag doubles as the assertion message and names the missing step.
     */
    private static void assertShown(SetupActivity activity, String tag) {
        assertNotNull(tag, activity.getSupportFragmentManager().findFragmentByTag(tag));
    }
}
