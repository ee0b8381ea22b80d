/*
 * Tests the scan screen of the model-based flow under Robolectric, each test against a fresh Realm
 * holding the signed-in account saved in setUp. One test checks that the screen, its presenter and
 * its instruction fragment are wired together and that the action button leads to the product
 * choice. The other waits for the scan, with Bluetooth left off, to open the failure screen
 * carrying the model.
 */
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
import com.torrodex.decathlonconnect.screens.pairing.successfailure.PairingFailureImplActivity;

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
 * The old scan flow: the scan screen gets its presenter from the graph, shows the model's
 * instructions while it scans, and its close button leaves for the product choice; a scan that
 * fails (Bluetooth off) ends on the pairing failure screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingScanActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A randomly named Realm per test keeps the saved account apart from other tests in the
        // same JVM.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(application).setAccountId("ldid-1");
        DatabaseUserInfo userInfo = new DatabaseUserInfo();
        userInfo.setId("ldid-1");
        new DatabaseUserManager().saveUserInfo(userInfo);
    }

    @Test
    public void scanScreenOpensOnTheModelsInstructionsAndClosesToTheProductChoice() {
        // KIPRUN500, put under the model extra key that the scan screen reads.
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", ConfigDeviceModel.KIPRUN500);
        PairingScanActivity activity = Robolectric.buildActivity(PairingScanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The presenter from the graph holds this very activity as its view.
        assertSame(activity, activity.presenter.view);
        assertSame(activity.instructionFragment, activity.getSupportFragmentManager().findFragmentById(activity.binding.fragmentContainer.getId()));
        // the step's title: the title the pairing tutorial gives the model's family
        assertEquals(activity.getString(ConfigDeviceModel.KIPRUN500.getScanFamily().getTitleResId()),
                activity.instructionFragment.textviewInstructionTitle.getText().toString());

        // The action button is the close button.
        activity.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Drains the started intents in order, skipping any other screen, until the product choice
        // appears or the intents run out, in which case next ends null.
        do {
            // the scan's own end (Bluetooth is off here) may have opened its failure screen first
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && !PairingSelectProductActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(PairingSelectProductActivity.class.getName(), next.getComponent().getClassName());
        // The scan screen finishes itself as it leaves for the product choice.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aScanWithBluetoothOffEndsOnTheFailureScreen() throws Exception {
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", ConfigDeviceModel.KIPRUN500);
        PairingScanActivity activity = Robolectric.buildActivity(PairingScanActivity.class, intent).setup().get();
        Intent next = null;
        // Up to 100 times 20 ms, idling the main looper each pass, waiting for the first activity
        // the scan starts.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PairingFailureImplActivity.class.getName(), next.getComponent().getClassName());
        // The failure screen is given back the same model under the same extra key.
        assertEquals(ConfigDeviceModel.KIPRUN500, next.getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL"));
    }
}
