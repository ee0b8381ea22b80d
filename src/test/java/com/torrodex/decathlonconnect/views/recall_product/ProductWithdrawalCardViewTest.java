/*
 * Checks the product recall card. Binding a device model shows the picture of that model's scan
 * family instead of the generic icon. A click on the inner card reaches the listener set on the
 * outer view.
 */
package com.torrodex.decathlonconnect.views.recall_product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductWithdrawalCardViewTest {

    @Test
    public void recallCardShowsTheModelFamilyPictureAndPassesClicksFromTheCard() {
        ProductWithdrawalCardView card = new ProductWithdrawalCardView(RuntimeEnvironment.getApplication(), null);
        // The expected family comes from the same companion lookup on the model, so the check
        // follows whatever picture that family declares.
        ConfigDeviceScanFamily family = ConfigDeviceScanFamily.Companion.fromDeviceModel(ConfigDeviceModel.ONCOACH100);

        // With these two flags the icon is hidden and the device picture shown.
        card.bindDevice(ConfigDeviceModel.ONCOACH100, false, true);

        assertEquals(View.GONE, card.binding.productWithdrawalIcon.getVisibility());
        assertEquals(View.VISIBLE, card.binding.productWithdrawalDevicePicture.getVisibility());
        // shadowOf on the drawable gives the resource id it was created from, which must be the
        // family's picture id.
        assertEquals(family.getPictureResId(), shadowOf(card.binding.productWithdrawalDevicePicture.getDrawable()).getCreatedFromResId());

        AtomicBoolean clicked = new AtomicBoolean();
        card.setOnClickListener(v -> clicked.set(true));
        // The click goes to the inner card view, so the outer card must pass it on to the listener
        // set on itself.
        card.binding.productWithdrawalCard.performClick();
        assertTrue(clicked.get());
    }
}
