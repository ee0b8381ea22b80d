/*
 * Checks that the notifications presenter turns switch changes into flags of the settings object
 * it was given and into calls on a recording view. Setup clears notification access and turns on
 * call and news notifications. It then attaches the view and only afterwards passes the settings,
 * so the rows are built into the view at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legacy watches' notification switches and what they write into the watch settings. */
@RunWith(RobolectricTestRunner.class)
public class ProductNotificationsPresenterTest {

    private final RecordingView view = new RecordingView();
    private final ProductNotificationsPresenter presenter = new ProductNotificationsPresenter(RuntimeEnvironment.getApplication());
    private final ProductSettingsOnCoach500 settings = new ProductSettingsOnCoach500();

    @Before
    public void openScreen() {
        // no notification access (an empty list, so that NotificationManagerCompat forgets another test's grant)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", "");
        // Social notifications start off, so the first test can see switch "3" turn them on.
        settings.setCallNotificationActivated(true);
        settings.setNewsNotificationActivated(true);
        presenter.attachView(view);
        presenter.updateProductSettings(settings);
    }

    @Test
    public void switchesWriteIntoTheSettingsAndTurningAllOffClearsEveryKind() {
        // Six rows are added, and the first one is enabled.
        assertEquals(6, view.rows.size());
        assertTrue(view.rowsEnabled.get(0));

        presenter.onNotificationChanged("3", true);
        assertTrue(((ProductSettingsOnCoach500) presenter.getProductSettings()).isSocialNotificationActivated());

        // Switch "1" acts on every kind at once: turning it off clears call, social and news in
        // the same settings object and disables the rows once.
        presenter.onNotificationChanged("1", false);
        assertFalse(settings.getCallNotificationActivated());
        assertFalse(settings.isSocialNotificationActivated());
        assertFalse(settings.isNewsNotificationActivated());
        assertEquals(1, view.disabled);
    }

    @Test
    public void turningAllOnAsksForNotificationAccessOnceThePermissionsAreGranted() {
        // With permissions refused, turning switch "1" on disables the rows and never opens the
        // settings dialog.
        view.permissionsGranted = false;
        presenter.onNotificationChanged("1", true);
        assertEquals(1, view.disabled);
        assertFalse(view.settingsDialog);

        // With permissions granted but no notification access, the same change asks for access
        // through the settings dialog.
        view.permissionsGranted = true;
        presenter.onNotificationChanged("1", true);
        assertTrue(view.settingsDialog);

        // Cancelling that dialog disables the rows a second time.
        presenter.cancelSettings();
        assertEquals(2, view.disabled);
    }

    private static final class RecordingView implements NotificationsView {
        final List<Integer> rows = new ArrayList<>();
        final List<Boolean> rowsEnabled = new ArrayList<>();
        boolean permissionsGranted = true;
        boolean settingsDialog;
        int disabled;

        @Override public void clearNotificationRows() { rows.clear(); rowsEnabled.clear(); }
        @Override public void addNotificationRow(int labelId, int textResId, boolean isEnabled) { rows.add(labelId); rowsEnabled.add(isEnabled); }
        @Override public void refreshSwitch(int id) { }
        @Override public void disableNotificationRows() { disabled++; }
        @Override public void enableNotificationRows() { }
        /**
         * Answers every permission check with a single emission of permissionsGranted, which each
         * test sets before the change.
         */
        @Override public Observable<Boolean> checkPermissions(String... permissions) { return Observable.just(permissionsGranted); }
        @Override public void showSettingsDialog() { settingsDialog = true; }
    }
}
