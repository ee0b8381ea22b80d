/*
 * Turns fragment lifecycle callbacks from a FragmentManager into screen tracking under one
 * ScreenManager parent. Callback b creates a FragmentScreen for the fragment, attaches it to the
 * parent and registers it with the tracker. Each later callback finds that screen again through
 * findTrackedFragment, using the fragment's hashCode, and skips the screen work when none is
 * found. The callbacks report distinct codes to FragmentLifecycleTracker: 1 from b, 2 from m, 4
 * from k, 8 from i, 16 from f, 32 from l and 64 from e. Callback e undoes what b set up.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Receives lifecycle callbacks at the {@link FragmentManager} level and
 * bridges them into tracker-registered {@link FragmentScreen} instances.
 */
public final class FragmentTrackingCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public final ScreenManager parent;

    public FragmentTrackingCallbacks(ScreenManager parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.parent = parent;
    }

    @Override
    public void b(FragmentManager fm, Fragment f, Context context) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(context, "context");
        super.b(fm, f, context);

        FragmentScreen screen = FragmentScreen.Factory.INSTANCE.create(f, parent);
        parent.attach(screen);
        ScreenManager.Tracker.INSTANCE.track(screen);
        FragmentLifecycleTracker.INSTANCE.reportChildEvent(1, screen, parent);
    }

    @Override
    public void e(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        // The fragment's hashCode is passed as the id, so the screen is found only if the parent
        // stored it under that value.
        FragmentScreen screen = findTrackedFragment(f.hashCode());
        if (screen != null) {
            ScreenManager.Tracker.INSTANCE.untrack(screen);
            // Code 64 is reported while the screen is still attached to the parent, before it is
            // detached by id and released.
            FragmentLifecycleTracker.INSTANCE.reportChildEvent(64, screen, parent);
            parent.detach(screen.getId());
            screen.release();
        }
        // AttributeLimits hears of every destroyed fragment, whether or not it had a screen.
        AttributeLimits.getInstance().onFragmentDestroyed(f);
    }

    @Override
    public void f(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        FragmentScreen screen = findTrackedFragment(f.hashCode());
        if (screen != null) {
            // The screen is deactivated before code 16 is reported.
            screen.deactivate();
            FragmentLifecycleTracker.INSTANCE.reportChildEvent(16, screen, parent);
        }
    }

    @Override
    public void i(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        FragmentScreen screen = findTrackedFragment(f.hashCode());
        if (screen != null) {
            // Initialization happens at most once, on the first pass that finds the screen
            // uninitialized; code 8 is reported only while the screen is visible.
            if (!screen.isInitialized()) {
                screen.initialize();
            }
            if (!screen.isVisible()) screen = null;
            if (screen != null) {
                FragmentLifecycleTracker.INSTANCE.reportChildEvent(8, screen, parent);
            }
        }
    }

    @Override
    public void k(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        super.k(fm, f);
        FragmentScreen screen = findTrackedFragment(f.hashCode());
        if (screen != null) {
            FragmentLifecycleTracker.INSTANCE.reportChildEvent(4, screen, parent);
        }
    }

    @Override
    public void l(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        super.l(fm, f);
        FragmentScreen screen = findTrackedFragment(f.hashCode());
        if (screen != null) {
            FragmentLifecycleTracker.INSTANCE.reportChildEvent(32, screen, parent);
        }
    }

    @Override
    public void m(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(v, "v");
        super.m(fm, f, v, savedInstanceState);

        FragmentScreen screen = findTrackedFragment(f.hashCode());
        if (screen != null) {
            FragmentLifecycleTracker.INSTANCE.reportChildEvent(2, screen, parent);

            // When TrackingConfig is disabled, code 2 is still reported, but AttributeLimits is
            // not told about the new view.
            if (!TrackingConfig.isEnabled()) screen = null;
            if (screen != null) {
                AttributeLimits.getInstance().onFragmentViewCreated(f);
            }
        }
    }

    // --- helpers ---

    public final FragmentScreen findTrackedFragment(int id) {
        // Returns null both when nothing is stored under the id and when the stored screen is not
        // a FragmentScreen.
        Screen screen = parent.find(id);
        if (screen != null) {
            return (screen instanceof FragmentScreen) ? (FragmentScreen) screen : null;
        }
        return null;
    }
}
