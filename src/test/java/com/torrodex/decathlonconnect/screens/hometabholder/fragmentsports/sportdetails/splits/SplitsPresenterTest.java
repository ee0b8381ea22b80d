/*
 * Checks that the splits presenter shows one of two lists that it keeps in a SparseArray, and that
 * toggling moves from one list to the other. A recording view stands in for the screen: it keeps
 * the last list passed to it and two of the header flags. The test sets the session and the lists
 * directly on the presenter's fields, so nothing is loaded.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseArray;

import com.torrodex.decathlonconnect.data.model.Sports;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.ActivitySummary;
import unnamed.DatabaseUserManager;
import unnamed.PreferencesAppManager;
import unnamed.SplitItem;
import unnamed.SplitsView;

@RunWith(RobolectricTestRunner.class)
public class SplitsPresenterTest {

    /**
     * Loading and progress calls are ignored. Only the header flags and the last list shown are
     * kept.
     */
    static class RecordingView implements SplitsView {
        List<SplitItem> shown;
        boolean toggleShown;
        boolean toggleOnLaps;

        @Override
        public void showLoading() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void setupHeader(boolean isRunning, boolean isInterval, boolean isSwimming, boolean hasSplits,
                                boolean hasSpeed, boolean displayInterval, boolean isDuathlon) {
            // In this fake, isRunning is read as whether the toggle is shown, and isSwimming as
            // whether it is on laps.
            toggleShown = isRunning;
            toggleOnLaps = isSwimming;
        }

        @Override
        public void onSplitsLoaded(List<SplitItem> splits, boolean isSwimming) {
            // The list reference itself is kept, so assertSame can prove that the presenter passes
            // its own list through.
            shown = splits;
        }
    }

    @Test
    public void theToggleSwitchesBetweenSplitsAndLaps() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        SplitsPresenter presenter = new SplitsPresenter(app,
                new PreferencesAppManager(app, new DatabaseUserManager(), new AccountProvider(app)));
        RecordingView view = new RecordingView();
        presenter.attachView(view);
        ActivitySummary session = new ActivitySummary();
        // A running session, which the checks below expect to show the toggle.
        session.setSportId(Sports.Sport.RUNNING.getCode());
        presenter.session = session;
        List<SplitItem> splits = new ArrayList<>();
        splits.add(new SplitItem().setIndex("1"));
        List<SplitItem> laps = new ArrayList<>();
        laps.add(new SplitItem().setIndex("1"));
        // Key 0 holds the splits and key 1 holds the laps.
        presenter.splits = new SparseArray<>();
        presenter.splits.put(0, splits);
        presenter.splits.put(1, laps);

        // The presenter starts on index 0, so the splits are shown and the laps flag is false.
        presenter.updateView();
        assertSame(splits, view.shown);
        assertTrue(view.toggleShown);
        assertFalse(view.toggleOnLaps);

        // The toggle moves selectedIndex from 0 to 1 and shows the laps, with the laps flag set.
        presenter.toggleSplitView();
        assertSame(laps, view.shown);
        assertTrue(view.toggleOnLaps);
        assertEquals(1, presenter.selectedIndex);
    }
}
