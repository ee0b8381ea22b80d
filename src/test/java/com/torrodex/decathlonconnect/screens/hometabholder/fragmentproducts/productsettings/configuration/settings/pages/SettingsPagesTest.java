/*
 * Builds each watch settings page from the intent its own launcher creates, drives it through its
 * view, its view model or its callbacks, then leaves it and reads the settings it put in its
 * result. Most tests leave through leave(), which presses back and expects RESULT_OK; the music
 * test presses the toolbar arrow instead, and one weather test checks that back does nothing until
 * a city is set. Every page's result sits under the same key, EXTRA_SETTINGS_RESULT, except the
 * bike pages screen, which uses its own extra for both input and output. Tests that set global
 * state, such as the Rx schedulers or the permission library's singleton, either reset it
 * afterwards or clear it first.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.karumi.dexter.Dexter;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.SupportedLanguage;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pageConfigurations.PagesConfigurationsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.alarm.AlarmSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.automaticMotion.AutomaticMotionActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.doNotDisturb.DoNotDisturbActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.language.LanguageSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.menstrual.MenstrualReminderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sedentary.SedentaryAlertActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.shortcuts.PageShortcutsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.modes.SportsModeActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts.SportShortcutsActivity;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.utils.date.PeriodTimePickerEnum;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.productsettings.BikeReferenceMetric;
import dec.geo.sdk.businesslayer.data.productsettings.Page;
import dec.geo.sdk.businesslayer.data.productsettings.PageConfiguration;
import dec.geo.sdk.businesslayer.data.productsettings.SportIndex;
import dec.geo.sdk.businesslayer.data.productsettings.SportsMetric;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOMenuItem;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.LongSitSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO.QuickSportType;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenstrualCycleSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenstrualReminderSettings;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

import unnamed.AlarmFilterDialog;
import unnamed.AutomaticSports;
import unnamed.DeviceSettingsData;
import com.torrodex.decathlonconnect.data.model.settings.LocationType;
import unnamed.WeatherForecastResult;
import unnamed.SportItem;

/**
 * Each settings page of a watch edits the settings it was opened with and hands them back to the
 * settings screen when the user leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /** The key the settings screen reads a page's result under. */
    private static final String EXTRA_SETTINGS_RESULT = "generic_settings_result_key";

    /**
     * Leaves a page the way the system back key does and returns the intent it set as its result;
     * the page must have set RESULT_OK by the time onBackPressed returns, or the assertion fails.
     */
    private static <T extends Activity> Intent leave(ActivityController<T> controller) {
        // The page writes its result while handling back, so reading the shadow before this call
        // would give no result.
        controller.get().onBackPressed();
        ShadowActivity shadow = shadowOf(controller.get());
        // Robolectric's shadow keeps the code and intent passed to setResult, so the test can read
        // them even after the activity finishes.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    /** The title a switch row shows, once it is laid out on the screen. */
    private static String switchTitle(Activity activity, int switchId) {
        // The title is read through the row's view binding, so this works only for rows built as
        // SettingsButtonSwitch.
        TextView title = ((SettingsButtonSwitch) activity.findViewById(switchId)).binding.titleText;
        // isShown and a non-zero width make sure the label is both visible and laid out, not just
        // present in the view tree with text.
        assertTrue(title.isShown() && title.getWidth() > 0);
        return title.getText().toString();
    }

    /** The title a page's toolbar shows, inside the bar, beside its labelled back arrow and without the window title. */
    private static String toolbarTitle(Activity activity) {
        // Checks that the page draws its title in the custom toolbar layout and not as the window
        // title, then returns that title.
        Toolbar bar = activity.findViewById(R.id.toolbar_lefttitleback);
        // An empty toolbar title means the activity's label is not also drawn by the bar next to
        // the custom title view.
        assertTrue(TextUtils.isEmpty(bar.getTitle()));
        Rect barRect = new Rect();
        // getGlobalVisibleRect gives each view's visible area in window coordinates, so the
        // rectangles of the bar, the arrow and the title can be compared directly.
        bar.getGlobalVisibleRect(barRect);
        View back = activity.findViewById(R.id.home_toolbar_left_action_image);
        TextView title = activity.findViewById(R.id.home_toolbar_center_title);
        Rect backRect = new Rect();
        Rect titleRect = new Rect();
        // Both calls must return true, which means the arrow and the title each have some visible
        // area.
        assertTrue(back.getGlobalVisibleRect(backRect) && title.getGlobalVisibleRect(titleRect));
        // Both views must sit inside the bar and must not overlap, so a long title cannot cover
        // the back arrow.
        assertTrue(barRect.contains(backRect) && barRect.contains(titleRect) && !Rect.intersects(backRect, titleRect));
        // The arrow's content description must be the localised back text, so accessibility
        // services announce it as a back button.
        assertEquals(activity.getString(R.string.generic_button_back), back.getContentDescription());
        return title.getText().toString();
    }

    /**
     * Sets a row's switch directly without a touch; setChecked notifies the switch's change
     * listener, so the page reacts as if the user had tapped it.
     */
    private static void toggle(Activity activity, int switchId, boolean on) {
        ((SettingsButtonSwitch) activity.findViewById(switchId)).binding.switchButton.setChecked(on);
    }

    @Test
    public void sedentaryAlertPageReturnsTheSwitchAndTheTimes() {
        // A fresh LongSitSettings, with whatever defaults that class gives, is the starting point;
        // the page should hide its time pickers for it.
        LongSitSettings settings = new LongSitSettings();
        // SedentaryAlertActivity exposes a static launcher object that builds its intent, while
        // the other pages use companion or factory methods.
        Intent intent = SedentaryAlertActivity.launcher.createIntent(RuntimeEnvironment.getApplication(), settings);
        ActivityController<SedentaryAlertActivity> controller = Robolectric.buildActivity(SedentaryAlertActivity.class, intent).setup();
        SedentaryAlertActivity activity = controller.get();

        assertEquals(View.GONE, activity.findViewById(R.id.picker_group).getVisibility());
        toggle(activity, R.id.alert_switch, true);
        // onTimeSet is the callback the page gets from its time picker; calling it directly sets
        // the start time to 08:15 and the end time to 19:45 without opening a dialog.
        activity.onTimeSet(PeriodTimePickerEnum.START, 8, 15);
        activity.onTimeSet(PeriodTimePickerEnum.END, 19, 45);
        // Switching the alert on shows the picker group that was hidden at the start.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.picker_group).getVisibility());

        // Each field of the result must match what the test set: the switch is on, the start is
        // 08:15 and the end is 19:45.
        LongSitSettings result = leave(controller).getParcelableExtra(EXTRA_SETTINGS_RESULT);
        assertTrue(result.isOnOff());
        assertEquals(8, result.getStartHour());
        assertEquals(15, result.getStartMinute());
        assertEquals(19, result.getEndHour());
        assertEquals(45, result.getEndMinute());
    }

    @Test
    public void doNotDisturbPageReturnsTheStateAndTheTimes() {
        DndSettings settings = new DndSettings();
        // The settings start ON, so switching the row off later is a real change of state and not
        // the default value.
        settings.setState(DndSettings.State.ON);
        Intent intent = DoNotDisturbActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), settings);
        ActivityController<DoNotDisturbActivity> controller = Robolectric.buildActivity(DoNotDisturbActivity.class, intent).setup();
        DoNotDisturbActivity activity = controller.get();

        // The end time is set while the page is still on, to show that later switching it off does
        // not reset the time.
        activity.onTimeSet(PeriodTimePickerEnum.END, 7, 0);
        toggle(activity, R.id.dnd_switch, false);
        // With the switch off, the group holding the times is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.dnd_group).getVisibility());

        // The result holds both changes: the state is OFF and the end hour of 7 is kept even
        // though the times were hidden.
        DndSettings result = leave(controller).getParcelableExtra(EXTRA_SETTINGS_RESULT);
        assertEquals(DndSettings.State.OFF, result.getState());
        assertEquals(7, result.getEndHour());
    }

    @Test
    public void automaticMotionPageReturnsTheSportsSwitchedOn() {
        // Running starts disabled and walking starts enabled, so the result shows one changed
        // sport and one sport left as it was.
        AutomaticSports sports = new AutomaticSports(new ArrayList<>(Arrays.asList(
                new SportItem(Sports.Sport.RUNNING, false), new SportItem(Sports.Sport.WALKING, true))));
        Intent intent = AutomaticMotionActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), sports);
        ActivityController<AutomaticMotionActivity> controller = Robolectric.buildActivity(AutomaticMotionActivity.class, intent).setup();

        // The test drives the view model directly, so no list row has to be found and tapped.
        controller.get().getViewModel().setSportEnabled(Sports.Sport.RUNNING, true);

        // Walking stays enabled without being touched, which means the page returns the full list
        // and not just the sports that changed.
        AutomaticSports result = leave(controller).getParcelableExtra(EXTRA_SETTINGS_RESULT);
        assertTrue(result.isEnabled(Sports.Sport.RUNNING));
        assertTrue(result.isEnabled(Sports.Sport.WALKING));
    }

    @Test
    public void languagePageReturnsTheChosenLanguage() {
        // The page opens with French as the current language, for a CW500M model.
        Intent intent = LanguageSettingsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), Locale.FRENCH, ConfigDeviceModel.CW500M);
        ActivityController<LanguageSettingsActivity> controller = Robolectric.buildActivity(LanguageSettingsActivity.class, intent).setup();

        controller.get().getViewModel().selectLanguage(SupportedLanguage.GERMAN);

        // The result is wrapped in the activity's own parcelable type, and the chosen language
        // sits inside its language settings.
        LanguageSettingsActivity.LanguageSettingsResult result = leave(controller).getParcelableExtra(EXTRA_SETTINGS_RESULT);
        assertEquals(SupportedLanguage.GERMAN, result.getLanguageSettings().getLanguage());
    }

    @Test
    public void menstrualPageReturnsTheCycleAndTheReminder() {
        MenstrualCycleSettings cycle = new MenstrualCycleSettings();
        MenstrualReminderSettings reminder = new MenstrualReminderSettings();
        // Both settings objects start fresh, so every value checked below comes from the test's
        // own calls.
        Intent intent = MenstrualReminderActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), cycle, reminder);
        ActivityController<MenstrualReminderActivity> controller = Robolectric.buildActivity(MenstrualReminderActivity.class, intent).setup();
        MenstrualReminderActivity activity = controller.get();

        toggle(activity, R.id.menstrual_switch, true);
        // The cycle length of 30 and the reminder time of 21:05 go through the view model, like
        // the page's own pickers.
        activity.getViewModel().setCycleLength(30);
        activity.getViewModel().setReminderTime(21, 5);
        // Running the main looper applies any updates that were posted from the switch and the
        // view model before the group's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menstrual_group).getVisibility());

        // The cycle settings and the reminder settings come back together in one result: the cycle
        // is enabled with a length of 30 and the reminder is set for 21:05.
        MenstrualReminderActivity.SettingsResult result = leave(controller).getParcelableExtra(EXTRA_SETTINGS_RESULT);
        assertTrue(result.getSettings().getCycleSettings().isEnabled());
        assertEquals(30, result.getSettings().getCycleSettings().getMenstrualCycleLength());
        assertEquals(21, result.getSettings().getReminderSettings().getHour());
        assertEquals(5, result.getSettings().getReminderSettings().getMinute());
    }

    /** A switch turns an alarm on; the add button's sheet saves a new alarm (07:00 on week days by default). */
    @Test
    public void alarmPageReturnsTheAlarmsSwitchedAndAdded() {
        // One existing alarm with id 0 that starts disabled, so the test can check both switching
        // an alarm on and adding a new one.
        WatchAlarm morning = new WatchAlarm();
        morning.setId(0);
        morning.setEnabled(false);
        // The last argument passed to the intent factory is false.
        Intent intent = AlarmSettingsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), Arrays.asList(morning), false);
        ActivityController<AlarmSettingsActivity> controller = Robolectric.buildActivity(AlarmSettingsActivity.class, intent).setup();
        AlarmSettingsActivity activity = controller.get();

        // Switching on alarm 0 through the view model is the same change the alarm's row switch
        // makes.
        activity.getViewModel().setAlarmEnabled(0, true);
        // The add button opens the sheet; idling the main looper lets the fragment transaction
        // commit so the sheet can be found by its tag.
        activity.findViewById(R.id.add_alarm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by its class name, which is the tag the page must use when it
        // shows the sheet.
        AlarmFilterDialog sheet = (AlarmFilterDialog) activity.getSupportFragmentManager().findFragmentByTag(AlarmFilterDialog.class.getName());
        // Pressing the sheet's action button without changing anything saves an alarm with the
        // sheet's default values.
        sheet.getBaseBinding().btnAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<WatchAlarm> result = leave(controller).<AlarmSettingsActivity.AlarmListArgs>getParcelableExtra(EXTRA_SETTINGS_RESULT).getAlarms();
        // Two alarms come back: the existing one, now enabled, followed by the new one.
        assertEquals(2, result.size());
        assertTrue(result.get(0).isEnabled());
        // The new alarm gets id 1, one more than the only existing id of 0.
        assertEquals(1, result.get(1).getId());
        assertEquals(7, result.get(1).getHours());
        // Index 0 of the week configuration is on, as the default of week days expects, and the
        // default hour is 7.
        assertTrue(result.get(1).getWeekConfig()[0]);
    }

    /**
     * A device that reports itself as a CW500M both in its app model and in its SDK category
     * string; the menu, sports, music and heart-rate pages are opened with it.
     */
    private static UserDeviceSdk cw500() {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setSdkCategoryEnumAsString("CW500M");
        return device;
    }

    @Test
    public void watchMenuPageDropsAPageDraggedUnderDisabledButKeepsTwo() {
        // Three pages start as enabled, so one can be dragged out while two still remain.
        Intent intent = PageShortcutsActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), cw500(),
                Arrays.asList(IDOMenuItem.TODAY_HEALTH_DATA, IDOMenuItem.HEART_RATE, IDOMenuItem.WEATHER));
        ActivityController<PageShortcutsActivity> controller = Robolectric.buildActivity(PageShortcutsActivity.class, intent).setup();
        // The view model reports whether each move was accepted and, once the user leaves, builds
        // the sorted result.
        unnamed.BaseActivationViewModel<PageShortcutsActivity.SortedShortcutsResult> viewModel = controller.get().getViewModel();

        // rows: explanation, enabled title, the three pages, disabled title, placeholder, the others
        assertTrue(viewModel.moveItem(4, 5));
        // Per the row layout above, moving row 4 (WEATHER) to row 5 (the disabled title) drops it
        // among the disabled pages, and the view model accepts this. The drag is then ended before
        // the next move is tried.
        viewModel.onMoveFinished();
        // Only two enabled pages are left, in rows 2 and 3, so dragging HEART_RATE from row 3 down
        // to row 4 would leave one enabled page; the view model refuses this move.
        assertFalse(viewModel.moveItem(3, 4));

        PageShortcutsActivity.SortedShortcutsResult result = leave(controller).getParcelableExtra(EXTRA_SETTINGS_RESULT);
        // WEATHER has been dropped from the result and the two remaining pages keep their original
        // order.
        assertEquals(Arrays.asList(IDOMenuItem.TODAY_HEALTH_DATA, IDOMenuItem.HEART_RATE), result.getShortcuts());
    }

    @Test
    public void sportsPageReturnsTheSportsInTheirNewOrder() {
        // The page lists two sports, RUN_OUT_DOOR first and then HIKING.
        Intent intent = SportsModeActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), cw500(),
                Arrays.asList(IDOSport.RUN_OUT_DOOR, IDOSport.HIKING));
        ActivityController<SportsModeActivity> controller = Robolectric.buildActivity(SportsModeActivity.class, intent).setup();
        unnamed.BaseActivationViewModel<SportsModeActivity.SortedSportsResult> viewModel = controller.get().getViewModel();

        // Moving row 3 up to row 2 swaps the two sports, which the result below shows as HIKING
        // before RUN_OUT_DOOR; the drag is ended before the user leaves.
        assertTrue(viewModel.moveItem(3, 2));
        viewModel.onMoveFinished();

        SportsModeActivity.SortedSportsResult result = leave(controller).getParcelableExtra(EXTRA_SETTINGS_RESULT);
        assertEquals(Arrays.asList(IDOSport.HIKING, IDOSport.RUN_OUT_DOOR), result.getSports());
    }

    @Test
    public void sportShortcutsPageReturnsTheSwitchedShortcutAndKeepsTheHiddenOnes() {
        // A LinkedHashMap keeps the order the shortcuts were inserted in, and the result is
        // expected to keep that same order.
        Map<QuickSportType, Boolean> shortcuts = new LinkedHashMap<>();
        shortcuts.put(QuickSportType.sport_type0_run, false);
        shortcuts.put(QuickSportType.sport_type0_walk, true);
        shortcuts.put(QuickSportType.sport_type3_golf, true);
        Intent intent = SportShortcutsActivity.launcher.createIntent(RuntimeEnvironment.getApplication(), shortcuts);
        ActivityController<SportShortcutsActivity> controller = Robolectric.buildActivity(SportShortcutsActivity.class, intent).setup();

        // Sets run's two flags to true, true, while the map had run as false.
        controller.get().getViewModel().updateShortcut(new SportShortcutsActivity.ShortcutSetting(true, true, QuickSportType.sport_type0_run));

        // The result keeps all three entries in the map's order. Golf, which was true in the map
        // and was never touched, comes back with false as its first flag and true as its second;
        // the test's name calls it one of the hidden shortcuts.
        List<SportShortcutsActivity.ShortcutSetting> result = leave(controller)
                .<SportShortcutsActivity.ShortcutSettingsList>getParcelableExtra(EXTRA_SETTINGS_RESULT).getSettings();
        assertEquals(Arrays.asList(
                new SportShortcutsActivity.ShortcutSetting(true, true, QuickSportType.sport_type0_run),
                new SportShortcutsActivity.ShortcutSetting(true, true, QuickSportType.sport_type0_walk),
                new SportShortcutsActivity.ShortcutSetting(false, true, QuickSportType.sport_type3_golf)), result);
    }

    /** The music page, titled in its toolbar, hands back the music switch as the user left it through the toolbar's back arrow. */
    @Test
    public void musicPageReturnsItsSwitch() {
        // The last argument sets the music switch's starting state to true, so switching it off
        // below is a real change.
        Intent music = MusicSettingsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), cw500(), true);
        ActivityController<MusicSettingsActivity> musicPage = Robolectric.buildActivity(MusicSettingsActivity.class, music).setup();
        assertEquals(musicPage.get().getString(R.string.settings_section_music), toolbarTitle(musicPage.get()));
        assertEquals(musicPage.get().getString(R.string.audiomanager_service_notification_title), switchTitle(musicPage.get(), R.id.sbs_music));
        ((SettingsButtonSwitch) musicPage.get().findViewById(R.id.sbs_music)).binding.switchButton.setChecked(false);
        // Leaves through the toolbar's back arrow instead of onBackPressed, so this click path
        // must also set the result.
        musicPage.get().findViewById(R.id.home_toolbar_left_action_image).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncing re-enables clicks for later tests
        // The page must have set RESULT_OK before finishing, just as it does when the back key is
        // pressed.
        assertEquals(Activity.RESULT_OK, shadowOf(musicPage.get()).getResultCode());
        MusicSettingsActivity.MusicSettingsResult musicResult = shadowOf(musicPage.get()).getResultIntent().getParcelableExtra(EXTRA_SETTINGS_RESULT);
        assertFalse(musicResult.isMusicSwitchEnabled());
    }

    /** The continuous heart-rate page opens only for a CW500 watch, titled in its toolbar, and hands back its switch. */
    @Test
    public void heartRatePageOpensOnlyForACw500AndReturnsItsSwitch() {
        // A CW900 device, which the heart-rate page must refuse.
        UserDeviceSdk cw900 = new UserDeviceSdk();
        cw900.setAppModel(ConfigDeviceModel.CW900GPS);
        cw900.setSdkCategoryEnumAsString("CW900");
        Intent other = HeartRateSettingsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), cw900, false);
        // The exception is thrown while the activity is being built and created, so the page
        // checks the device model during setup, before anything is shown.
        org.junit.Assert.assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(HeartRateSettingsActivity.class, other).setup());

        // With a CW500 the same intent factory gives a page that opens; its continuous tracking
        // switch starts off.
        Intent heartRate = HeartRateSettingsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), cw500(), false);
        ActivityController<HeartRateSettingsActivity> heartRatePage = Robolectric.buildActivity(HeartRateSettingsActivity.class, heartRate).setup();
        // The toolbar title and the switch's title are the same heart-rate section string.
        assertEquals(heartRatePage.get().getString(R.string.settings_section_heartrate), toolbarTitle(heartRatePage.get()));
        assertEquals(heartRatePage.get().getString(R.string.settings_section_heartrate), switchTitle(heartRatePage.get(), R.id.heart_rate_switch));
        toggle(heartRatePage.get(), R.id.heart_rate_switch, true);
        HeartRateSettingsActivity.HeartRateSettingsResult heartRateResult = leave(heartRatePage).getParcelableExtra(EXTRA_SETTINGS_RESULT);
        // The result shows the switch turned on by the toggle above.
        assertTrue(heartRateResult.isContinuousHRTrackingEnabled());
    }

    /** Opened (a declared screen) with the empty manual place a fresh install stores, the page needs a city before it hands back. */
    @Test
    public void weatherPageStaysOpenWithoutACityThenReturnsTheCityAndTheUnit() {
        // A manual place with no city, country or coordinates, like a fresh install stores it.
        Intent intent = WeatherForecastActivity.newIntent(RuntimeEnvironment.getApplication(), true, 0,
                new DeviceSettingsData(LocationType.MANUAL, null, null, null, null));
        // resolveActivity returns null for an activity that is not declared in the manifest, so
        // this checks that the page can be launched in the app itself and not only built by
        // Robolectric.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActivityController<WeatherForecastActivity> controller = Robolectric.buildActivity(WeatherForecastActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // the position switch's label stands on the switch's row, before the switch
        Rect row = new Rect();
        Rect label = new Rect();
        Rect knob = new Rect();
        // The position row is a SettingsButtonSwitch, and its root layout and switch are found
        // inside it by their ids.
        controller.get().findViewById(R.id.weather_forecast_geolocation_toggle).findViewById(R.id.root_layout).getGlobalVisibleRect(row);
        assertTrue(controller.get().findViewById(R.id.tv_activate_geolocation).getGlobalVisibleRect(label));
        controller.get().findViewById(R.id.weather_forecast_geolocation_toggle).findViewById(R.id.switch_button).getGlobalVisibleRect(knob);
        // The label must sit inside the row and end at or before the switch's left edge, so the
        // two do not overlap.
        assertTrue(row.contains(label) && label.right <= knob.left);

        // Without a city the page refuses to close on back, so it is not finishing afterwards.
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());

        // Lille, with its country code and coordinates, is used as the manual place; the same
        // value is used in both of the next weather tests.
        DeviceSettingsData lille = new DeviceSettingsData(LocationType.MANUAL, "Lille", "FR", 50.63, 3.06);
        controller.get().getViewModel().selectLocation(lille);
        // Temperature format index 1 is chosen and comes back unchanged as
        // getTemperatureFormatIndex.
        controller.get().getViewModel().setSelectedIndex(1);
        // Once a city is set, back closes the page with RESULT_OK and returns the forecast switch,
        // the unit index and the place.
        WeatherForecastResult result = leave(controller).getParcelableExtra(EXTRA_SETTINGS_RESULT);
        assertTrue(result.isWeatherForecastEnabled());
        assertEquals(1, result.getTemperatureFormatIndex());
        assertEquals(lille, result.getWeatherLocation());
    }

    /**
     * With the location permission held (fine and coarse, as the phone grants a precise location)
     * but the GPS off, "Use the position of your phone" asks for no permission again: it waits
     * for the GPS, the place typed by hand kept.
     */
    @Test
    public void weatherPositionWithThePermissionHeldAsksForItNoMore() {
        Application app = RuntimeEnvironment.getApplication();
        // a new process: no permission request of another test's phone is still open in the permission library
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        // Both location permissions are granted before the page opens, so the page has nothing to
        // ask for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The GPS provider is switched off, so the phone's position cannot be used yet even though
        // the permission is held.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Intent intent = WeatherForecastActivity.newIntent(app, true, 0, new DeviceSettingsData(LocationType.MANUAL, "Lille", "FR", 50.63, 3.06));
        ActivityController<WeatherForecastActivity> controller = Robolectric.buildActivity(WeatherForecastActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        SettingsButtonSwitch position = controller.get().findViewById(R.id.weather_forecast_geolocation_toggle);
        // A tap on the switch itself, sent the way a touch reaches the screen, and not a direct
        // setChecked.
        SharedSteps.tap(position.binding.switchButton);

        android.app.Dialog asked = ShadowAlertDialog.getLatestAlertDialog();
        // Any dialog at all fails the test, and the failure message lists that dialog's texts so
        // it is clear what was asked.
        assertNull(asked == null ? null : SharedSteps.texts(asked.getWindow().getDecorView()).toString(), asked);
        // The switch stays off while the GPS is off, so the page keeps its manual mode.
        assertFalse(position.binding.switchButton.isChecked());
        // The manually typed place stays on screen, which shows that tapping the switch did not
        // clear it.
        assertEquals("Lille", ((TextView) controller.get().findViewById(R.id.tv_manual_weather_location)).getText().toString());
    }

    /** A typed city that gets no answer within five seconds stops the page's spinner, on the main thread. */
    @Test
    public void weatherCitySearchWithoutAnAnswerStopsItsSpinnerAfterFiveSeconds() throws InterruptedException {
        // A TestScheduler runs nothing until its clock is advanced; the IO scheduler is replaced
        // by one that is never advanced, so the city lookup never answers.
        TestScheduler lookup = new TestScheduler();
        // A second TestScheduler takes the place of the computation scheduler, which RxJava timers
        // use by default, so the five-second timeout runs only when the test advances it.
        TestScheduler clock = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        // the city lookup never answers; the timers run on their own thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> lookup);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Errors that RxJava cannot deliver are collected here instead of crashing, so the test
        // can assert that there were none.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            Intent intent = WeatherForecastActivity.newIntent(RuntimeEnvironment.getApplication(), true, 0,
                    new DeviceSettingsData(LocationType.MANUAL, "Lille", "FR", 50.63, 3.06));
            ActivityController<WeatherForecastActivity> controller = Robolectric.buildActivity(WeatherForecastActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) controller.get().findViewById(R.id.et_weather_search_input)).setText("Paris");
            View spinner = controller.get().findViewById(R.id.manual_loading_spinner);
            assertEquals(View.VISIBLE, spinner.getVisibility());

            // TestScheduler runs due actions on the thread that calls advanceTimeBy, so advancing
            // it on a separate thread makes the timeout fire off the main thread, as a real timer
            // would.
            Thread timers = new Thread(() -> clock.advanceTimeBy(5, TimeUnit.SECONDS));
            timers.start();
            timers.join();
            // Idling the main looper for five seconds runs whatever the timeout posted to the main
            // thread, which is where the spinner is hidden.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

            // No error was routed to the global handler, so the timeout was handled by the page's
            // own stream.
            assertEquals(Collections.emptyList(), errors);
            assertEquals(View.GONE, spinner.getVisibility());
        } finally {
            // Resetting in finally puts back the default schedulers and error handler even if an
            // assertion fails, so later tests are not affected.
            RxJavaPlugins.reset();
        }
    }

    /** The bike computer's pages screen (its presenter from the graph) shows the page it was opened with and hands the pages back on leaving. */
    @Test
    public void bikePagesScreenShowsItsPageAndHandsThePagesBack() {
        // A page whose first slot shows time and whose slots 2 to 5 are disabled.
        Page page = new Page();
        page.setMetric(1, new SportsMetric(BikeReferenceMetric.TIME.getMetricId()));
        for (int slot = 2; slot <= 5; slot++) {
            page.setMetric(slot, new SportsMetric(BikeReferenceMetric.DISABLED.getMetricId()));
        }
        PageConfiguration configuration = new PageConfiguration();
        // BIKING is the sport index and the page is stored as page 1; the same extra key is used
        // to pass the configuration in and to read it back.
        configuration.setSportIndex(SportIndex.BIKING);
        configuration.setPage(1, page);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PagesConfigurationsActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.PAGES", configuration);
        ActivityController<PagesConfigurationsActivity> controller = Robolectric.buildActivity(PagesConfigurationsActivity.class, intent).setup();
        // The adapter shows one page, the only one the configuration holds.
        assertEquals(1, controller.get().pagesAdapter.getCount());

        // The page's result uses its own extra key, not EXTRA_SETTINGS_RESULT.
        PageConfiguration handedBack = leave(controller).getParcelableExtra("com.torrodex.decathlonconnect.extra.PAGES");
        // Page 1's first slot still has TIME's metric id, so the configuration comes back as it
        // was opened.
        assertEquals(BikeReferenceMetric.TIME.getMetricId(), handedBack.getPages().get(1).getMetric(1).getConfigurationID());
    }
}
