package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.WatchfaceDetail;
import com.torrodex.decathlonconnect.usecase.data.WatchfaceOrigin;

@RunWith(RobolectricTestRunner.class)
public class IDOWatchfaceSettingsActivityTest {

    private static WatchfaceDetail face(String id, WatchfaceOrigin origin, boolean saved) {
        return new WatchfaceDetail(id, origin, id, null, saved, false, saved);
    }

    /** The list shows the watch's own faces first, then the catalogue's, saved ones first, newest first; a watch out of reach closes the screen with an error. */
    @Test
    public void watchFacesListOrderAndAnUnreachableWatch() throws InterruptedException {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setSdkCategoryEnumAsString("CW500M");
        device.setSdkConnectivityEnumAsString("BLE");
        device.setSdkMacAddress("AA:BB:CC:DD:EE:FF");
        IDOWatchfaceSettingsActivity activity = Robolectric.buildActivity(IDOWatchfaceSettingsActivity.class,
                IDOWatchfaceSettingsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), device)).setup().get();

        WatchfaceDetail cloud1 = face("1", WatchfaceOrigin.CLOUD, true);
        WatchfaceDetail cloud2 = face("2", WatchfaceOrigin.CLOUD, false);
        WatchfaceDetail cloud3 = face("3", WatchfaceOrigin.CLOUD, false);
        WatchfaceDetail watch = face("w", WatchfaceOrigin.WATCH, true);
        assertEquals(Arrays.asList(watch, cloud1, cloud3, cloud2),
                activity.getViewModel().mergeAndSortWatchfaces(Arrays.asList(cloud2, watch, cloud1, cloud3)));

        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.generic_error_unknown), ShadowToast.getTextOfLatestToast());
    }
}
