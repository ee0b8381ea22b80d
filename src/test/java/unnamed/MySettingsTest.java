/*
 * Opens My settings from the profile tab in a signed-in app whose backend serves the settings
 * file, with a watch saved as the account's device. The backend records every posted measure.
 * openMySettings reaches the page through real taps and waits for it with SettingsPageLoad.
 * signOff waits for any pending load, then resets the synchronisation singleton, Koin, the Rx
 * error handler and the servers. Helpers scroll rows into view before tapping, find views by their
 * text, read screen positions, open and leave the zones screens, and set zone bounds through the
 * picker sheet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torrodex.decathlonconnect.Host;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.settings.stridelength.SettingsStrideLengthActivity;
import com.torrodex.decathlonconnect.screens.settings.zones.SettingZonesActivity;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import serverstandin.ServerStandIns;

/**
 * "My settings" from the profile tab, for an account signed in through the stand-ins whose step goal
 * (9000) and FTP (240 W) are on the server (standin/settings.json), with a CW500 M paired: its rows
 * are tapped where a finger lands.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MySettingsTest {

    private Application app;
    private ServerStandIns servers;
    private Host host;
    private HomeTabHolderActivity home;
    private SettingsPageLoad load;

    /** The RxJava error handler the test found, given back when it ends. */
    private final Consumer<? super Throwable> errorHandler = RxJavaPlugins.getErrorHandler();

    /** Errors of Rx work that has no error handler of its own, or none left. */
    private final List<Throwable> undelivered = new CopyOnWriteArrayList<>();

    @Before
    public void openMySettings() throws Exception {
        servers = ServerStandIns.start(new File("src/test/resources/standin/settings.json"), null, null);
        app = RuntimeEnvironment.getApplication();
        host = SharedSteps.loggedIn(app);
        // a CW500 M paired: the phone keeps it as the account's device
        UserDeviceSdk watch = new UserDeviceSdk();
        watch.setAppModel(ConfigDeviceModel.CW500M);
        watch.setDeviceModel(Integer.parseInt(ConfigDeviceModel.CW500M.getModelId(app)));
        // The device is saved under the backend's first account id; idling the looper lets the
        // save finish before the home screen opens.
        new DatabaseDeviceManager().saveDeviceCompletable(servers.backend.firstAccount().id, DeviceEntityMapper.COMPANION.toDatabase(watch), true).subscribe();
        shadowOf(Looper.getMainLooper()).idle();
        // the home screen, as the end of the account setup opens it (the firmware service answers its binding)
        FirmwareServiceBinding.answerWithTheService();
        host.start(new Intent(app, HomeTabHolderActivity.class));
        home = (HomeTabHolderActivity) host.follow(activity -> activity instanceof HomeTabHolderActivity, 10_000);
        // Set after the home screen is up and before the taps, so errors from the settings page
        // land in undelivered.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        // Watching starts before the taps so the load they trigger is the one awaited.
        load = SettingsPageLoad.watch(home);
        SharedSteps.tap(home.findViewById(R.id.menu_bottomnavigationview_profile));
        SharedSteps.tap(shown(home, "My settings"));
        load.await((DecathlonConnectApplication) app);
    }

    @After
    public void signOff() throws Exception {
        // Waits for any load a test left running so it does not run into the teardown below.
        load.await((DecathlonConnectApplication) app);
        // Clears the static instance so the next test does not reuse one bound to this app.
        SynchronizationFlowManagerImpl.instance = null;
        GlobalContext.INSTANCE.stopKoin();
        RxJavaPlugins.setErrorHandler(errorHandler);
        servers.stop();
    }

    /** The row scrolled into sight, as the user scrolls to it, then tapped. */
    private static void tapRow(View row) {
        // The rectangle is in the row's own coordinates, so the whole row is scrolled into view;
        // immediate true skips the scroll animation.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        // Lets the scroll and layout settle so the tap lands on the row's new on-screen position.
        shadowOf(Looper.getMainLooper()).idle();
        SharedSteps.tap(row);
    }

    /** The view showing the text, on the activity's window. */
    private static View shown(Activity activity, String text) {
        View found = SharedSteps.find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\" on " + activity.getClass().getSimpleName(), found);
        return found;
    }

    private HomeSettingsFragment page() {
        // Returns null if the fragment is not attached, which makes the first use in a test throw.
        return (HomeSettingsFragment) home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_SETTINGS_MAIN");
    }

    /** The step goal row shows the server's goal; a finger on the row opens its picker on it. */
    @Test
    public void theStepGoalRowShowsTheServersGoalAndItsPickerOpensOnIt() {
        HomeSettingsBinding rows = page().getBinding();
        assertEquals("9000 steps", ((TextView) rows.goalStep.findViewById(R.id.textview_dkct_button_expendable_value)).getText().toString());

        tapRow(rows.goalStep);

        // The picker is looked up by this tag as it stands.
        NumberPickerBottomSheet sheet = (NumberPickerBottomSheet) home.getSupportFragmentManager()
                .findFragmentByTag(HomeSettingsFragment.TAG + ".HRMaxBottomsheet");
        assertNotNull("the step goal picker did not open", sheet);
        assertEquals("9000", sheet.getBinding().picker.getContentByCurrValue());
    }

    /** The power zones row opens the power zones of the server's FTP (240 W), under their title. */
    @Test
    public void thePowerZonesRowOpensTheZonesOfTheServersFtp() throws Exception {
        tapRow(shown(home, "Power zones"));
        Activity zones = host.follow(activity -> activity instanceof SettingZonesActivity, 10_000);

        List<String> texts = SharedSteps.texts(zones.getWindow().getDecorView());
        assertEquals("Power zones", texts.get(0));
        // the steady zone from 76 % of the FTP: 182 W
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Steady", "76", "182")));
        // the bound Easy and Steady share: one row between their titles, each figure under its column's title
        int[] percent = at(shown(zones, "76")), watts = at(shown(zones, "182"));
        assertEquals(percent[1], watts[1]);
        assertTrue(at(shown(zones, "Easy"))[1] < percent[1] && percent[1] < at(shown(zones, "Steady"))[1]);
        // Equal x means each figure sits under its column heading.
        assertEquals(at(shown(zones, "% FTP"))[0], percent[0]);
        assertEquals(at(shown(zones, "W"))[0], watts[0]);
    }

    /**
     * Returns the view's on-screen position as x then y.
     */
    private static int[] at(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy;
    }

    /** The stride typed on the stride screen (90 m in 120 steps) is shown again when the screen reopens. */
    @Test
    public void theStrideScreenReopensWithTheStepsAndStrideTyped() throws Exception {
        tapRow(shown(home, "Stride length"));
        SettingsStrideLengthActivity stride = (SettingsStrideLengthActivity) host.follow(activity -> activity instanceof SettingsStrideLengthActivity, 10_000);
        // The switch is tapped before the two fields are typed.
        SharedSteps.tap(((SettingsButtonSwitch) stride.findViewById(R.id.stride_length_switch)).binding.switchButton);
        ((EditText) stride.findViewById(R.id.stride_length_distance_input)).setText("90");
        ((EditText) stride.findViewById(R.id.stride_length_steps_input)).setText("120");
        SharedSteps.tap(stride.findViewById(R.id.imageview_home_toolbar_lefttitle_back));
        // A separate effectively final copy for the lambda, since stride is reassigned below.
        Activity typed = stride;
        host.follow(activity -> typed.isDestroyed(), 10_000);

        tapRow(shown(home, "Stride length"));
        stride = (SettingsStrideLengthActivity) host.follow(activity -> activity instanceof SettingsStrideLengthActivity, 10_000);
        assertEquals("90", ((EditText) stride.findViewById(R.id.stride_length_distance_input)).getText().toString());
        assertEquals("120", ((EditText) stride.findViewById(R.id.stride_length_steps_input)).getText().toString());
        assertEquals("steps", ((TextView) stride.findViewById(R.id.stride_length_steps_unit)).getText().toString());
        // 90 m over 120 steps: 9000 cm / 120 = 75 cm.
        assertEquals("75 cm", ((TextView) stride.findViewById(R.id.stride_length_computed)).getText().toString());
    }

    /**
     * Zones changed alone, heart rate warm-up from 50 % and power steady and brisk from 162 and 212 W,
     * are posted and kept on leaving the page, and reopen as confirmed.
     */
    @Test
    public void zonesChangedAloneAreSavedOnLeavingAndReopenAsConfirmed() throws Exception {
        Activity zones = openZones("Heart rate zones");
        // Moves the warm-up's lower bound from 0 to 50.
        pick(zones, "0", "50");
        leaveZones(zones);
        zones = openZones("Power zones");
        // Moves the steady bound from 182 to 162 W, then the brisk bound from 218 to 212 W.
        pick(zones, "182", "162");
        pick(zones, "218", "212");
        leaveZones(zones);

        SharedSteps.tap(home.findViewById(R.id.imageview_home_toolbar_center_back));
        // the warm-up's lower bound posted as the heart rate intensity minimum (datatype 25)
        for (int i = 0; i < 1000 && !(posted("/25", 50) && SharedSteps.find(home.getWindow().getDecorView(), "My settings") != null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(posted("/25", 50));
        load.await((DecathlonConnectApplication) app);

        SharedSteps.tap(shown(home, "My settings"));
        load.await((DecathlonConnectApplication) app);
        zones = openZones("Heart rate zones");
        // The fourth and fifth texts on the screen are expected to be the heart rate bound just
        // set and the 100 after it.
        assertEquals(Arrays.asList("50", "100"), SharedSteps.texts(zones.getWindow().getDecorView()).subList(3, 5));
        leaveZones(zones);
        zones = openZones("Power zones");
        List<String> texts = SharedSteps.texts(zones.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("162", "212")));
        leaveZones(zones);
    }

    private boolean posted(String datatype, int value) {
        // Locked on the backend, as its store is also written from the server's thread.
        synchronized (servers.backend) {
            // True if any stored measure's datatype path ends with the given id and its value
            // equals the given integer.
            return servers.backend.firstAccount().get("user_measures").stream().anyMatch(measure ->
                    measure.get("datatype").getAsString().endsWith(datatype) && measure.get("value").getAsInt() == value);
        }
    }

    private Activity openZones(String row) throws Exception {
        tapRow(shown(home, row));
        // Skips an earlier zones activity that is still finishing, so the newly opened screen is
        // returned.
        return host.follow(activity -> activity instanceof SettingZonesActivity && !activity.isFinishing(), 10_000);
    }

    /** The bound showing {@code from} tapped, its picker set to {@code to} and confirmed. */
    private static void pick(Activity zones, String from, String to) {
        SharedSteps.tap(shown(zones, from));
        // The sheet just opened by the tap on the bound.
        Dialog sheet = ShadowDialog.getLatestDialog();
        NumberPickerView picker = sheet.findViewById(R.id.picker_left_side);
        // Selects the position of the wanted text among the picker's displayed values.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(to));
        SharedSteps.tap(sheet.findViewById(R.id.double_picker_right_side_button));
    }

    private void leaveZones(Activity zones) throws Exception {
        SharedSteps.tap(zones.findViewById(R.id.imageview_home_toolbar_lefttitle_back));
        // Waits up to 10 s until this zones activity is destroyed, so the next lookup cannot find
        // it.
        host.follow(activity -> zones.isDestroyed(), 10_000);
    }
}
