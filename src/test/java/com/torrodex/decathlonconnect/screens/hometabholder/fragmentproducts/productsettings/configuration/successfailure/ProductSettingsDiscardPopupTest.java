/*
 * Builds the popup twice, because each answer finishes its activity. answer checks a button's
 * label, clicks it, requires the popup to close and returns the result code it set.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.successfailure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.torrodex.decathlonconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings discard popup answers "yes" (discard) with an OK result and "no" with a
 * cancelled one, for the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSettingsDiscardPopupTest {

    @Test
    public void yesDiscardsAndNoKeepsTheChanges() {
        ProductSettingsDiscardPopup yes = Robolectric.buildActivity(ProductSettingsDiscardPopup.class).setup().get();
        // The title is checked once, on the first popup only.
        assertEquals(yes.getString(R.string.home_product_settings_configuration_discard_title), yes.textviewGenericSuccessfailureTitle.getText().toString());
        // The lower right button is yes and must give RESULT_OK. The lower left one is no and must
        // give RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, answer(yes, yes.buttonGenericSuccessfailureRightdownbutton, R.string.generic_button_yes));

        ProductSettingsDiscardPopup no = Robolectric.buildActivity(ProductSettingsDiscardPopup.class).setup().get();
        assertEquals(Activity.RESULT_CANCELED, answer(no, no.buttonGenericSuccessfailureLeftdownbutton, R.string.generic_button_no));
    }

    private static int answer(ProductSettingsDiscardPopup popup, Button button, int label) {
        assertEquals(popup.getString(label), button.getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debouncing re-enables clicks for later tests
        // Both answers close the popup, so only the result code tells them apart.
        assertTrue(popup.isFinishing());
        return shadowOf(popup).getResultCode();
    }
}
