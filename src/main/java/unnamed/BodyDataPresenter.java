/*
 * Loads one day's body measurements and the account's height, then shows both on the attached
 * view. loadData clears dataCache and fetches the measures listed in metricIds for the day of the
 * given date. A result goes to onBodyDataLoaded, which looks up the height and pairs it with the
 * data. Each outcome ends in view.showBodyDetails: a failed measure fetch still looks up the
 * height with null data, and an empty fetch shows null with Integer.MIN_VALUE. The height lookup
 * is added to the same dataCache, so the next clear cancels it along with the fetch.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.torrodex.decathlonconnect.log.Logger;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BodyDataPresenter
        implements PresenterContract {

    public static final String TAG = "y60";
    public final LinkdataRepository bodyRepository;
    public final List<Integer> metricIds = new ArrayList<>();
    public AccountProvider preferences;
    public DatabaseUserManager deviceRepository;

    /**
     * Null until attachView; each deliver method drops its result while it is null.
     */
    public BodyDataView view;
    public BodyHistoryUseCase bodyMeasureRepository;

    /**
     * Holds the running loads; loadData clears it before starting a new one.
     */
    public CompositeDisposable dataCache = new CompositeDisposable();

    public BodyDataPresenter(
            LinkdataRepository bodyRepository,
            AccountProvider preferences,
            DatabaseUserManager deviceRepository, BodyHistoryUseCase bodyMeasureRepository) {
        this.bodyRepository = bodyRepository;
        this.preferences = preferences;
        this.deviceRepository = deviceRepository;
        this.bodyMeasureRepository = bodyMeasureRepository;

        // ids of the measures fetched in loadData
        metricIds.add(186);
        metricIds.add(185);
        metricIds.add(184);
        metricIds.add(182);
        metricIds.add(181);
    }

    @Override
    public void attachView(BodyDataView view) {
        this.view = view;
    }

    private void disposeIfActive(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            Logger.debug(TAG, "Dispose");
            disposable.dispose();
        }
    }

    public static Pair<BodyMeasurements, Integer> createPair(BodyMeasurements data, Integer height) throws Exception {
        return new Pair<>(data, height);
    }

    @Override
    public void loadData(final Date date) {
        // Clearing keeps the container usable while cancelling the previous load.
        dataCache.clear();

        Logger.debug(TAG, "loadBodyData");

        // Start and end are the same truncated day, so the request covers a single day.
        Date startDay = CalendarPeriods.truncateToDay(date);
        Date endDay = CalendarPeriods.truncateToDay(date);

        // Three callbacks: a value goes to onBodyDataLoaded, an error to onLoadError, and
        // completion without a value to deliverEmpty.
        dataCache.add(bodyMeasureRepository.fetchMeasures(startDay, endDay, metricIds).observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::onBodyDataLoaded, this::onLoadError, this::deliverEmpty));
    }

    public final void onBodyDataLoaded(final BodyMeasurements data) {

        Logger.debug(TAG, "finishLoadData() " + data);

        // A failed or empty height lookup becomes Integer.MIN_VALUE, which the view treats as
        // meaning no height.
        dataCache.add(deviceRepository.getUserMeasures(preferences.getAccountId())
                        .subscribeOn(Schedulers.io())
                        .map(UserMeasures::readHeight)
                        .onErrorReturnItem(Integer.MIN_VALUE)
                        .toSingle(Integer.MIN_VALUE)
                        .map(creator -> createPair(data, creator))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::deliverResult, this::deliverError));
    }

    /**
     * Example: measurements with a stored height of 180 arrive here as (data, 180), and an
     * unreadable height arrives as (data, Integer.MIN_VALUE).
     */
    public final void deliverResult(Pair<BodyMeasurements, Integer> v) throws Exception {
        if (null != view) {
            view.showBodyDetails(v.first, v.second);
        }
    }

    /**
     * Reached only if the height chain still fails after onErrorReturnItem; it shows the same
     * empty state as deliverEmpty.
     */
    public final void deliverError(Throwable e) throws Exception {
        if (null != view) {
            view.showBodyDetails(null, Integer.MIN_VALUE);
        }
    }

    /**
     * Passing null keeps the height lookup running, so the view still gets a height with no
     * measurements.
     */
    public final void onLoadError(Throwable e) throws Exception {
        onBodyDataLoaded(null);
    }

    public final void deliverEmpty() throws Exception {
        if (null != view) {
            view.showBodyDetails(null, Integer.MIN_VALUE);
        }
    }
}
