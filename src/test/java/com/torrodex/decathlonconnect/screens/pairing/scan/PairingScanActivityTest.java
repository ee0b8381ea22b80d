package com.torrodex.decathlonconnect.screens.pairing.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;

/**
 * B8 (old scan flow): the scan screen gets its presenter from the graph, shows the model's
 * instructions while it scans, and its close button leaves for the product choice.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingScanActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).inMemory().build());
        new AccountProvider(application).setAccountId("ldid-1");
        DatabaseUserInfo userInfo = new DatabaseUserInfo();
        userInfo.setId("ldid-1");
        new DatabaseUserManager().saveUserInfo(userInfo);
    }

    @Test
    public void scanScreenOpensOnTheModelsInstructionsAndClosesToTheProductChoice() {
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", ConfigDeviceModel.KIPRUN500);
        PairingScanActivity activity = Robolectric.buildActivity(PairingScanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, activity.presenter.view);
        assertSame(activity.instructionFragment, activity.getSupportFragmentManager().findFragmentById(activity.binding.fragmentContainer.getId()));

        activity.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PairingSelectProductActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
