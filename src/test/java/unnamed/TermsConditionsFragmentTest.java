/*
 * Attaches the terms fragment to a bare activity, ticks only the terms box, and checks that
 * applyChanges fails, the error view shows and the account records no acceptance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The terms step goes on only once both the terms and the privacy notice are ticked (its acceptance is AccountSetupActivityTest's). */
@RunWith(RobolectricTestRunner.class)
public class TermsConditionsFragmentTest {

    private static TermsConditionsFragment shownStep() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TermsConditionsFragment fragment = new TermsConditionsFragment();
        // setup takes the activity to resumed and commitNow adds the fragment synchronously, so
        // its binding views exist when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void termsWithoutPrivacyNoticeStopTheStepAndStoreNothing() {
        TermsConditionsFragment step = shownStep();
        step.binding.termsCheck.setChecked(true);

        step.applyChanges().test().assertError(IllegalStateException.class);

        assertEquals(View.VISIBLE, step.binding.error.getVisibility());
        // A new AccountProvider over the same Application reads the stored state, so it sees
        // anything the fragment would have written.
        AccountProvider account = new AccountProvider((Application) RuntimeEnvironment.getApplication());
        assertFalse(account.hasValidatedTerms());
    }
}
