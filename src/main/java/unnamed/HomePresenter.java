/*
 * Drives the home screen by running device, activity, firmware and logout work through RxJava on
 * background schedulers and delivering each result to the HomeView on the Android main thread.
 * Results come back through the presenter's own callbacks, such as syncDevice, onFavoriteChecked
 * and onAccessTokenInvalid, which update the view or log through Logger. Two single-shot queries
 * keep their Disposable in a field, so a new request disposes the previous one. A small counter is
 * armed only when the account's device check against the listed ONmove models succeeds.
 * Bottom-navigation selections are logged to analytics before the matching screen is shown.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter
        implements BasePresenter {

    public static final String TAG = "yj3";
    /**
     * These are static, so the retry limit and count are shared by every HomePresenter and are
     * read and written through the static accessors at the end of the class.
     */
    public static int retryLimit = 3;
    /**
     * counting gates incrementCounter, and counter holds the current count; enableCounter zeroes
     * it, and so does a negative ONmove check.
     */
    public boolean counting;
    public int counter;
    public DatabaseDeviceManager deviceRepository;
    public DatabaseActivitiesManager activityRepository;
    public final HomeView view;
    public AccountProvider userProvider;
    public LogoutUseCase logoutUseCase;
    public final FirmwareUpgradeController firmwareUpdater;
    /**
     * These hold the latest subscriptions of refreshDisconnectedDevices and
     * countUnknownSportActivities, and each new subscription disposes the one before it.
     */
    public Disposable deviceDisposable;
    public Disposable activityDisposable;
    public static int retryCount = 0;
    public FirebaseAnalyticsManager analytics;
    public GooglePlayReviewManager ratingManager;

    public HomePresenter(Context context, HomeView view, DatabaseDeviceManager deviceRepository,
                         AccountProvider userProvider, DatabaseActivitiesManager activityRepository, LogoutUseCase logoutUseCase,
                         FirebaseAnalyticsManager analytics, FirmwareUpgradeController firmwareUpdater,
                         GooglePlayReviewManager ratingManager) {

        this.view = view;
        this.deviceRepository = deviceRepository;
        this.userProvider = userProvider;
        this.activityRepository = activityRepository;
        this.logoutUseCase = logoutUseCase;
        this.analytics = analytics;
        this.ratingManager = ratingManager;
        this.firmwareUpdater = firmwareUpdater;
    }

    /**
     * Load the account's device and show it.
     */
    public void loadActivities() {
        // Reads the device for the current account id and maps it to a UserDeviceSdk off the main
        // thread, then passes it to syncDevice; errors are only logged.
        deviceRepository.getDeviceSdk(userProvider.getAccountId())
                .map(DeviceEntityMapper.COMPANION::toSdk)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::syncDevice, HomePresenter::logAsyncError);

    }


    /**
     * The upgrade runs on computation; results are observed on the main thread so
     * onFirmwareUpdateFailed can touch the view.
     */
    public void updateFirmware(Context context, UserDeviceSdk device, boolean forceUpdate) {
        firmwareUpdater.upgradeFirmware(context, device, forceUpdate)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((HomePresenter::noOp), (throwable) -> onFirmwareUpdateFailed(device, throwable));
    }

    /**
     * Log out and launch login page
     */
    public void refreshSession() {
        // Both outcomes open the login screen; they differ only in the warning text, which
        // includes the error message on failure.
        logoutUseCase.logout()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAccessTokenInvalid, this::onAccessTokenInvalidWithError);
    }


    /**
     * Refresh disconnected devices counter
     */
    public void refreshDisconnectedDevices() {
        deviceRepository.getUser(userProvider.getAccountId())
                .map(DeviceListMapper.COMPANION::fromDatabase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserDeviceFactory>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Disposing the previous subscription first keeps one device query active,
                        // so a result from an earlier query is not delivered after a newer one
                        // starts.
                        disposeSubscription(deviceDisposable);
                        deviceDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(UserDeviceFactory devices) {
                        // Counts the devices that are not on their latest firmware, so three
                        // devices with one outdated give 1, and an empty list shows 0.
                        int count = 0;
                        for (UserDeviceSdk device : devices.getUserDevices()) {
                            if (!device.isDeviceLastFirmware()) {
                                count++;
                            }
                        }
                        view.setFirmwareUpgradeCount(count);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logThrowable(TAG, "", throwable);
                    }
                });

    }

    /**
     * Check the favorite device
     */
    public void checkFavoriteIsOnmove() {
        // These three model names are passed with the account id to observeDeviceInList, and its
        // Boolean result goes to onFavoriteChecked.
        List<String> modelsList = new ArrayList<>();
        modelsList.add(ConfigDeviceModel.ONMOVE200.name());
        modelsList.add(ConfigDeviceModel.ONMOVE220.name());
        modelsList.add(ConfigDeviceModel.ONMOVE500.name());

        deviceRepository
                .observeDeviceInList(userProvider.getAccountId(), modelsList)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFavoriteChecked,
                        HomePresenter::logSyncError);

    }

    public final void onFavoriteChecked(Boolean isFavoriteDeviceInModels) throws Exception {
        // Boolean.TRUE.equals treats a null result like false, so only an explicit true arms the
        // counter.
        if (Boolean.TRUE.equals(isFavoriteDeviceInModels)) {
            Logger.debug(TAG, "the favorite device is part of the ONmove serie");
            enableCounter();
        } else {
            Logger.debug(TAG, "the favorite device is not part of the ONmove serie");
            counting = false;
            counter = 0;
            view.onEmptyCallback();
        }

    }


    @Override
    public void onDestroy() {
        //nothing to do here
    }

    public final void syncDevice(UserDeviceSdk device) throws Exception {
        // A null device or a null view is ignored and never reaches connectDevice.
        if (device != null && view != null) {
            view.connectDevice(device);
        }
    }

    /**
     * Increment counter's count
     */
    public void incrementCounter() {
        // With counting on, 0 becomes 1 and then 2; the 2 is logged and then reset to 0, so
        // between calls the stored value stays at 0 or 1. With counting off the value is only
        // logged.
        if (counting) {
            counter++;
        }
        Logger.debug(TAG, "the counter is at : " + counter);
        if (counter > 1) {
            counter = 0;
        }
    }

    /**
     * Reset the counter count and start counting
     */
    public void enableCounter() {
        counting = true;
        this.counter = 0;
    }

    public void onDashboardShown() {
        //check if it is necessary to showed user a poopup to rate the app
        requestRatingIfAvailable();
    }

    /**
     * A true value opens the store through the rating manager, and a false value records the
     * rating as dismissed.
     */
    public void onNightModeChanged(boolean isAppInNightMode) {
        if (isAppInNightMode) {
            ratingManager.openStore();
        } else {
            ratingManager.onRatingDismissed();
        }
    }

    public final void onAccessTokenInvalid() throws Exception {
        Logger.warning(TAG, "Bad access token, activities & preferences cleared successfully");
        Logger.warning(TAG, "Launching login page...");

        view.openConnection();
    }

    public final void onAccessTokenInvalidWithError(Throwable throwable) throws Exception {
        Logger.warning(TAG, "Bad access toke but activities & preferences not cleared, error : " + throwable.getMessage());
        Logger.warning(TAG, "Launching login page...");

        view.openConnection();
    }

    public final void onFirmwareUpdateFailed(UserDeviceSdk device, Throwable throwable) throws Exception {
        Logger.logThrowable(TAG, "Update firmware failed", throwable);
        view.showFirmwareUpgradeFailure(device);
    }

    public static void logAsyncError(Throwable throwable) throws Exception {
        Logger.logThrowable(TAG, "", throwable);
    }

    public static void logSyncError(Throwable throwable) throws Exception {
        Logger.logThrowable(TAG, "", throwable);
    }

    public static void noOp() throws Exception {
        //nothing to do here
    }

    /**
     * Selected item change view.
     *
     * @param itemId the item id
     */
    public void onNavigationItemSelected(int itemId) {
        // Each known bottom-navigation id logs its analytics event before switching the view, and
        // any other id does nothing.
        if (itemId == R.id.menu_bottomnavigationview_daily) {
            analytics.logEvent("nav_bar_dashboard");
            view.showDashboard();
        } else if (itemId == R.id.menu_bottomnavigationview_sports) {
            analytics.logEvent("nav_bar_activities");
            view.showSportsList();
        } else if (itemId == R.id.menu_bottomnavigationview_profile) {
            analytics.logEvent("nav_bar_profile");
            view.showProfile();
        } else if (itemId == R.id.menu_bottomnavigationview_devices) {
            analytics.logEvent("nav_bar_devices");
            view.showDevicesList();
        }
    }

    /**
     * The screen is resumed and we need to check if the rating dialog is available to be reached
     */
    public void onScreenResumed() {
        requestRatingIfAvailable();
    }

    public void openDailyScreen() {
        if (view != null) {
            view.showDashboard();
        }
    }

    /**
     * Shared by onDashboardShown and onScreenResumed, so the rating dialog is offered on either
     * trigger whenever the rating manager reports it available.
     */
    public final void requestRatingIfAvailable() {
        if (ratingManager.isRatingAvailable()) {
            Logger.debug(TAG, "checkRating : Requesting App Review Dialog");
            view.showRatingDialog();
        }
    }

    /**
     * Get the number of unknown sports
     */
    public void countUnknownSportActivities() {
        // Loads all imported activities on the io scheduler and maps them to link-data form, then
        // shows how many carry the UNKNOWN sport code. For example, two of five gives 2, and an
        // empty list gives 0.
        activityRepository.getAllImportActivities()
                .map(ActivityDatabaseMapper.INSTANCE::toActivityLinkdataList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<IActivityLinkdata>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Uses the same replace-and-dispose pattern as deviceDisposable, keeping
                        // one count query active at a time.
                        disposeSubscription(activityDisposable);
                        activityDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(List<IActivityLinkdata> activities) {
                        int count = 0;
                        if (!activities.isEmpty()) {
                            for (IActivityLinkdata activity : activities) {
                                if (activity.getSportId() == Sports.Sport.UNKNOWN.getCode()) {
                                    count++;
                                }
                            }

                        }
                        view.setUnknownSportsCount(count);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logThrowable(TAG, "", throwable);
                    }
                });
    }

    /**
     * Skips null and already-disposed handles, so it can be called before any subscription has
     * been stored.
     */
    public final void disposeSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int getRetryLimit() {
        return retryLimit;
    }

    public static void setRetryCount(int retryCount) {
        HomePresenter.retryCount = retryCount;
    }

    public static void setRetryLimit(int retryLimit) {
        HomePresenter.retryLimit = retryLimit;
    }
}
