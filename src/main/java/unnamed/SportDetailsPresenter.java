/*
 * Connects the details screen to the activity repository. fetchActivity runs a lookup chain on an
 * IO thread and delivers the result on the main thread to onActivityLoaded. That method updates
 * the shared view model, the route kept in coordinates, the header, the tabs and the map. The
 * view, view model and map are set separately and may be null, so every step checks them. setView
 * and setViewModel must come before loadActivity, since observation and display are skipped for
 * whichever is missing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.model.LatLng;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportsDetailsViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the sport details screen: loads the activity (an activity to import from the
 * import table; else the local copy first, then the account's full one), hands it to the tabs
 * through the shared view model, fills the header, opens the tabs the activity has data for and
 * draws its route on the map.
 * Tab types are SportsPagerAdapter's: 0 sum-up, 1 stats, 2 splits, 3 zones.
 */
public class SportDetailsPresenter {

    private static final String TAG = "SportDetailsPresenter";

    public final Context context;
    public final ActivityRepository activityRepository;
    public final PreferencesAppManager preferencesAppManager;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;

    public SportDetailsView view;
    public SportsDetailsViewModel viewModel;
    public MapController map;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public String modelId;
    public String activityId;
    public IActivityLinkdata activity;
    /**
     * The route last taken from a load; each new load is compared with it to decide whether the
     * map must be redrawn.
     */
    public final List<LatLng> coordinates = new ArrayList<>();
    /**
     * Set at the first showMap, so the map is requested once per presenter; later loads reuse the
     * map already set.
     */
    public boolean mapRequested = false;
    /**
     * True once the route and its markers are on the current map; reset when the route or the map
     * changes.
     */
    public boolean routeDrawn = false;

