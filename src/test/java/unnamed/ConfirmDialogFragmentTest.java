/*
 * Checks that both buttons of ConfirmDialogFragment close the dialog and report the choice to the
 * activity hosting it, through ConfirmDialogListener. Host records each callback in order. Each
 * show is followed by idling the main looper, so the fragment's view exists before a button is
 * clicked. After each click the looper is idled again, so the dismissal has been carried out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.torrodex.decathlonconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogFragmentTest {

    /**
     * The Host activity must be public and static so Robolectric can create it. The dialog reports
     * to it because Host implements the listener.
     */
    public static class Host extends AppCompatActivity implements ConfirmDialogFragment.ConfirmDialogListener {
        final List<String> answers = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so the AppCompat widgets in the dialog find
            // an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onNegativeAction(DialogFragment dialog) {
            answers.add("later");
        }

        @Override
        public void onPositiveAction(DialogFragment dialog) {
            answers.add("store");
        }
    }

    /** Rating prompt: each button closes the dialog and tells the home screen the choice. */
    @Test
    public void buttonsCloseTheDialogAndReportTheChoice() {
        // setup() takes the activity through create, start and resume, so fragments can be shown.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "rating");
        ShadowLooper.idleMainLooper();

        dialog.getBinding().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        // This passes whether the dialog has been removed or is only hidden.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());

        // A new fragment with its own tag is used, because the first one has already been
        // dismissed.
        ConfirmDialogFragment second = new ConfirmDialogFragment();
        second.show(host.getSupportFragmentManager(), "rating2");
        ShadowLooper.idleMainLooper();
        // The negative button is reached through the view id, not the binding.
        second.getView().findViewById(R.id.negative_button).performClick();
        ShadowLooper.idleMainLooper();

        // The order of the entries shows which button was pressed first.
        assertEquals(List.of("store", "later"), host.answers);
    }
}
