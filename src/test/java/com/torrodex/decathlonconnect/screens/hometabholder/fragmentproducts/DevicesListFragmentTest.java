/*
 * Drives the home activity under Robolectric against a fresh Realm that holds one CW500M watch for
 * account ldid-1. It switches to the devices tab and checks the tab's adapter, which has a device
 * card at position 0 and the add row at position 1. The card's settings area must start
 * HomeProductSettingsActivity carrying that device, and the add button must start
 * PairingSelectProductActivity. The controller is kept in a field so that the @After method can
 * tear the screen down and clear the static sync-flow instance before the next test.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.HomeProductSettingsActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DevicesListFragment;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import unnamed.ProductListDeviceViewHolder;
import unnamed.ProductViewHolder;
import unnamed.SynchronizationFlowManagerImpl;
import unnamed.UserDeviceSdk2;

/**
 * The home screen's devices tab lists the account's stored devices; a device card opens the
 * device's product page, the last row the pairing's product choice.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesListFragmentTest {

    private ActivityController<HomeTabHolderActivity> controller;

    @After
    public void closeTheScreen() {
        controller.pause().stop().destroy();
        // Clearing the static instance makes the next test's application build its own sync flow
        // instead of reusing this one's.
        SynchronizationFlowManagerImpl.instance = null;
    }

    @Test
    public void devicesTabListsTheStoredDeviceForItsProductPageThenTheRowToAddOne() throws Exception {
        // A random database name gives each run an empty Realm, so the watch saved below is the
        // only stored device.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        UserDeviceSdk2 watch = new UserDeviceSdk2();
        watch.applyAppModel("CW500M");
        watch.applyAppCategory("IDO");
        // test() subscribes so the save runs, but its completion isn't awaited here; that is why
        // the adapter is polled further down.
        new DatabaseDeviceManager().saveDeviceCompletable("ldid-1", watch, true).test();
        FirmwareServiceBinding.answerWithTheService();
        controller = Robolectric.buildActivity(HomeTabHolderActivity.class).create().start().postCreate(null).resume();
        HomeTabHolderActivity home = controller.get();
        // The click on the bottom navigation item queues the fragment change; idling the main
        // looper runs it so the devices fragment is in the holder.
        home.findViewById(R.id.menu_bottomnavigationview_devices).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DevicesListFragment list = (DevicesListFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_main_holder);
        // The device list loads asynchronously, so this polls up to 100 times with 20 ms sleeps
        // (about 2 s) and stops as soon as the adapter has any item.
        for (int i = 0; i < 100 && list.adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two items: the one stored watch, then the trailing add row.
        assertEquals(2, list.adapter.getItemCount());
        // The holders are created and bound by hand from the adapter's own view types, so the
        // bound click listeners can be used without laying out the RecyclerView.
        ProductListDeviceViewHolder card = (ProductListDeviceViewHolder) list.adapter.createViewHolder(list.binding.devicesList, list.adapter.getItemViewType(0));
        list.adapter.bindViewHolder(card, 0);
        assertEquals(ConfigDeviceModel.CW500M.getDisplayName(), card.binding.nameText.getText().toString());

        card.binding.settingsLayout.performClick();
        Intent next;
        // Other screens may have been started meanwhile, so the queue is drained until the product
        // settings intent comes up; if it never does, next ends null and the next assertion fails.
        do {
            next = shadowOf(home).getNextStartedActivity();
        } while (next != null && !HomeProductSettingsActivity.class.getName().equals(next.getComponent().getClassName()));
        // The device travels as a Serializable extra; its model must be the CW500M set at the top.
        assertEquals(ConfigDeviceModel.CW500M, ((UserDeviceSdk) next.getSerializableExtra("EXTRA_USERDEVICESDK_PRODUCTSETTINGS")).getAppModel());

        ProductViewHolder add = (ProductViewHolder) list.adapter.createViewHolder(list.binding.devicesList, list.adapter.getItemViewType(1));
        list.adapter.bindViewHolder(add, 1);
        add.binding.addButton.performClick();
        // The queue was drained up to the settings intent, so the next started activity is the one
        // the add button launched.
        assertEquals(PairingSelectProductActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
