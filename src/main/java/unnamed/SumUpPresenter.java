/*
 * Drives the sum-up tab. Once an activity arrives with a view attached, it shows the activity's
 * summary and sport at once; then, unless the activity is still pending, it loads the user's
 * records on the io scheduler and handles the result on the main thread. On success, records with
 * values of zero or below are filtered out and the rest are shown; a failure is only logged. Both
 * paths send one analytics event and hide the loading state.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the sum-up tab: shows the summary measures of the activity, then fetches the
 * records it set (none for an activity not synchronized yet).
 */
public class SumUpPresenter {

    public static final String TAG = "SumUpPresenter";

    public final UserRecordLoader userRecordLoader;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;
    /**
     * Holds at most the one records subscription. clear, unlike dispose, leaves the container
     * usable for a later load.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public SumUpView view;
    public IActivityLinkdata activity;

    public SumUpPresenter(UserRecordLoader userRecordLoader, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        this.userRecordLoader = userRecordLoader;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    public void setView(SumUpView view) {
        this.view = view;
    }

    /**
     * Shows the loading state until an activity arrives.
     */
    public void start() {
        if (view != null && activity == null) {
            view.showLoading();
        }
    }

    /**
     * Stops the records fetch, whose result would reach views that are gone.
     */
    public void destroy() {
        disposables.clear();
    }

    public void setActivityLinkdata(IActivityLinkdata activity) {
        this.activity = activity;
        // The activity is kept even without a view, so start knows not to show loading. Nothing is
        // shown or loaded until a view is set and this is called again.
        if (view == null || activity == null) {
            return;
        }
        Sports.Sport sport = Sports.findByCode(activity.getSportId(), Sports.Sport.UNKNOWN);
        view.showActivityData(SportDataHelper.build(activity), sport);
        // A pending activity has no records to fetch, so loading ends here and no analytics event
        // is sent.
        if (activity.getStatus() == IActivityLinkdata.Status.PENDING) {
            view.hideLoading();
            return;
        }
        // Cancels an earlier load, so records of a previous activity can't arrive after this
        // one's.
        disposables.clear();
        disposables.add(userRecordLoader.getUserRecords(activity.getId(), sport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(records -> onRecordsLoaded(activity, records), this::onRecordsError));
    }

    public final void onRecordsLoaded(IActivityLinkdata activity, List<UserRecord> userRecords) {
        trackOpenActivityDetail(activity.getId(), !userRecords.isEmpty());
        // Records with a value of zero or below are dropped after tracking, so hold_record may be
        // true even when no record is shown.
        List<UserRecord> records = new ArrayList<>();
        // Example: values [0, 12, -1] keep only the record of 12. A list where every record is
        // dropped still hides loading but shows no records.
        for (UserRecord record : userRecords) {
            if (record.getValue() > 0) {
                records.add(record);
            }
        }
        if (view != null) {
            view.hideLoading();
            if (!records.isEmpty()) {
                view.showRecords(records);
            }
        }
    }

    public final void onRecordsError(Throwable throwable) {
        Logger.logThrowable(TAG, "Unable to retrieve records", throwable);
        if (activity != null) {
            // Sent with hold_record false, the same as for an activity without records.
            trackOpenActivityDetail(activity.getId(), false);
        }
        if (view != null) {
            view.hideLoading();
        }
    }

    public final void trackOpenActivityDetail(String activityId, boolean holdRecord) {
        firebaseAnalyticsManager.logEvent("nav_activity_detail",
                new AnalyticsParam("activity_ID", activityId),
                new BooleanAnalyticsParam("hold_record", holdRecord));
    }
}
