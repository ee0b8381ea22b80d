package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.editdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig.DatabaseWidgetConfigType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.AccountProvider;
import unnamed.DashboardConfigPresenter;
import unnamed.DatabaseUserManager;
import unnamed.PreferencesAppManager;

@RunWith(RobolectricTestRunner.class)
public class EditDashboardFragmentTest {

    /** Parent that hosts the editor the way the dashboard does. */
    public static class HostFragment extends Fragment implements EditDashboardFragment.EditDashboardListener {
        boolean closed;

        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle state) {
            android.widget.FrameLayout layout = new android.widget.FrameLayout(inflater.getContext());
            layout.setId(R.id.edit_dashboard_container);
            return layout;
        }

        @Override
        public void onEditDashboardClosed() {
            closed = true;
        }
    }

    /** Nothing stored yet; saved configs are kept. */
    static class WidgetStore extends DatabaseUserManager {
        List<DatabaseWidgetConfig> saved;

        @Override
        public Single<Long> countWidgetConfigs() {
            return Single.just(0L);
        }

        @Override
        public Completable saveWidgetConfigs(List<DatabaseWidgetConfig> configs) {
            saved = configs;
            return Completable.complete();
        }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The default widgets come in dashboard order, a moved widget is saved first and the dashboard is told. */
    @Test
    public void reorderedWidgetsAreSavedInTheirNewOrder() {
        Application application = RuntimeEnvironment.getApplication();
        PreferencesAppManager preferences = new PreferencesAppManager(application, new DatabaseUserManager(), new AccountProvider(application));
        preferences.setBooleanPreference(true, "PREF_DAY_WIDGET");
        WidgetStore store = new WidgetStore();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HostFragment host = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        EditDashboardFragment editor = new EditDashboardFragment();
        editor.presenter = new DashboardConfigPresenter(store, preferences);
        host.getChildFragmentManager().beginTransaction().add(R.id.edit_dashboard_container, editor).commitNow();

        List<DatabaseWidgetConfigType> shown = new ArrayList<>();
        for (DatabaseWidgetConfig config : editor.configs) {
            shown.add(config.getConfigType());
        }
        assertEquals(List.of(DatabaseWidgetConfigType.DAILY_ACTIVITY, DatabaseWidgetConfigType.SPORT_ACTIVITY,
                DatabaseWidgetConfigType.BODY, DatabaseWidgetConfigType.NIGHT_ACTIVITY, DatabaseWidgetConfigType.DAILY_HR), shown);
        assertTrue(editor.configs.get(0).isWidgetEnabled());

        // A drag to the top passes each row on its way.
        for (int position = 4; position > 0; position--) {
            editor.moveWidget(position, position - 1);
        }
        editor.requireView().findViewById(R.id.edit_dashboard_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DatabaseWidgetConfigType.DAILY_HR, store.saved.get(0).getConfigType());
        assertEquals(0, store.saved.get(0).getWidgetId());
        assertEquals(DatabaseWidgetConfigType.DAILY_ACTIVITY, store.saved.get(1).getConfigType());
        assertEquals(1, store.saved.get(1).getWidgetId());
        assertTrue(host.closed);
    }
}
