/*
 * Drives the product-selection step of device pairing. loadPairingFamilies asks
 * IsDevicePairingPossibleUseCase about every configured scan family and turns each answer into a
 * PairingItem. Each item is filed into the watch, scale or bike-computer list by its pairing
 * group, and each list is then sorted back into the configured order. When the user picks a
 * family, checkDevicePairingPossible stores it in selectedDeviceFamily; an OK answer leads
 * startPairing to post the state for the matching pairing flow, and any other answer posts ERROR,
 * whose wording getIncompatibilityReasonDialog rebuilds. stateLiveData is the one channel to the
 * screen, and connectivity monitoring also feeds it with IDLE or INTERNET_ERROR.
 */
package com.torrodex.decathlonconnect.screens.pairing.selectproduct;

import android.app.Application;
import android.content.res.Resources;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDevicePairingGroup;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.usecase.business.device.IsDevicePairingPossibleUseCase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ArrayUtils;
import java.util.Collections;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import unnamed.ConnectivityUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import unnamed.FirebaseAnalyticsManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import kotlin.Pair;
import unnamed.PairingItem;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import unnamed.PreferencesAppManager;
import unnamed.ProductNameParam;
import kotlin.Unit;
import androidx.lifecycle.ViewModel;

public final class PairingSelectProductViewModel extends ViewModel {

    /**
     * IDLE is both the starting state and the state for being online. The three PAIRING values
     * pick which pairing flow the screen opens, ERROR means the use case refused the selected
     * family, and INTERNET_ERROR means the device is offline.
     */
    public enum PairingSelectProductState {
        IDLE,
        PAIRING_SCALE,
        PAIRING_ONMOVE,
        PAIRING_OTHER,
        ERROR,
        INTERNET_ERROR
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Class name, used as the log tag for the warning in mapIncompatibilityReason and for
     * connectivity errors.
     */
    public static final String TAG;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;
    public final PreferencesAppManager preferencesAppManager;
    public final IsDevicePairingPossibleUseCase isDevicePairingPossible;
    /**
     * Always written with postValue, so it can be set from any thread; LiveData then hands the
     * value to observers on the main thread.
     */
    public MutableLiveData<PairingSelectProductState> stateLiveData;
    /**
     * Filled by addToPairingGroup and ordered by sortPairingLists. The getters return these same
     * list objects to callers.
     */
    public List<PairingItem> watchProducts;
    public List<PairingItem> scaleProducts;
    public List<PairingItem> bikeComputerProducts;
    /**
     * Null until checkDevicePairingPossible sets it; every reader here throws
     * UninitializedPropertyAccessException while it is null.
     */
    public ConfigDeviceScanFamily selectedDeviceFamily;
    /**
     * Held so that observeConnectivity can dispose a still-live subscription before it opens a new
     * one.
     */
    public Disposable connectivityDisposable;
    public final Application application;

    static {
        TAG = PairingSelectProductViewModel.class.getName();
    }

    public PairingSelectProductViewModel(Application application,
                                         FirebaseAnalyticsManager firebaseAnalyticsManager,
                                         PreferencesAppManager preferencesAppManager,
                                         IsDevicePairingPossibleUseCase isDevicePairingPossible) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(isDevicePairingPossible, "isDevicePairingPossible");
        this.application = application;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.preferencesAppManager = preferencesAppManager;
        this.isDevicePairingPossible = isDevicePairingPossible;
        // Starts at IDLE, so an observer attached before any connectivity result arrives sees
        // IDLE.
        stateLiveData = new MutableLiveData<>(PairingSelectProductState.IDLE);
        watchProducts = new ArrayList();
        scaleProducts = new ArrayList();
        bikeComputerProducts = new ArrayList();
    }

