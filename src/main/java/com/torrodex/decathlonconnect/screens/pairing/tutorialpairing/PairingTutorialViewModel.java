package com.torrodex.decathlonconnect.screens.pairing.tutorialpairing;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

import dec.geo.sdk.generic.exceptions.CustomException;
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
    private final MutableLiveData<ViewState> viewState = new MutableLiveData<>(ViewState.IDLE);

    private ConfigDeviceScanFamily family;
    private Bundle successBundle;
    private boolean finishAfterSuccess = true;
    private CustomException customException;

    public PairingTutorialViewModel(Application application, FirebaseAnalyticsManager analyticsManager) {
        super(application);
        this.analyticsManager = analyticsManager;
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
     * The tutorial has a single step, so the next step (footer button or back press) ends it.
     */
    public void onNextStep() {
        viewState.setValue(ViewState.FINISHED);
    }

    public void observeViewState(LifecycleOwner owner, Function1<? super ViewState, Unit> observer) {
        PairingViewStateObserver stateObserver = new PairingViewStateObserver(observer);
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
