/*
 * Runs the heart-rate zone round trip, using a settings view model built from the real settings
 * module. The view model's intent opens the zones screen. The presenter opens an intensity picker,
 * and the test lowers it by one. Back then finishes the screen with the zones as its result. That
 * result is fed into updateZones, and a new intent from the same view model must carry the edited
 * value, proving the settings kept it.
 */
package com.torrodex.decathlonconnect.screens.settings.zones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZoneField;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AccountProvider;
import unnamed.DataMapper;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserManager;
import unnamed.HomeSettingsModule;
import unnamed.LinkdataRepository;
import unnamed.LinkdataService;
import unnamed.PreferencesAppManager;
import unnamed.UserSettingsViewModel;
import unnamed.Zones;

/**
 * Customise heart-rate zones: the settings open the zones screen with the user's zones, an
 * edited intensity comes back as the screen's result and the settings take it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingZonesActivityTest {

    @Test
    public void editedZonesComeBackToTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        // A randomly named Realm per run starts the account with empty storage, independent of
        // earlier tests.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider account = new AccountProvider(app);
        account.setUserProfile("ldid-1");
        account.setAccountId("ldid-1");
        // no measures stored yet for the account
        DatabaseUserManager users = new DatabaseUserManager();
        LinkdataService service = new LinkdataService("http://localhost/", "http://localhost/body/", new OkHttpClient(), new Gson());
        UserSettingsViewModel settings = new HomeSettingsModule().provideUserSettingsViewModel(app,
                new PreferencesAppManager(app, users, account), account, new DatabaseDeviceManager(),
                new LinkdataRepository(service, account, new OkHttpClient(), new DataMapper()), users);

        ActivityController<SettingZonesActivity> controller =
                Robolectric.buildActivity(SettingZonesActivity.class, settings.getHeartRateZonesIntent()).setup();
        SettingZonesActivity screen = controller.get();
        // The intent from getHeartRateZonesIntent must open the screen in heart-rate mode.
        assertEquals(ZonesType.HR, screen.presenter.getZonesType());

        // the fat-burn intensity picker: one step down from the stored intensity
        screen.presenter.onHeartrateZoneIntensityClicked(HeartrateZoneField.WARM_UP_MAX_FAT_BURN_MIN.ordinal());
        // The click opens a picker dialog, so the latest shown dialog is the one to drive.
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPickerView left = picker.findViewById(R.id.picker_left_side);
        // Lowers the left picker one step below the value it opened with.
        left.setValue(left.getValue() - 1);
        // Read after the picker change, so the check at the end compares against the edited
        // intensity, not the stored one.
        int edited = screen.presenter.getZonesProperty().getIntensityZones()[1];
        screen.onBackClicked();
        // Drains the looper so the finish and result set by onBackClicked have taken effect.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // Feeds the type and zones extras into updateZones, the same way the settings take the
        // screen's result.
        settings.updateZones(result.getIntExtra("EXTRA_TYPE", -1), (Zones) result.getParcelableExtra("EXTRA_ZONES"));

        // A new intent built after the update must carry the edited zones, so the change was
        // stored and not only returned.
        Zones back = settings.getHeartRateZonesIntent().getParcelableExtra("EXTRA_ZONES");
        assertEquals(edited, back.getIntensityZones()[1]);
    }
}