    /**
     * Continues the selection flow once the use case answers for the chosen family. OK goes on to
     * startPairing, which posts one of the PAIRING states. Any other response posts ERROR, and the
     * screen can then ask getIncompatibilityReasonDialog for the reason. It returns Unit so that
     * it can serve as a map function.
     */
    public static final Unit handlePairingPossibleResponse(final PairingSelectProductViewModel pairingSelectProductViewModel,
                                                           IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse isDevicePairingPossibleResponse) {
        Intrinsics.checkNotNullParameter(pairingSelectProductViewModel, "this$0");
        Intrinsics.checkNotNullParameter(isDevicePairingPossibleResponse, "isPairingPossibleResponse");
        if (isDevicePairingPossibleResponse == IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse.OK) {
            pairingSelectProductViewModel.startPairing();
        } else {
            pairingSelectProductViewModel.stateLiveData.postValue(PairingSelectProductState.ERROR);
        }
        return Unit.INSTANCE;
    }

    // Publishes the current connectivity state, then keeps listening for later changes.
    public static final void onConnectivityChanged(final PairingSelectProductViewModel pairingSelectProductViewModel,
                                                   boolean isConnected) {
        Intrinsics.checkNotNullParameter(pairingSelectProductViewModel, "this$0");
        if (!isConnected) {
            pairingSelectProductViewModel.stateLiveData.postValue(PairingSelectProductState.INTERNET_ERROR);
        } else {
            pairingSelectProductViewModel.stateLiveData.postValue(PairingSelectProductState.IDLE);
        }
        // The stored observer applies the same online/offline mapping to each later connectivity
        // change.
        pairingSelectProductViewModel.connectivityDisposable = ConnectivityUtils.getInstance().observeConnectivityChanges(pairingSelectProductViewModel.application.getApplicationContext(), new DisposableObserver<Boolean>() {
            public void onConnectivityResult(boolean connected) {
                if (!connected) {
                    getStateLiveData(pairingSelectProductViewModel)
                            .postValue(PairingSelectProductState.INTERNET_ERROR);
                } else {
                    getStateLiveData(pairingSelectProductViewModel)
                            .postValue(PairingSelectProductState.IDLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // Logged with an empty message under TAG; no state is posted, so the screen keeps
                // its last value.
                Logger.logThrowable(getTag(), "", e);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Boolean connected) {
                onConnectivityResult(connected);
            }
        });
    }

    /**
     * The flag is true for every response other than OK, so the OS-version, duplicate and family
     * conflicts all still list the family but mark it. The index keeps the family's place in the
     * configured order.
     */
    public static final PairingItem toPairingItem(final ConfigDeviceScanFamily configDeviceScanFamily,
                                                  int index,
                                                  IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse isDevicePairingPossibleResponse) {
        Intrinsics.checkNotNullParameter(configDeviceScanFamily, "$family");
        Intrinsics.checkNotNullParameter(isDevicePairingPossibleResponse, "isPairingPossibleResponse");
        return new PairingItem(configDeviceScanFamily,
                (isDevicePairingPossibleResponse != IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse.OK),
                index);
    }

    /**
     * Builds the dialog text for a refused pairing. By default the title is device_conflict_title.
     * An OS-version conflict uses the family's enum name as the title. A duplicate conflict
     * formats that name into the message. Any other response, such as OK, logs a warning and
     * blanks both strings.
     */
    public static final MaybeSource<Pair> mapIncompatibilityReason(PairingSelectProductViewModel pairingSelectProductViewModel, IsDevicePairingPossibleUseCase.IsDevicePairingPossibleResponse response) {
        Intrinsics.checkNotNullParameter(pairingSelectProductViewModel, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        String title = pairingSelectProductViewModel.application.getResources().getString(R.string.device_conflict_title);
        Intrinsics.checkNotNullExpressionValue(title, "application.resources.ge\u2026ng.device_conflict_title)");
        ConfigDeviceScanFamily family = null;
        String message;
        switch (response) {
            case ERROR_OSVERSION: {
                ConfigDeviceScanFamily selected = pairingSelectProductViewModel.selectedDeviceFamily;
                if (selected == null) {
                    // This call throws, so the null branch never reaches family.name() below.
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceFamily");
                } else {
                    family = selected;
                }
                title = family.name();
                message = pairingSelectProductViewModel.application.getResources().getString(R.string.pairing_ido_warning_not_compatible);
                Intrinsics.checkNotNullExpressionValue(message, "application.resources.ge\u2026o_warning_not_compatible)");
                break;
            }
            case ERROR_DUPLICATE: {
                Resources resources = pairingSelectProductViewModel.application.getResources();
                Object[] formatArgs = new Object[1];
                ConfigDeviceScanFamily selected = pairingSelectProductViewModel.selectedDeviceFamily;
                if (selected == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceFamily");
                } else {
                    family = selected;
                }
                formatArgs[0] = family.name();
                message = resources.getString(R.string.device_conflict_duplicate, formatArgs);
                Intrinsics.checkNotNullExpressionValue(message, "application.resources.ge\u2026electedDeviceFamily.name)");
                break;
            }
            case ERROR_FAMILY:
                message = pairingSelectProductViewModel.application.getResources().getString(R.string.device_conflict_ido);
                Intrinsics.checkNotNullExpressionValue(message, "application.resources.ge\u2026ring.device_conflict_ido)");
                break;
            default:
                Logger.warning(TAG, "getIncompatibilityReasonDialog() : was called but device can be paired");
                title = "";
                message = "";
                break;
        }
        // A Pair is emitted only when both title and message are non-empty; otherwise the Maybe
        // completes empty and no dialog should be shown.
        return (((title.length() > 0)
                ? 1 : 0)) != 0 && message.length() > 0 ? Maybe.just(new Pair(title, message)) : Maybe.empty();
    }

    /**
     * Runs once for each family, in the order the source list emits them. The shared counter is
     * pre-incremented, so the first family gets index 1, the second gets index 2, and so on.
     */
    public static final CompletableSource loadFamilyPairingItems(final IntRef intRef,
                                                                final PairingSelectProductViewModel pairingSelectProductViewModel,
                                                                final ConfigDeviceScanFamily family) {
        Intrinsics.checkNotNullParameter(intRef, "$index");
        Intrinsics.checkNotNullParameter(pairingSelectProductViewModel, "this$0");
        Intrinsics.checkNotNullParameter(family, "family");
        // The index is taken here, in emission order, before the asynchronous answer arrives, so
        // answers that finish out of order still carry their configured position.
        return pairingSelectProductViewModel.checkFamilyPairing(family, ++intRef.element)
                .flatMapCompletable(item -> addToPairingGroup(family, pairingSelectProductViewModel, item));
    }

    /**
     * Routes the item by the family's pairing group. Families in any group other than WATCH, SCALE
     * or BIKE_COMPUTER are dropped without a trace. It completes at once, so this step adds no
     * waiting.
     */
    public static final CompletableSource addToPairingGroup(final ConfigDeviceScanFamily configDeviceScanFamily, final PairingSelectProductViewModel pairingSelectProductViewModel, final PairingItem item) {
        Intrinsics.checkNotNullParameter(configDeviceScanFamily, "$family");
        Intrinsics.checkNotNullParameter(pairingSelectProductViewModel, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        ConfigDevicePairingGroup configDevicePairingGroup = configDeviceScanFamily.getPairingGroup();
        switch (configDevicePairingGroup) {
            case WATCH:
                pairingSelectProductViewModel.watchProducts.add(item);
                break;
            case SCALE:
                pairingSelectProductViewModel.scaleProducts.add(item);
                break;
            case BIKE_COMPUTER:
                pairingSelectProductViewModel.bikeComputerProducts.add(item);
                break;
            default:
                break;
        }
        return Completable.complete();
    }

    /**
     * Runs from doOnComplete once every family's answer has been filed. Answers can arrive in any
     * order, so each list is sorted by index to restore the configured order. For example, items
     * that arrived as 3, 1, 2 end up as 1, 2, 3.
     */
    public static final void sortPairingLists(PairingSelectProductViewModel pairingSelectProductViewModel) {
        Intrinsics.checkNotNullParameter(pairingSelectProductViewModel, "this$0");
        List watch = pairingSelectProductViewModel.watchProducts;
        // Lists with zero or one item are already ordered, so sorting is skipped for them.
        if (watch.size() > 1) {
            Collections.sort(watch, new Comparator<PairingItem>() {
                @Override
                public final int compare(PairingItem firstItem, PairingItem secondItem) {
                    // Ascending by index, so a lower index appears first on screen.
                    return Intrinsics.compare(firstItem.getIndex(), secondItem.getIndex());
                }
            });
        }
        List scale = pairingSelectProductViewModel.scaleProducts;
        if (scale.size() > 1) {
            Collections.sort(scale, new Comparator<PairingItem>() {
                @Override
                public final int compare(PairingItem firstItem, PairingItem secondItem) {
                    return Intrinsics.compare(firstItem.getIndex(), secondItem.getIndex());
                }
            });
        }
        List bike = pairingSelectProductViewModel.bikeComputerProducts;
        if (bike.size() > 1) {
            Collections.sort(bike, new Comparator<PairingItem>() {
                @Override
                public final int compare(PairingItem firstItem, PairingItem secondItem) {
                    return Intrinsics.compare(firstItem.getIndex(), secondItem.getIndex());
                }
            });
        }
    }

    /**
     * Passed as the error handler of the connectivity stream so the error is not treated as
     * unhandled. The error is dropped and the state keeps its last value.
     */
    public static final void ignoreError(Throwable e) {
    }

    /**
     * Gives the anonymous connectivity observer access to stateLiveData.
     */
    public static final MutableLiveData getStateLiveData(PairingSelectProductViewModel pairingSelectProductViewModel) {
        return pairingSelectProductViewModel.stateLiveData;
    }

    public static final String getTag() {
        return TAG;
    }

    public final List<PairingItem> getBikeComputerProducts() {
        return bikeComputerProducts;
    }

    public final List<PairingItem> getScaleProducts() {
        return scaleProducts;
    }

    // Throws when no family has been selected yet.
    public final ConfigDeviceScanFamily getSelectedDeviceFamily() {
        ConfigDeviceScanFamily family = this.selectedDeviceFamily;
        if (family == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceFamily");
            family = null;
        }
        return family;
    }

    public final List<PairingItem> getWatchProducts() {
        return watchProducts;
    }

    /**
     * Adapts each LiveData delivery into a call on the screen's Kotlin function.
     */
    public static final void notifyObserver(Function1<? super PairingSelectProductState, Unit> observer, PairingSelectProductState pairingSelectProductState) {
        Intrinsics.checkNotNullParameter(observer, "$observer");
        observer.invoke(pairingSelectProductState);
    }

    /**
     * The family is recorded before the query so that startPairing and mapIncompatibilityReason
     * can read it when the answer comes. No scheduler is set, so the handler runs on whatever
     * thread the use case emits on. The outcome reaches the screen only through stateLiveData.
     */
    public final void checkDevicePairingPossible(ConfigDeviceScanFamily deviceScanFamily) {
        Intrinsics.checkNotNullParameter(deviceScanFamily, "deviceScanFamily");
        selectedDeviceFamily = deviceScanFamily;
        isDevicePairingPossible.isPairingPossible(deviceScanFamily)
                .map(response -> handlePairingPossibleResponse(this, response)).subscribe();
    }

    /**
     * Only logs an analytics event; the state is left unchanged.
     */
    public final void onCantFindDeviceSelected() {
        firebaseAnalyticsManager.logEvent("onboarding_cant_find_device");
    }

    /**
     * Besides logging, marks onboarding as finished, so choosing no device ends onboarding.
     */
    public final void onNoDeviceSelected() {
        firebaseAnalyticsManager.logEvent("onboarding_no_device");
        preferencesAppManager.setOnboardingFinished(true);
    }

    /**
     * Disposes a still-live subscription first, then listens on the IO scheduler and hands each
     * result to onConnectivityChanged on the main thread.
     */
    public final void observeConnectivity() {
        Disposable disposable = this.connectivityDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        this.connectivityDisposable = ConnectivityUtils.observeConnectivity(application.getApplicationContext()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(isConnected -> onConnectivityChanged(this, (boolean) isConnected), error -> ignoreError(error));
    }

    /**
     * SCALE700 is checked first, so it gets PAIRING_SCALE whatever its category is. Next, any
     * family in the ONMOVE category gets PAIRING_ONMOVE, and everything else gets PAIRING_OTHER.
     * The pairing_started event is logged before the state is posted.
     */
    public final void startPairing() {
        ConfigDeviceScanFamily family = this.selectedDeviceFamily;
        if (family == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceFamily");
            family = null;
        }
        firebaseAnalyticsManager.logEvent("pairing_started", new ProductNameParam(family));
        if (family == ConfigDeviceScanFamily.SCALE700) {
            stateLiveData.postValue(PairingSelectProductState.PAIRING_SCALE);
        } else if (family.getCategory() == ConfigDeviceCategory.ONMOVE) {
            stateLiveData.postValue(PairingSelectProductState.PAIRING_ONMOVE);
        } else {
            stateLiveData.postValue(PairingSelectProductState.PAIRING_OTHER);
        }
    }

    /**
     * Queries one family and wraps its answer, together with its index, into the item shown in the
     * lists.
     */
    public final Single<PairingItem> checkFamilyPairing(ConfigDeviceScanFamily family, int index) {
        Single<PairingItem> single = isDevicePairingPossible.isPairingPossible(family)
                .map(response -> toPairingItem(family, index, response));
        Intrinsics.checkNotNullExpressionValue(single, "isDevicePairingPossible(\u2026          )\n            }");
        return single;
    }

    /**
     * Asks the use case again for the selected family instead of reusing the earlier answer. It
     * throws if no family is selected, and it completes empty when the answer is OK.
     */
    public final Maybe<Pair> getIncompatibilityReasonDialog() {
        ConfigDeviceScanFamily family = this.selectedDeviceFamily;
        if (family == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceFamily");
            family = null;
        }
        Maybe<Pair> maybe = isDevicePairingPossible.isPairingPossible(family)
                .flatMapMaybe(response -> mapIncompatibilityReason(this, response));
        Intrinsics.checkNotNullExpressionValue(maybe, "isDevicePairingPossible(\u2026          }\n            }");
        return maybe;
    }

    /**
     * Connectivity monitoring starts as soon as this method is called, even before the returned
     * Completable is subscribed. The family queries run only on subscription. flatMapCompletable
     * subscribes to every family's query at once and completes only after all of them do; the
     * first error ends the whole load and skips the sort.
     */
    public final Completable loadPairingFamilies() {
        // Counts the families so each item keeps its position in the configured order.
        final IntRef intRef = new IntRef();
        observeConnectivity();
        // The order returned by getAll decides the indices, and therefore the order of items on
        // screen.
        Completable completable = Observable.fromIterable(ArrayUtils.asList(ConfigDeviceScanFamily.Companion.getAll()))
                .flatMapCompletable(family -> loadFamilyPairingItems(intRef, this, family))
                .doOnComplete(() -> sortPairingLists(this));
        Intrinsics.checkNotNullExpressionValue(completable, "fromIterable(ConfigDevic\u2026 it.index }\n            }");
        return completable;
    }

    /**
     * LiveData removes the observer when the owner is destroyed. An active observer also receives
     * the current state right away, so the screen starts from IDLE or the latest posted value.
     */
    public final void observeState(LifecycleOwner owner, final Function1<? super PairingSelectProductState, Unit> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        stateLiveData.observe(owner, state -> notifyObserver(observer, state));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