    public SportDetailsPresenter(Context context, ActivityRepository activityRepository,
                                 PreferencesAppManager preferencesAppManager,
                                 FirebaseAnalyticsManager firebaseAnalyticsManager) {
        this.context = context;
        this.activityRepository = activityRepository;
        this.preferencesAppManager = preferencesAppManager;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    public void setView(SportDetailsView view) {
        this.view = view;
    }

    public void setViewModel(SportsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Loads the activity of the given device model; the updates the edition screen posts on the
     * view model are shown as long as the owner lives.
     */
    public void loadActivity(String modelId, String activityId, LifecycleOwner owner) {
        this.modelId = modelId;
        this.activityId = activityId;
        if (viewModel != null) {
            viewModel.observeLinkdata(owner, this::onActivityLoaded);
        }
        fetchActivity();
    }

    public void reloadActivityDetails() {
        fetchActivity();
    }

    public final void fetchActivity() {
        // Without an id there is nothing to look up, and the toolbar is left as it is.
        if (activityId == null) {
            return;
        }
        if (view != null) {
            // Toolbar actions stay off until onActivityLoaded or onLoadError turns them back on.
            view.disableToolbarActions();
        }
        // Disposes any earlier load so an older result cannot overwrite this one; a share still
        // running is disposed too. subscribeOn keeps the lookups off the main thread, and
        // observeOn lets both callbacks touch the view.
        disposables.clear();
        // The list's copy (then the full one) or an activity still to import, found by its time;
        // an id that is in neither (the fallback then ends empty, or fails on an id that is no
        // time) is looked up in the full-activity table, then on the server.
        disposables.add(activityRepository.getActivityWithFallback(activityId)
                .switchIfEmpty(activityRepository.getActivityLocalThenRemote(activityId))
                .onErrorResumeNext(activityRepository.getActivityLocalThenRemote(activityId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onActivityLoaded, this::onLoadError));
    }

    public final void onActivityLoaded(IActivityLinkdata linkdata) {
        // Kept for edit, share and the toolbar state after a later failed reload.
        activity = linkdata;
        ActivitySummary summary = ActivitySummaryParser.toActivity(linkdata);
        if (viewModel != null) {
            viewModel.postLinkdata(linkdata);
            viewModel.postActivity(summary);
        }

        List<LatLng> track = new ArrayList<>();
        // A summary without segments gives an empty track, which counts below as having no route.
        if (summary.getSegments() != null) {
            for (TrackPoint point : summary.getSegments()) {
                track.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        // The account's copy usually brings the same route as the local one: it is drawn once,
        // and drawn anew only when it changed.
        if (!track.equals(coordinates)) {
            // The list is refilled in place. The map is cleared only if it holds the old route,
            // and routeDrawn false makes the next displayMapForTab draw the new one.
            coordinates.clear();
            coordinates.addAll(track);
            if (routeDrawn && map != null) {
                map.clear();
            }
            routeDrawn = false;
        }

        // The data reaches the view model even without a view; everything below is display only.
        if (view == null) {
            return;
        }
        Sports.Sport sport = Sports.findByCode(linkdata.getSportId(), Sports.Sport.UNKNOWN);
        view.displaySport(sport);
        view.displayTitle(linkdata.getName() != null ? linkdata.getName() : context.getString(sport.getNameResId()));
        ConfigDeviceModel model = ConfigDeviceModel.fromModel(context, modelId);
        view.displayModel(model != null ? model.getDisplayName(context) : "");
        // Without a start date the date line is not set, so it keeps whatever it showed before.
        if (linkdata.getStartDate() != null) {
            view.displayDate(DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(linkdata.getStartDate()));
        }

        // Tabs are reset on every load, so a reload with less data also loses the tabs that data
        // opened.
        view.resetTabs();
        // Stats need measured points. Splits also need a positive distance. Zones need at least
        // one lap record with a positive heart rate.
        boolean hasMeasures = summary.getPointCount() > 0;
        boolean hasHeartRate = false;
        if (summary.getLaps() != null) {
            for (MeasureEntry lap : summary.getLaps()) {
                if (lap.getRecords() == null) {
                    continue;
                }
                for (MeasureRecord record : lap.getRecords()) {
                    if (record.getHeartRate() > 0) {
                        hasHeartRate = true;
                        break;
                    }
                }
            }
        }
        boolean enableSplits = hasMeasures && summary.getDistance() > 0;
        // enableSplits implies hasMeasures, so tabs are hidden only when there are no points and
        // no heart rate. Example: 0 points but one record at 140 bpm gives showTabs(false, false,
        // true).
        if (hasMeasures || enableSplits || hasHeartRate) {
            view.showTabs(hasMeasures, enableSplits, hasHeartRate);
        } else {
            view.hideTabs();
        }

        if (!coordinates.isEmpty()) {
            view.enablePanelTouch();
            // The first route only asks the view for the map; drawing waits for setMap and a
            // displayMapForTab call. Later loads draw straight on the map already set, in the
            // sum-up tab's view.
            if (!mapRequested) {
                mapRequested = true;
                view.showMap();
                view.refreshPanelsLayout();
            } else if (map != null) {
                displayMapForTab(0);
            }
        } else {
            view.disablePanelTouch();
            view.collapsePanel();
        }
        view.enableToolbarActions(linkdata instanceof ActivityFullLinkdataJSON);
    }

    /**
     * A previously loaded activity stays in place and sets the toolbar flag; with none loaded the
     * flag is false.
     */
    public final void onLoadError(Throwable throwable) {
        Logger.logThrowable(TAG, "loadActivity failed for " + activityId, throwable);
        firebaseAnalyticsManager.logException(throwable, modelId);
        if (view != null) {
            view.showSyncError();
            view.enableToolbarActions(activity instanceof ActivityFullLinkdataJSON);
        }
    }

    /**
     * Asks for the tabs; the optional ones come once the activity is loaded.
     */
    public void initTabs() {
        if (view != null) {
            view.resetTabs();
        }
    }

    /**
     * The header (with its records count, which opens the sum-up's records) belongs to the
     * sum-up tab; once the map is shown it follows the selected tab.
     */
    public void onTabSelected(int tabType, boolean mapShown) {
        if (view == null) {
            return;
        }
        // Only tab 0, the sum-up, keeps the header.
        if (tabType == 0) {
            view.showHeader();
        } else {
            view.hideHeader();
        }
        // With the map hidden, nothing is drawn or zoomed.
        if (mapShown && map != null) {
            displayMapForTab(tabType);
        }
    }

    public void setMap(MapController map) {
        // A different map instance does not hold this route, so it must be drawn again. Passing
        // the same map again keeps routeDrawn as it is.
        if (this.map != map) {
            routeDrawn = false;
        }
        this.map = map;
        if (view != null) {
            view.configureMap(map);
        }
    }

    /**
     * Every tab shows the whole route with its start and end; the tabs add their own markers
     * (a point of a chart, the splits) through the screen.
     */
    public void displayMapForTab(int tabType) {
        // tabType does not change what is drawn. The route is drawn once per map and track and
        // re-zoomed on every call. A one-point route gets both markers on that point.
        if (view == null || map == null || coordinates.isEmpty()) {
            return;
        }
        if (!routeDrawn) {
            view.drawPath(map, coordinates);
            view.addStartMarker(map, coordinates.get(0));
            view.addEndMarker(map, coordinates.get(coordinates.size() - 1));
            routeDrawn = true;
        }
        view.zoomOnCoordinates(map, coordinates);
    }

    public void onMapClicked() {
        if (view != null && !coordinates.isEmpty()) {
            // Passes a copy, so the full map cannot change the list this presenter compares
            // against.
            view.openFullMap(new ArrayList<>(coordinates));
        }
    }

    public void onEditClicked() {
        if (view != null && activity != null) {
            // The loaded activity's own id wins; the id the screen was opened with is the
            // fallback.
            view.openEdition(activity.getId() != null ? activity.getId() : activityId);
        }
    }

    public void onLeftActionClicked() {
        if (view != null) {
            view.close();
        }
    }

    /**
     * The screen itself opens the panel and scrolls the sum-up to its records: nothing to load.
     */
    public void onRecordsCountClicked() {
    }

    /**
     * Shares the activity's picture: saved to the gallery, then handed to the share sheet.
     */
    public void onShareClicked() {
        if (activity == null || view == null) {
            return;
        }
        // Toolbar actions stay off until the share ends. Success turns them on with true; failure
        // uses the activity type check.
        view.disableToolbarActions();
        disposables.add(activityRepository.getSportImage(context, activity)
                .flatMap(this::saveImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> {
                    if (view != null) {
                        view.shareImage(uri);
                        view.enableToolbarActions(true);
                    }
                }, throwable -> {
                    Logger.logThrowable(TAG, "share failed", throwable);
                    if (view != null) {
                        view.showSyncError();
                        view.enableToolbarActions(activity instanceof ActivityFullLinkdataJSON);
                    }
                }));
    }

    /**
     * Runs lazily inside fromCallable, on the IO thread chosen in onShareClicked, and reads
     * activity at that moment. insertImage returns the new content URI as text, or null when
     * saving failed. A null becomes an error for the share subscriber. The title falls back to
     * "activity".
     */
    public final Single<Uri> saveImage(Bitmap bitmap) {
        return Single.fromCallable(() -> {
            String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    activity.getName() != null ? activity.getName() : "activity", null);
            if (saved == null) {
                throw new IllegalStateException("image not saved");
            }
            return Uri.parse(saved);
        });
    }
}
