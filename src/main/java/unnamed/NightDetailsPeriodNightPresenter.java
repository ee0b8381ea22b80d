/*
 * Drives the night page's load cycle: attachView supplies the callback, loadSessions starts an
 * asynchronous query whose grouped result reaches showSessions on the main thread, and onStop or
 * onDestroy cancel it. Only one load is alive at a time, held in loadDisposable; onDestroy also
 * drops the view, and every view call first checks it for null.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the sleep sessions of the selected day for the night page: the activities from the day
 * before to the day after (a night runs over midnight), their segments grouped into the day's
 * sleep sessions by SleepDataHelper. The view is told when loading starts, gets the sessions and
 * the first one selected, or is told loading stopped without any session.
 */
public class NightDetailsPeriodNightPresenter implements PresenterLifecycle {

    public static final String TAG = "NightDetailsPeriodNightPresenter";

    public final Context context;
    public final ActivityRepository activityRepository;
    public final AccountProvider accountProvider;
    public final DatabaseUserManager databaseUserManager;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final LinkdataRepository linkdataRepository;
    public final SettingsService settingsService;
    public final DatabaseActivitiesManager databaseActivitiesManager;
    public final ChartDataMapper chartDataMapper;

    /**
     * Null before attachView and after onDestroy; every callback below then skips the view.
     */
    public DeviceListCallback view;
    public Disposable loadDisposable;

    public NightDetailsPeriodNightPresenter(Context context, ActivityRepository activityRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository, SettingsService settingsService, DatabaseActivitiesManager databaseActivitiesManager, ChartDataMapper chartDataMapper) {
        this.context = context;
        this.activityRepository = activityRepository;
        this.accountProvider = accountProvider;
        this.databaseUserManager = databaseUserManager;
        this.databaseDeviceManager = databaseDeviceManager;
        this.linkdataRepository = linkdataRepository;
        this.settingsService = settingsService;
        this.databaseActivitiesManager = databaseActivitiesManager;
        this.chartDataMapper = chartDataMapper;
    }

    public void attachView(DeviceListCallback view) {
        this.view = view;
    }

    /**
     * Drops the running load, so that a reply for an earlier day cannot replace the new one.
     */
    public void loadSessions(final Date date) {
        disposeLoad();
        if (view != null) {
            view.onScanStarted();
        }
        // Example: for a date on the 10th, activities are fetched from the 9th to the 11th, so a
        // night that began on the evening of the 9th is among them before grouping.
        loadDisposable = activityRepository.getActivitiesWithFallback(CalendarPeriods.previousDay(date), CalendarPeriods.nextDay(date), false)
                .map(activities -> {
                    // Runs on the io scheduler set by subscribeOn below, so parsing each activity
                    // and grouping stay off the main thread.
                    List<ActivitySummary> summaries = new ArrayList<>();
                    for (com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata activity : activities) {
                        summaries.add(ActivitySummaryParser.toActivity(activity));
                    }
                    return SleepDataHelper.getInstance().groupSleepSessions(summaries, date);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSessions, error -> {
                    Logger.logThrowable(TAG, "loadSessions", error);
                    if (view != null) {
                        view.onScanStopped();
                    }
                });
    }

    /**
     * An empty list ends the loading state as an error does; otherwise the full list is shown
     * first and its first session selected after, so the selection always refers to a session
     * already in the list.
     */
    public final void showSessions(List<MeasureEntry> sessions) {
        if (view == null) {
            return;
        }
        if (sessions.isEmpty()) {
            view.onScanStopped();
            return;
        }
        view.onDevicesChanged(sessions);
        view.onDeviceSelected(sessions.get(0));
    }

    @Override
    public void onStop() {
        // Cancels the query but keeps the view, so after a restart a new loadSessions call is
        // needed to show data.
        disposeLoad();
    }

    @Override
    public void onDestroy() {
        disposeLoad();
        view = null;
    }

    private void disposeLoad() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }
}
