/*
 * Builds the review manager over real preferences in the test application and counts syncs through
 * the preferences' own increment. The manager sees those syncs only through what the preferences
 * store, and its own calls change what isRatingAvailable answers next. Robolectric's shadow
 * application records the activity that openStore starts, so the intent can be inspected without a
 * store app.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayReviewManagerTest {

    /** The rating prompt comes after 12 successful syncs, waits after a dismissal, and stops once the store is opened. */
    @Test
    public void ratingPromptFollowsSyncsDismissalAndRating() {
        Application application = RuntimeEnvironment.getApplication();
        PreferencesAppManager preferences = new PreferencesAppManager(application, new DatabaseUserManager(), new AccountProvider(application));
        GooglePlayReviewManager manager = new GooglePlayReviewManager(application, preferences);

        // Eleven syncs, one short of the twelve the prompt needs.
        for (int sync = 0; sync < 11; sync++) {
            preferences.incrementSyncSuccessNumber();
        }
        assertFalse(manager.isRatingAvailable());
        preferences.incrementSyncSuccessNumber();
        assertTrue(manager.isRatingAvailable());

        manager.onRatingDismissed();
        // Twelve more syncs after a dismissal still do not bring the prompt back.
        for (int sync = 0; sync < 12; sync++) {
            preferences.incrementSyncSuccessNumber();
        }
        assertFalse(manager.isRatingAvailable());

        manager.openStore();
        Intent store = shadowOf(application).getNextStartedActivity();
        // The intent's data is the market URI built from this app's package name, so it follows
        // whatever package the app runs as.
        assertEquals("market://details?id=" + application.getPackageName(), store.getDataString());
        assertFalse(manager.isRatingAvailable());
    }
}
