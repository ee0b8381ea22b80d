/*
 * Registered on an activity's fragment manager through watch, it hooks the settings page as soon
 * as its view exists and logs every saving state the page's view model reports. await then polls
 * the main looper until that log and the HTTP client's dispatcher show nothing pending. watch has
 * to be called before the page is added; otherwise the creation callback is missed and await waits
 * only for running calls.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * The load the settings main page starts once its view is created: the account's measures and goals,
 * asked of the server through the app graph's HTTP client. A test that opens the page awaits it, so that
 * none of its calls is still going when the test ends.
 */
final class SettingsPageLoad extends FragmentManager.FragmentLifecycleCallbacks {

    /** The page view model's busy states, from the page's creation on. */
    private final List<Boolean> busy = new CopyOnWriteArrayList<>();

    private volatile boolean opened;

    static SettingsPageLoad watch(FragmentActivity activity) {
        SettingsPageLoad load = new SettingsPageLoad();
        // Passing true also reports fragments held by child fragment managers.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(load, true);
        return load;
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment, @NonNull View view, Bundle state) {
        if (fragment instanceof HomeSettingsFragment) {
            // Until this is set, await does not wait for the page's load.
            opened = true;
            ((HomeSettingsFragment) fragment).getViewModel().observeSavingState(fragment.getViewLifecycleOwner(), saving -> {
                busy.add(saving);
                // The observer is a Kotlin function, so it has to return Unit.
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** Runs the main looper until the load of a page that opened has begun and ended and the graph's client has no call left. */
    void await(DecathlonConnectApplication app) throws InterruptedException {
        OkHttpClient client = app.getAppComponent().getNetworkService().httpClient;
        // Keeps going, for at most 500 rounds of about 10 ms, while an opened page has not yet
        // reported busy or its last state is still busy, or while the client still runs calls. For
        // example, states [false, true, false] end the wait, while [false] or [false, true] do
        // not. The last element is read only once true is present, so the list is never empty at
        // that point.
        for (int i = 0; i < 500 && (opened && (!busy.contains(true) || busy.get(busy.size() - 1)) || client.dispatcher().runningCallsCount() > 0); i++) {
            Thread.sleep(10);
            // Idling the main looper runs the posted callbacks, the saving-state updates among
            // them.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
