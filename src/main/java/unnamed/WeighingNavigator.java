/*
 * Loads a day's data with RxJava. The repository call runs on the IO scheduler, and the results
 * are converted and grouped on the main thread. The callback hears back there with either the
 * summaries or a failure.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Loads one day for the dashboard: the activities around it and the sleep sessions of its night,
 * handed to the caller with the start of the day.
 */
public class WeighingNavigator {
    public static final String TAG = "WeighingNavigator";

    public final ActivityRepository activityRepository;
    public final DatabaseUserManager databaseUserManager;
    public final AccountProvider accountProvider;

    public WeighingNavigator(ActivityRepository activityRepository, DatabaseUserManager databaseUserManager, AccountProvider accountProvider) {
        this.activityRepository = activityRepository;
        this.databaseUserManager = databaseUserManager;
        this.accountProvider = accountProvider;
    }

    public interface NavigationCallback {
        void onActivitySummary(List<ActivitySummary> list, List<MeasureEntry> measures, long dateStart);

        void onLoadFailed();
    }

    public Disposable loadDay(final Date date, final NavigationCallback callback) {
        // Epoch milliseconds of the start of the given day, passed to the callback alongside the
        // data.
        final long dateStart = CalendarPeriods.truncateToDay(date).getTime();
        // The query spans previousDay(date) to nextDay(date), wider than the day itself, and the
        // whole result is passed on. Disposing the returned Disposable stops the callback from
        // being called.
        return activityRepository.getActivitiesWithFallback(CalendarPeriods.previousDay(date), CalendarPeriods.nextDay(date), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activities -> {
                    // Each linked activity becomes a summary in repository order. The same list is
                    // both handed to the callback and given, with the original date, to the sleep
                    // grouping.
                    List<ActivitySummary> summaries = new ArrayList<>();
                    for (IActivityLinkdata activity : activities) {
                        summaries.add(ActivitySummaryParser.toActivity(activity));
                    }
                    callback.onActivitySummary(summaries, SleepDataHelper.getInstance().groupSleepSessions(summaries, date), dateStart);
                }, error -> {
                    // A failure in the fetch or in the conversion is logged and turned into
                    // onLoadFailed; the error itself is not passed to the caller.
                    Logger.logThrowable(TAG, "loadDay", error);
                    callback.onLoadFailed();
                });
    }
}
