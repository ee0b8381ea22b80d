package com.torrodex.decathlonconnect.screens.generic.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.DatabaseUserManager;
import unnamed.TermsConditionsFragment;

/** The account setup the splash and login screens open on the terms or the body step. */
@RunWith(RobolectricTestRunner.class)
public class AccountSetupActivityTest {

    private static AccountSetupActivity open(BaseSetupActivity.SCREEN screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountSetupActivity.class)
                .putExtra(BaseSetupActivity.SCREEN_EXTRA, screen);
        AccountSetupActivity activity = Robolectric.buildActivity(AccountSetupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Next, waiting for the step's save, which may end on another thread. */
    private static void next(AccountSetupActivity activity, String expectedScreen) throws InterruptedException {
        activity.getBinding().nextButton.performClick();
        for (int i = 0; i < 500 && !activity.isFinishing() && activity.getSupportFragmentManager().findFragmentByTag(expectedScreen) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Both boxes ticked, next stores the acceptance and goes on to the height step. */
    @Test
    public void acceptedTermsAreStoredAndTheHeightStepFollows() throws InterruptedException {
        AccountSetupActivity activity = open(BaseSetupActivity.SCREEN.CGU);
        TermsConditionsFragment terms = (TermsConditionsFragment) activity.getSupportFragmentManager().findFragmentByTag("CGU");
        terms.binding.termsCheck.setChecked(true);
        terms.binding.privacyCheck.setChecked(true);

        next(activity, "HEIGHT");

        assertTrue(new AccountProvider(RuntimeEnvironment.getApplication()).isTermsValidated());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HEIGHT") instanceof unnamed.SetupHeightFragment);
    }

    /** The height step, then the weight step, each saved on this phone; the last one ends the setup. */
    @Test
    public void heightThenWeightAreSavedAndTheSetupEnds() throws InterruptedException {
        AccountProvider account = new AccountProvider(RuntimeEnvironment.getApplication());
        account.setUserProfile("ldid-1");
        account.setAccountId("ldid-1");
        AccountSetupActivity activity = open(BaseSetupActivity.SCREEN.HEIGHT);

        next(activity, "WEIGHT");
        next(activity, "");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(account.hasCompletedFirstConnection());
        assertEquals(70000, new DatabaseUserManager().getUserMeasures("ldid-1").blockingGet().readWeight());
    }
}
