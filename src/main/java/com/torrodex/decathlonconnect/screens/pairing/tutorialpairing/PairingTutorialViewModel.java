/*
 * The screen sets the family, shows the fragment from createFragment and observes viewState;
 * onNextStep is its single action. Families other than SCALE700 go straight to FINISHED. For the
 * scale, a scan runs on the io scheduler, and its first device fills the success bundle and moves
 * to PAIRING_SUCCESS. Any error, the timeout included, fills customException and moves to
 * PAIRING_ERROR. The screen reads getSuccessBundle or getCustomException once the state arrives,
 * and scaleSearch is the only running work.
 */
package com.torrodex.decathlonconnect.screens.pairing.tutorialpairing;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.BaseViewModel;
import unnamed.FirebaseAnalyticsManager;

/**
 * State of the pairing tutorial screen: the device family being paired, the tutorial step it shows and what the
 * screen does next (stays, opens the success or failure screen, or leaves).
 */
public class PairingTutorialViewModel extends BaseViewModel<Object> {

    public enum ViewState {
        IDLE,
        PAIRING_SUCCESS,
        PAIRING_ERROR,
        FINISHED
    }

    private final FirebaseAnalyticsManager analyticsManager;
    private final GeonauteSdkManager geonauteSdkManager;
    // the scale's pairing limit, as PairingViewModel keeps it
    private final long pairingTimeoutForScale = 45 * 1000;
    /**
     * Starts at IDLE, so an observer attached before any step gets IDLE at once.
     */
    private final MutableLiveData<ViewState> viewState = new MutableLiveData<>(ViewState.IDLE);

    private ConfigDeviceScanFamily family;
    private Bundle successBundle;
    /**
     * Nothing in this class changes it, so isFinishAfterSuccess returns true.
     */
    private boolean finishAfterSuccess = true;
    private CustomException customException;
    private Disposable scaleSearch;

    public PairingTutorialViewModel(Application application, FirebaseAnalyticsManager analyticsManager, GeonauteSdkManager geonauteSdkManager) {
        super(application);
        this.analyticsManager = analyticsManager;
        this.geonauteSdkManager = geonauteSdkManager;
    }

    /**
     * The tutorial step of the family: picture, message and title chosen per family by the fragment factory.
     */
    public Fragment createFragment(ConfigDeviceScanFamily family, boolean isSetupUpgrade) {
        return PairingTutorialFragmentFactory.companion.createFragment(application, family);
    }

    public void setFamily(ConfigDeviceScanFamily family) {
        this.family = family;
    }

    public ConfigDeviceScanFamily getFamily() {
        return family;
    }

    /**
     * The tutorial has a single step, so the next step (footer button or back press) ends it; the
     * scale's tutorial searches for the scale, as the watch tutorial's scan searches for a watch, within the
     * scale's limit: a scale found goes on to the pairing screen, a failure to its failure screen.
     * A new search replaces the running one, so a second Next (or back) opens one screen only.
     */
    public void onNextStep() {
        if (family != ConfigDeviceScanFamily.SCALE700) {
            viewState.setValue(ViewState.FINISHED);
            return;
        }
        // Disposes any search still running, so only the newest one can set a state.
        onCleared();
        // With no device within 45 * 1000 = 45000 ms, timeout sends a TimeoutException to the
        // error handler. firstOrError ends the scan at the first device and turns a scan that
        // completes empty into an error.
        scaleSearch = geonauteSdkManager.scanDevices(family.getScanFilter()).timeout(pairingTimeoutForScale, TimeUnit.MILLISECONDS)
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> {
                    // A fresh bundle on each success carries the found device and the family under
                    // these extra keys.
                    successBundle = new Bundle();
                    successBundle.putSerializable("com.torrodex.decathlonconnect.extra.EXTRA_PHYSICAL_DEVICE", device);
                    successBundle.putSerializable("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", family);
                    // Set only after the bundle is filled, so an observer reading getSuccessBundle
                    // finds it.
                    viewState.setValue(ViewState.PAIRING_SUCCESS);
                }, e -> {
                    analyticsManager.logException(e, family.name());
                    // Any other throwable, a timeout for instance, becomes a generic scan error
                    // for DeviceType.GEN.
                    customException = e instanceof CustomException ? (CustomException) e
                            : new CustomException(SdkError.SDKERROR_SCAN_LISTAVAILABLE_THROWABLE, DeviceType.GEN, "Unknown connection error", null);
                    // Set after customException, so getCustomException is ready when the observer
                    // runs.
                    viewState.setValue(ViewState.PAIRING_ERROR);
                });
    }

    /**
     * Ends the running scale search, when the screen closes or a new search replaces it.
     */
    @Override
    protected void onCleared() {
        // Null before the first scale search; disposing one that has already ended does nothing.
        if (scaleSearch != null) {
            scaleSearch.dispose();
        }
    }

    public void observeViewState(LifecycleOwner owner, Function1<? super ViewState, Unit> observer) {
        PairingViewStateObserver stateObserver = new PairingViewStateObserver(observer);
        // LiveData drops this observer when the owner is destroyed, and each call adds a new
        // wrapper.
        viewState.observe(owner, stateObserver::dispatchState);
    }

    public Bundle getSuccessBundle() {
        return successBundle;
    }

    public boolean isFinishAfterSuccess() {
        return finishAfterSuccess;
    }

    public CustomException getCustomException() {
        return customException;
    }
}
