/*
 * Tests the product selection step in two ways. One goes through PairingSelectProductViewModel
 * directly, built here with real managers over a fresh Realm database and a synchronous I/O
 * scheduler. The other goes through PairingSelectProductActivity, scrolling to items and clicking
 * them. select() runs the pairing-possible check for a family and reads the resulting state,
 * reason() reads the incompatibility dialog's text, and storeDevice() saves a device to the
 * account so a later check finds it. setUp and tearDown install and remove the scheduler hook,
 * which is global to RxJava.
 */
package com.torrodex.decathlonconnect.screens.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.screens.pairing.scale.warning.ScaleWarningScreenActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductViewModel;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductViewModel.PairingSelectProductState;
import com.torrodex.decathlonconnect.usecase.business.device.IsDevicePairingPossibleUseCase;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserManager;
import unnamed.FirebaseAnalyticsManager;
import unnamed.PreferencesAppManager;
import unnamed.UserDeviceSdk2;

/**
 * The product chosen decides the next pairing screen; a product that can't be paired for the
 * account gives the reason instead (the check's own rules: IsDevicePairingPossibleUseCaseTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PairingProductSelectionTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private final DatabaseDeviceManager devices = new DatabaseDeviceManager();
    private PairingSelectProductViewModel viewModel;

    @Before
    public void setUp() {
        // Trampoline runs I/O work on the calling thread, so the check's database work completes
        // inside the call and only main-thread posts are left for the looper idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Realm.init(application);
        // A random name gives each test a new, empty database, so a device stored in one test
        // can't make another test's check fail.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider account = new AccountProvider(application);
        account.setAccountId("ldid-1");
        // The use case shares the devices manager with storeDevice and the account with the
        // preferences manager, so a device saved by a test is exactly what the check finds.
        viewModel = new PairingSelectProductViewModel(application, new FirebaseAnalyticsManager(application),
                new PreferencesAppManager(application, new DatabaseUserManager(), account),
                new IsDevicePairingPossibleUseCase(devices, account));
    }

    @After
    public void tearDown() {
        // reset() clears every RxJava hook, including the I/O scheduler handler set in setUp.
        RxJavaPlugins.reset();
    }

    /**
     * Idling delivers whatever the check posted to stateLiveData before getValue reads it. The
     * value stays null if the check posted nothing.
     */
    private PairingSelectProductState select(ConfigDeviceScanFamily family) {
        viewModel.checkDevicePairingPossible(family);
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.stateLiveData.getValue();
    }

    /** The reason the dialog gives, once the main thread has run the check. */
    private Object reason() {
        TestObserver<Pair> reason = viewModel.getIncompatibilityReasonDialog().test();
        shadowOf(Looper.getMainLooper()).idle();
        // The reason is the second element of the first emitted Pair. If nothing was emitted,
        // get(0) throws and the test fails.
        return reason.values().get(0).getSecond();
    }

    private void storeDevice(String appModel, String appCategory) {
        UserDeviceSdk2 device = new UserDeviceSdk2();
        device.applyAppModel(appModel);
        device.applyAppCategory(appCategory);
        // test() subscribes so the save runs, and the idle lets its main-thread work finish before
        // the next check.
        devices.saveDeviceCompletable("ldid-1", device, true).test();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachProductFamilyOpensItsOwnPairingScreen() {
        // The scale and OnMove families each get their own state, while KIPRUN500 and the CW500M
        // watch both fall to PAIRING_OTHER.
        assertEquals(PairingSelectProductState.PAIRING_SCALE, select(ConfigDeviceScanFamily.SCALE700));
        assertEquals(PairingSelectProductState.PAIRING_ONMOVE, select(ConfigDeviceScanFamily.ONMOVE200));
        assertEquals(PairingSelectProductState.PAIRING_OTHER, select(ConfigDeviceScanFamily.KIPRUN500));
        assertEquals(PairingSelectProductState.PAIRING_OTHER, select(ConfigDeviceScanFamily.CW500M));
    }

    @Test
    public void aProductThatCantBePairedGivesTheReason() {
        // A stored KIPRUN500 makes a second one a duplicate for this account. The state is ERROR,
        // and the reason is device_conflict_duplicate filled in with the family's enum name.
        storeDevice("KIPRUN500", "KIPRUN");
        assertEquals(PairingSelectProductState.ERROR, select(ConfigDeviceScanFamily.KIPRUN500));
        assertEquals(application.getString(R.string.device_conflict_duplicate, ConfigDeviceScanFamily.KIPRUN500.name()), reason());
    }

    /**
     * Searches the view tree depth-first, in child order, and returns the first TextView whose
     * text equals the string exactly. contentEquals compares characters, so styled text matches
     * too. It returns null when nothing matches, and the caller then fails on the null view.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the screen until the view is on it, as a finger would; false when it can't be brought in view. */
    private static boolean scrollIntoView(View view) {
        // The rectangle covers the whole view in its own coordinates, and true asks for an
        // immediate scroll with no animation, so the single idle that follows is enough.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        // A zero height means the view was never laid out. The visible part must also be the full
        // height, so a partly cut-off view counts as unreachable: a 48-pixel button showing only
        // 30 pixels fails.
        return view.getHeight() > 0 && view.getGlobalVisibleRect(visible) && visible.height() == view.getHeight();
    }

    /** Below the long list of watches, the scale, the bike computers and both buttons can be scrolled to; the scale opens its pairing warning. */
    @Test
    public void theScaleAndTheButtonsBelowTheWatchesCanBeReached() {
        PairingSelectProductActivity screen = Robolectric.buildActivity(PairingSelectProductActivity.class,
                new Intent(application, PairingSelectProductActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();

        // Each call scrolls the same screen, so the items are reached one after another, in the
        // order the screen is moved.
        assertTrue(scrollIntoView(screen.findViewById(R.id.next_button)));
        assertTrue(scrollIntoView(findText(root, "BC100")));
        View scaleName = findText(root, "Scale 700");
        assertTrue(scrollIntoView(scaleName));
        RecyclerView scales = screen.findViewById(R.id.scales_recycler);
        // findContainingItemView climbs from the name text to its row in the scales list, and the
        // click goes to that row as a finger would hit it.
        scales.findContainingItemView(scaleName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScaleWarningScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
