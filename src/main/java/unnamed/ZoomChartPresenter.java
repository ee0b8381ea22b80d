/*
 * setViewModel and attachView store references, and loadSportDetails subscribes to the
 * repository's first result for the activity id. The result is converted with
 * ActivitySummaryParser.toActivity, cached next to the raw data, and posted to the view model if
 * one has been set. The cache check at the start of loadSportDetails is what keeps repeated calls
 * from fetching again.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportsDetailsViewModel;

/**
 * Loads one activity at most once and pushes it into the shared view model.
 */
public final class ZoomChartPresenter implements SportsZoomChartContract {
    public final ActivityRepository syncManager;
    /**
     * One tag serves both the debug message and error logging.
     */
    public final String logTag = "ZoomChartPresenter";
    public ZoomChartView view;
    public SportsDetailsViewModel viewModel;
    /**
     * The summary derived from linkdata; it is assigned together with linkdata in the result
     * handler.
     */
    public ActivitySummary chartData;
    public IActivityLinkdata linkdata;
    public Disposable subscription;
    
    public ZoomChartPresenter(ActivityRepository mSyncManager) {
        super();
        // A null repository throws here instead of on the first load.
        Intrinsics.checkNotNullParameter(mSyncManager, "mSyncManager");
        this.syncManager = mSyncManager;
    }
    
    @Override
    public void setViewModel(SportsDetailsViewModel viewModel) {
        // A null view model throws; a non-null one replaces the earlier one, and later results are
        // posted to it.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }
    
    @Override
    public void loadSportDetails(String activityID) {
        // The id is checked before the cache, so a null id throws even when data is already
        // loaded.
        Intrinsics.checkNotNullParameter(activityID, "activityID");
        // After one non-null result both fields are set, and later calls only log. A pending,
        // failed or null result leaves them null, so another call subscribes again.
        if (this.chartData == null && this.linkdata == null) {
            // The fetch runs on the io scheduler and results arrive on the main thread, so the
            // view model setters run there.
            Observable data = this.syncManager.getActivityFirst(activityID).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Function1 onNextFunction = value -> {
                IActivityLinkdata linkdata = (IActivityLinkdata) value;
                // A null item is ignored and both fields stay null.
                if (linkdata != null) {
                    // Both fields are assigned before either post, so any code reached through the
                    // posts already sees the cache filled.
                    ZoomChartPresenter.this.chartData = ActivitySummaryParser.toActivity(linkdata);
                    ZoomChartPresenter.this.linkdata = linkdata;
                    // If setViewModel has not been called yet, the data is only cached here. The
                    // early return above means later calls won't push it.
                    SportsDetailsViewModel model = ZoomChartPresenter.this.viewModel;
                    if (model != null) {
                        // The raw data is posted before the summary built from it.
                        model.postLinkdata(ZoomChartPresenter.this.linkdata);
                    }
                    
                    SportsDetailsViewModel model1 = ZoomChartPresenter.this.viewModel;
                    if (model1 != null) {
                        model1.postActivity(ZoomChartPresenter.this.chartData);
                    }
                }
                
                return Unit.INSTANCE;
            };
            // Errors are only logged and nothing reaches the view.
            Function1 onErrorFunction = value -> {
                Throwable throwable = (Throwable) value;
                Logger.logThrowable(logTag, "", throwable);
                return Unit.INSTANCE;
            };
            // Adapts the function objects to the consumer type that subscribe takes; the Unit each
            // one returns is dropped.
            Consumer onNext = value -> onNextFunction.invoke(value);
            Consumer onError = value -> onErrorFunction.invoke(value);
            // Each new subscription overwrites this field, including while an earlier fetch is
            // still pending.
            this.subscription = data.subscribe(onNext, onError);
        } else {
            Logger.debug(this.logTag, "Data is already loaded, do not do anything else.");
        }
    }
    
    @Override
    public void attachView(ZoomChartView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
