/*
 * Opens the stride-length screen through the settings view model's own intent, with real account,
 * database and network objects built by the settings module. The test switches the stride on and
 * types a distance and a step count. It then checks the computed label and sends a back key.
 * Whatever the screen hands back through its result intent must hold the switch state, the
 * distance and the same rounded stride.
 */
package com.torrodex.decathlonconnect.screens.settings.stridelength;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/**
 * The settings open the stride screen (its view model from the graph); the switch, the walked
 * distance and the steps typed there show the stride in centimetres, and the system back hands
 * them back as the screen's result.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStrideLengthActivityTest {

    @Test
    public void typedDistanceAndStepsShowTheStrideAndTheBackKeyHandsItBack() {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh, randomly named Realm per run keeps users stored by other tests out of what the
        // view model reads.
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider account = new AccountProvider(app);
        // The profile and account share one id, so user and settings lookups resolve to the same
        // account.
        account.setUserProfile("ldid-1");
        account.setAccountId("ldid-1");
        DatabaseUserManager users = new DatabaseUserManager();
        LinkdataService service = new LinkdataService("http://localhost/", "http://localhost/body/", new OkHttpClient(), new Gson());
        UserSettingsViewModel settings = new HomeSettingsModule().provideUserSettingsViewModel(app,
                new PreferencesAppManager(app, users, account), account, new DatabaseDeviceManager(),
                new LinkdataRepository(service, account, new OkHttpClient(), new DataMapper()), users);

        // The intent comes from the settings view model, so the screen starts from whatever stride
        // values it packs. The switch is then clicked as a user would, turning the stride on.
        SettingsStrideLengthActivity screen =
                Robolectric.buildActivity(SettingsStrideLengthActivity.class, settings.getStrideLengthIntent()).setup().get();
        ((SettingsButtonSwitch) screen.findViewById(R.id.stride_length_switch)).binding.switchButton.performClick();
        int distance = 150;
        int steps = 200;
        ((EditText) screen.findViewById(R.id.stride_length_distance_input)).setText(String.valueOf(distance));
        ((EditText) screen.findViewById(R.id.stride_length_steps_input)).setText(String.valueOf(steps));
        // Drains the main looper so every update the typed text set off has run before the label
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Distance times 100 over steps, rounded: 150 × 100 / 200 = 75, so the label must read "75
        // cm". The float keeps a case like 150 × 100 / 199 ≈ 75.38 from being cut by integer
        // division before rounding.
        int stride = Math.round(distance * 100f / steps);
        assertEquals(stride + " cm", ((TextView) screen.findViewById(R.id.stride_length_computed)).getText().toString());

        // A full down-then-up pair is sent because an activity handles back on the key's release,
        // not on the press alone.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Lets the work posted by the back handling finish before the result is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The defaults false and -1 can never pass for an enabled switch, a distance of 150 or a
        // stride of 75, so a missing extra fails the check.
        assertTrue(result.getBooleanExtra("EXTRA_STRIDELENGTH_ENABLED", false));
        assertEquals(distance, result.getIntExtra("EXTRA_STRIDELENGTH_DISTANCE", -1));
        assertEquals(stride, result.getIntExtra("EXTRA_STRIDELENGTH_COMPUTED_LENGTH", -1));
    }
}
