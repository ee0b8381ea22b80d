/*
 * Presenter that reads, seeds and saves dashboard widget configurations through the repository and
 * reports to an optional view. initDefaultConfigs counts the stored configurations. It then either
 * loads them or, when there are none, builds five defaults from boolean preferences and shows them
 * without saving them. saveConfigs writes a list back and signals the view when the write ends.
 * The view may be null at any time, so every callback that touches it checks first.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import kotlin.coroutines.jvm.internal.Boxing;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;
import com.torrodex.decathlonconnect.data.model.settings.WidgetConfigType;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DashboardConfigPresenter implements DashboardConfigContract {
    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "m02";

    /**
     * Stays null until setView is called; setting it back to null detaches it from callbacks still
     * in flight.
     */
    public DashboardConfigView view;

    public DatabaseUserManager repository;
    public final PreferencesAppManager preferences;

    public DashboardConfigPresenter(DatabaseUserManager repository, PreferencesAppManager preferences) {
        this.repository = repository;
        this.preferences = preferences;
    }

    @Override
    public void saveConfigs(List<DatabaseWidgetConfig> list) {
        // The write is subscribed on the computation scheduler and its outcome is delivered on the
        // IO scheduler, not the main thread. The disposable from onSubscribe is dropped, so the
        // presenter cannot cancel a save.
        repository.saveWidgetConfigs(list)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable dv) {
                    }

                    @Override
                    public void onComplete() {
                        if (DashboardConfigPresenter.this.view != null) {
                            DashboardConfigPresenter.this.view.onConfigsSaved();
                        }

                        Logger.debug(DashboardConfigPresenter.TAG, "Dashboard config saved");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets the same onConfigsSaved call as on success, so
                        // it cannot tell the two apart; the error itself goes only to the log.
                        if (DashboardConfigPresenter.this.view != null) {
                            DashboardConfigPresenter.this.view.onConfigsSaved();
                        }

                        Logger.logThrowable(DashboardConfigPresenter.TAG, "Error while saving the dashboard configuration: ", e);
                    }
                });
    }

    public final void loadConfigs() {
        // Both subscription and delivery use the main thread, so showConfigs runs there; a failed
        // read is only logged and the view is not told.
        repository.getWidgetConfigs()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribeWith(new DisposableSingleObserver<List<DatabaseWidgetConfig>>() {
                    @Override
                    public void onSuccess(List<DatabaseWidgetConfig> response) {
                        if (DashboardConfigPresenter.this.view != null) {
                            DashboardConfigPresenter.this.view.showConfigs(response);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logThrowable(DashboardConfigPresenter.TAG, "Error while retrieving the dashboard configuration: ", throwable);
                    }
                });
    }

    @Override
    public void setView(DashboardConfigView view) {
        this.view = view;
    }

    @Override
    public void initDefaultConfigs() {
        // Counting runs on the computation scheduler and the result arrives on the main thread, so
        // loadConfigs and showConfigs below are called from there.
        repository.countWidgetConfigs()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Long>() {
                    @Override
                    public void onSuccess(Long response) {
                        // Any stored row, for example a count of 3, means a saved layout exists
                        // and gets loaded. Only a count of 0 builds the defaults.
                        if (response != 0) {
                            DashboardConfigPresenter.this.loadConfigs();
                        } else {
                            List<DatabaseWidgetConfig> configs = new ArrayList<>();

                            // Each default pairs a boxed id with its widget type's database-type
                            // ordinal and a visibility flag read from a boolean preference.
                            configs.add(new DatabaseWidgetConfig(Boxing.boxInt(0), WidgetConfigType.DAILY_ACTIVITY.getDatabaseType().ordinal(), preferences.getBooleanPreference("PREF_DAY_WIDGET")));
                            configs.add(new DatabaseWidgetConfig(Boxing.boxInt(8), WidgetConfigType.DAILY_HR.getDatabaseType().ordinal(), preferences.getBooleanPreference("PREF_DAILY_HR_WIDGET")));
                            configs.add(new DatabaseWidgetConfig(Boxing.boxInt(5), WidgetConfigType.NIGHT_ACTIVITY.getDatabaseType().ordinal(), preferences.getBooleanPreference("PREF_NIGHT_WIDGET")));
                            configs.add(new DatabaseWidgetConfig(Boxing.boxInt(1), WidgetConfigType.SPORT_ACTIVITY.getDatabaseType().ordinal(), preferences.getBooleanPreference("PREF_SPORT_WIDGET")));
                            configs.add(new DatabaseWidgetConfig(Boxing.boxInt(4), WidgetConfigType.BODY.getDatabaseType().ordinal(), preferences.getBooleanPreference("PREF_BODY_WIDGET")));

                            // Sorting makes the display order independent of insertion order. If
                            // getWidgetId returns the boxed ids above, the order becomes 0, 1, 4,
                            // 5, 8: daily activity, sport, body, night, daily heart rate.
                            Collections.sort(configs, Comparator.comparing(config -> config.getWidgetId()));

                            if (DashboardConfigPresenter.this.view != null) {
                                DashboardConfigPresenter.this.view.showConfigs(configs);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logThrowable(DashboardConfigPresenter.TAG, "Error while retrieving the dashboard configuration: ", throwable);
                    }
                });
    }
}
