/*
 * Taps the support button on the explanation screen and waits for either a started activity or a
 * toast. An account holding only an id gets the error toast and no activity. Once a name and email
 * are saved for that id, the same tap opens the Zendesk request list. The package manager must
 * also resolve that intent.
 */
package com.torrodex.decathlonconnect.screens.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountProvider;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import zendesk.support.requestlist.RequestListActivity;

/**
 * Contact support: the explanation screen's button opens the Zendesk ticket list for the
 * signed-in account; an account without a name or email gets the error message instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportExplanationActivityTest {

    /**
     * Clicks the button, then waits up to 50 rounds of 20 ms (about 1 s) until an activity starts
     * or a toast shows. Returns the started intent, or null when only a toast came or time ran
     * out.
     */
    private static Intent tapSupport(SupportExplanationActivity screen) throws InterruptedException {
        screen.findViewById(R.id.support_explanation_button).performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void supportButtonOpensTheTicketListOnlyForAKnownAccount() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // Only the account id is set and no user info is stored, so the first tap finds no name or
        // email.
        new AccountProvider(app).setAccountId("ldid-5");
        SupportExplanationActivity screen = Robolectric.buildActivity(SupportExplanationActivity.class).setup().get();

        assertNull(tapSupport(screen));
        assertEquals(app.getString(R.string.zendesk_error_message), ShadowToast.getTextOfLatestToast());

        DatabaseUserInfo info = new DatabaseUserInfo();
        info.setId("ldid-5");
        info.firstName = "Ana";
        info.lastName = "Lima";
        info.email = "ana@example.org";
        new DatabaseUserManager().saveUserInfo(info);
        // Clears the earlier toast; otherwise tapSupport's loop would stop at once on it and
        // return null.
        ShadowToast.reset();

        // Same screen, tapped again after the user info for that id is stored.
        Intent next = tapSupport(screen);
        assertNotNull("no ticket list opened", next);
        assertEquals(RequestListActivity.class.getName(), next.getComponent().getClassName());
        // the ticket list is declared, so the system can start it
        assertNotNull("the ticket list is not declared", app.getPackageManager().resolveActivity(next, 0));
    }
}
