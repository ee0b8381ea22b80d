/*
 * Opens NumberPickerBottomSheet in a bare activity with two choices and the second one
 * preselected. It then turns the picker to the first choice, confirms, and checks that the
 * listener got both index and text and that the dialog is gone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsPickerSheetsTest {

    @Test
    public void confirmedChoiceReachesTheListenerAndClosesTheSheet() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NumberPickerBottomSheet sheet = NumberPickerBottomSheet.Companion.newInstance(
                "Units", new String[]{"Metric", "Imperial"}, 1);
        // One-element arrays let the lambda store results that the test reads afterwards.
        int[] picked = {-1};
        String[] text = {null};
        sheet.setOnValueSelectedListener((value, valueText) -> {
            picked[0] = value;
            text[0] = valueText;
        });
        sheet.show(activity.getSupportFragmentManager(), "units");
        // Lets the fragment transaction and the dialog creation run, so the binding exists.
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet opens on the stored choice.
        assertEquals("Imperial", sheet.getBinding().picker.getContentByCurrValue());
        sheet.getBinding().picker.setValue(0);
        sheet.getBinding().confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, picked[0]);
        assertEquals("Metric", text[0]);
        // Passes when the dialog was removed or is no longer showing.
        assertFalse(sheet.getDialog() != null && sheet.getDialog().isShowing());
    }
}
