/*
 * Posts notifications through NotificationHelper with intents for the same activity. Through
 * Robolectric's notification shadow, it checks that each id's content intent keeps its own extras
 * and that posting again under an id replaces them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    /** Notifications opening the same screen: a tap on each delivers that notification's latest extras. */
    @Test
    public void eachNotificationOpensWithItsOwnExtras() {
        Context context = RuntimeEnvironment.getApplication();
        // Both intents target the same component and differ only in extras, so the two pending
        // intents must stay apart by notification id.
        NotificationHelper.showNotification("Update", "first", 1, context,
                new Intent(context, HomeTabHolderActivity.class).putExtra("device", "first"));
        NotificationHelper.showNotification("Update", "second", 2, context,
                new Intent(context, HomeTabHolderActivity.class).putExtra("device", "second"));

        ShadowNotificationManager manager = shadowOf(context.getSystemService(NotificationManager.class));
        // The PendingIntent shadow gives back the intent the pending intent was made from.
        assertEquals("first", shadowOf(manager.getNotification(1).contentIntent).getSavedIntent().getStringExtra("device"));
        assertEquals("second", shadowOf(manager.getNotification(2).contentIntent).getSavedIntent().getStringExtra("device"));

        // posted again under the same id, the notification opens with the new extras
        NotificationHelper.showNotification("Update", "third", 1, context,
                new Intent(context, HomeTabHolderActivity.class).putExtra("device", "third"));
        // Reposting id 1 must carry the newest extras, not those of the first post.
        assertEquals("third", shadowOf(manager.getNotification(1).contentIntent).getSavedIntent().getStringExtra("device"));
    }
}
