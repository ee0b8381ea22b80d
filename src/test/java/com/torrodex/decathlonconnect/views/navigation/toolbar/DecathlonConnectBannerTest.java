/*
 * Checks the dashboard sync banner. updateState turns synchronisation states into a title and a
 * bar position, and handleBatteryState shows the alert that emitBatteryState produces for a
 * device. The states come from one helper with the device name Watch. Timed behaviour is driven by
 * moving the paused main looper forward by hand.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;

import java.net.UnknownHostException;
import java.time.Duration;

import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SynchronizationState;

/**
 * The dashboard's sync banner as the sync states reach it: the activities count and the bar,
 * the error told by its cause, and the one-second hold of the deletion message.
 */
@RunWith(RobolectricTestRunner.class)
public class DecathlonConnectBannerTest {

    /**
     * Builds a state with the given type, activity counts and error, always with device name Watch
     * and a null last argument. Titles that embed the device name can then be compared with the
     * formatted string.
     */
    private static SynchronizationState state(SynchronizationStateType type, Integer current, Integer total, Throwable error) {
        return new SynchronizationState(type, current, total, error, "Watch", null);
    }

    @Test
    public void syncStatesSetTheTitleAndBarAndTheDeletionMessageIsHeldOneSecond() {
        // A set-up AppCompatActivity gives the banner an activity context and theme instead of the
        // bare application.
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DecathlonConnectBanner banner = new DecathlonConnectBanner(context, null);

        banner.updateState(state(SynchronizationStateType.SYNC_STATE_SYNCHRONIZING_PROGRESS, 3, 5, null));
        assertEquals(context.getString(R.string.generic_button_syncing_activities, "Watch", 3, 5), banner.title.getText().toString());
        // activities fill 30 to 80: the third of five is at 50
        assertEquals(50, banner.syncBar.getProgress());

        // An UnknownHostException as the error cause is expected to pick the network-error text.
        banner.updateState(state(SynchronizationStateType.SYNC_STATE_ERROR, null, null, new UnknownHostException()));
        assertEquals(context.getString(R.string.generic_network_error), banner.title.getText().toString());

        // The idle state arrives right after the deletion state, yet the deletion message must
        // stay until the main looper has moved on one second. Only then does the synchronise label
        // replace it.
        banner.updateState(state(SynchronizationStateType.SYNC_STATE_DELETE_ACTIVITIES, null, null, null));
        banner.updateState(state(SynchronizationStateType.SYNC_STATE_IDLE, null, null, null));
        String deleting = context.getString(R.string.device_firmware_state_delete_activities);
        assertEquals(deleting, banner.title.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(context.getString(R.string.generic_button_synchronize), banner.title.getText().toString());
    }

    /** A watch at 5 %, below both battery thresholds, gets the very-low battery alert. */
    @Test
    public void aBatteryBelowBothThresholdsGetsTheVeryLowAlert() throws Exception {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DecathlonConnectBanner banner = new DecathlonConnectBanner(context, null);
        UserDeviceSdk watch = new UserDeviceSdk();
        watch.setAppModel(ConfigDeviceModel.CW500M);
        watch.setDeviceBatteryLevel(5);

        // emitBatteryState answers a Single emitter with a text and level pair. blockingGet waits
        // on the calling thread for that pair, and handleBatteryState then writes the title from
        // it.
        banner.handleBatteryState(Single.<Pair<String, Integer>>create(emitter -> banner.emitBatteryState(watch, emitter)).blockingGet());
        // The expected title is the very-low alert title, a space, then the model's display name.
        assertEquals(context.getString(R.string.banner_very_low_battery_title) + " " + ConfigDeviceModel.CW500M.getDisplayName(context),
                banner.title.getText().toString());
    }
}
