/*
 * Holds the screen state for choosing a weather location, either by device geolocation or by
 * searching city names, as LiveData that views watch through the observe methods. The geolocation
 * path runs from configure, applyEnabledState or updateGeolocationState into requestGeolocation,
 * whose result becomes selectedLocation. The manual path runs from searchCity through
 * fetchCityByName into cities, and selectLocation moves a picked entry into selectedLocation. Both
 * lookups share one disposable, so starting one cancels the other. configure seeds mode, toggle,
 * index and location in one call, and createResult packages the final choice.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather;

import android.app.Application;

import com.torrodex.decathlonconnect.data.model.settings.LocationType;
import com.torrodex.decathlonconnect.views.buttons.ToggleState;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.BaseViewModel;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.Disposable;
import unnamed.WeatherForecastUseCase;
import unnamed.HistoricWeatherForecastUseCase;
import androidx.lifecycle.LifecycleOwner;
import java.util.Collections;
import unnamed.DeviceSettingsData;
import unnamed.LocationHelper;
import unnamed.LocationServicesChecker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import unnamed.WeatherForecastResult;
import io.reactivex.schedulers.Schedulers;
public class WeatherForecastViewModel extends BaseViewModel<WeatherForecastResult> {

    /**
     * SETTINGS is the constructor default; only configure changes it, and QUICK_SETTINGS there
     * forces quickSettingsMode to true whatever the enabled flag.
     */
    public enum Mode {
        SETTINGS, QUICK_SETTINGS
    }

    /**
     * GEOLOCATION and MANUAL mark which lookup is running; only a failed position lookup ends in
     * GEOLOCATION_ERROR, while a failed name search returns to IDLE.
     */
    public enum Loading {
        IDLE, GEOLOCATION, MANUAL, GEOLOCATION_ERROR
    }

    public final LocationHelper locationManager;
    public final HistoricWeatherForecastUseCase fetchCityFromUserPositionUseCase;
    public final WeatherForecastUseCase fetchCityFromNameUseCase;

    public final MutableLiveData<Boolean> quickSettingsMode;
    public final MutableLiveData<ToggleState> toggleState;
    public final MutableLiveData<Integer> selectedIndex;

    public final MutableLiveData<Loading> loadingState;
    public final MutableLiveData<List<DeviceSettingsData>> cities;
    public final MutableLiveData<DeviceSettingsData> selectedLocation;
    public final MutableLiveData<Boolean> locationPermissionError;
    /**
     * Shared by requestGeolocation and fetchCityByName: each disposes whatever is still running
     * before storing its own subscription, so only the latest lookup can update the LiveData.
     */
    public Disposable disposable;
    /**
     * Written by configure and read back through getMode; nothing else in this class branches on
     * it.
     */
    public Mode mode;

    public WeatherForecastViewModel(Application application, LocationHelper locationManager,
            HistoricWeatherForecastUseCase fetchCityFromUserPositionUseCase,
            WeatherForecastUseCase fetchCityFromNameUseCase) {
        super(application);
        this.locationManager = locationManager;
        this.fetchCityFromUserPositionUseCase = fetchCityFromUserPositionUseCase;
        this.fetchCityFromNameUseCase = fetchCityFromNameUseCase;
        quickSettingsMode = new MutableLiveData<>(Boolean.FALSE);
        toggleState = new MutableLiveData<>(ToggleState.DISABLED);
        selectedIndex = new MutableLiveData<>(Integer.valueOf(0));
        loadingState = new MutableLiveData<>(Loading.IDLE);
        cities = new MutableLiveData<>(Collections.emptyList());
        // Stays null until configure, a geolocation result or selectLocation sets it; createResult
        // passes it through even when null.
        selectedLocation = new MutableLiveData<>(null);
        locationPermissionError = new MutableLiveData<>(Boolean.FALSE);
        mode = Mode.SETTINGS;
    }

    public final Mode getMode() {
        return mode;
    }

    public final boolean isToggleEnabled() {
        return toggleState.getValue() == ToggleState.ENABLED;
    }

    public final boolean isLocationDisabled() {
        return !isLocationEnabled();
    }

    public final boolean isLocationEnabled() {
        return locationManager.isLocationEnabled();
    }

    /**
     * Any quickSettingsMode value other than FALSE, including null, counts as on. Only when it is
     * on and the toggle is not ENABLED does the answer depend on the stored location: quick
     * settings on, toggle DISABLED and no location gives false, while quick settings off always
     * gives true.
     */
    public final boolean isLocationAvailable() {
        if (!Objects.equals(quickSettingsMode.getValue(), Boolean.FALSE)
                && toggleState.getValue() != ToggleState.ENABLED) {
            DeviceSettingsData location = selectedLocation.getValue();
            return location != null && location.isValid();
        }
        return true;
    }

    /**
     * Each observe method adapts a Kotlin Function1 to a LiveData Observer, discarding the Unit it
     * returns, and ties delivery to the owner's lifecycle.
     */
    public final void observeToggleState(LifecycleOwner owner, Function1<? super ToggleState, Unit> observer) {
        toggleState.observe(owner, state -> observer.invoke(state));
    }

    public final void observeCities(LifecycleOwner owner, Function1<? super List<DeviceSettingsData>, Unit> observer) {
        cities.observe(owner, list -> observer.invoke(list));
    }

    public final void observeLoading(LifecycleOwner owner, Function1<? super Loading, Unit> observer) {
        loadingState.observe(owner, loading -> observer.invoke(loading));
    }

    public final void observePermissionError(LifecycleOwner owner, Function1<? super Boolean, Unit> observer) {
        locationPermissionError.observe(owner, value -> observer.invoke(value));
    }

    public final void observeLocation(LifecycleOwner owner, Function1<? super DeviceSettingsData, Unit> observer) {
        selectedLocation.observe(owner, location -> observer.invoke(location));
    }

    public final void observeSelectedIndex(LifecycleOwner owner, Function1<? super Integer, Unit> observer) {
        selectedIndex.observe(owner, index -> observer.invoke(index));
    }

    public final void observeQuickSettingsMode(LifecycleOwner owner, Function1<? super Boolean, Unit> observer) {
        quickSettingsMode.observe(owner, value -> observer.invoke(value));
    }

    /**
     * Maps the requested switch position to a toggle state: off gives DISABLED; on with location
     * services off gives ERROR; on with permission missing gives ERROR plus the permission flag;
     * on with GPS off gives PENDING without starting a lookup; otherwise ENABLED and a position
     * lookup starts.
     */
    public final void applyEnabledState(boolean enabled, boolean permissionMissing) {
        ToggleState targetState;
        if (enabled) {
            if (isLocationEnabled()) {
                if (permissionMissing) {
                    // The flag is posted, so it reaches observers on a later main-loop pass, after
                    // the toggleState set further down.
                    locationPermissionError.postValue(Boolean.TRUE);
                    targetState = ToggleState.ERROR;
                } else if (LocationServicesChecker.Companion.from(getAppContext()).isGpsEnabled()) {
                    locationPermissionError.postValue(Boolean.FALSE);
                    // Runs before the toggle is set, so loadingState already reads GEOLOCATION
                    // when toggle observers see ENABLED.
                    requestGeolocation();
                    targetState = ToggleState.ENABLED;
                } else {
                    targetState = ToggleState.PENDING;
                }
            } else {
                targetState = ToggleState.ERROR;
            }
        } else {
            targetState = ToggleState.DISABLED;
        }

        toggleState.setValue(targetState);

        // Only switching off forgets the location; ERROR and PENDING keep whatever was selected.
        if (targetState == ToggleState.DISABLED) {
            selectedLocation.setValue(null);
        }
    }

    /**
     * Keeps the current place's name, country and coordinates but retypes it as MANUAL, unlike
     * switching off through applyEnabledState, which drops the location.
     */
    public final void resetToManual() {
        DeviceSettingsData value = selectedLocation.getValue();
        selectedLocation.setValue(value != null
                ? new DeviceSettingsData(LocationType.MANUAL, value.name, value.country, value.latitude, value.longitude)
                : null);
        toggleState.setValue(ToggleState.DISABLED);
    }

    /**
     * Needs both the passed flag and GPS; anything else gives DISABLED but, unlike
     * applyEnabledState, leaves selectedLocation as it was. Here the lookup starts after the
     * toggle is set.
     */
    public final void updateGeolocationState(boolean locationServicesEnabled) {
        ToggleState targetState;
        if (locationServicesEnabled && LocationServicesChecker.Companion.from(getAppContext()).isGpsEnabled()) {
            targetState = ToggleState.ENABLED;
        } else {
            targetState = ToggleState.DISABLED;
        }

        toggleState.setValue(targetState);

        if (targetState == ToggleState.ENABLED) {
            requestGeolocation();
        }
    }

    /**
     * Only an ERROR toggle is retried, by replaying a switch-on; PENDING or DISABLED stay as they
     * are.
     */
    public final void retryAfterError(boolean permissionMissing) {
        if (toggleState.getValue() == ToggleState.ERROR) {
            applyEnabledState(true, permissionMissing);
        }
    }

    /**
     * An empty string is ignored and leaves the current list; one or two characters reach
     * fetchCityByName, which clears it. city must not be null.
     */
    public final void searchCity(String city) {
        if (city.length() > 0) {
            fetchCityByName(city);
        }
    }

    public final void selectLocation(DeviceSettingsData location) {
        cities.setValue(Collections.emptyList());
        selectedLocation.setValue(location);
    }

    @Override
    public WeatherForecastResult createResult() {
        // Null LiveData values fall back to false and 0; the location is passed as is and may be
        // null.
        Boolean quickSettings = quickSettingsMode.getValue();
        Integer index = selectedIndex.getValue();
        return new WeatherForecastResult(
                quickSettings == null ? Boolean.FALSE : quickSettings,
                (index == null ? Integer.valueOf(0) : index).intValue(),
                selectedLocation.getValue());
    }

    public final void requestGeolocation() {
        // Cancels a running name search or earlier position lookup so a late result cannot
        // overwrite this one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        loadingState.setValue(Loading.GEOLOCATION);

        // With no scheduler given, the timeout below fires on RxJava's computation scheduler after
        // observeOn, so its error can reach the callbacks off the main thread; the callbacks use
        // postValue because setValue there would throw.
        disposable = fetchCityFromUserPositionUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(10L, TimeUnit.SECONDS)
                .subscribe(
                        result -> {
                            selectedLocation.postValue(result);
                            loadingState.postValue(Loading.IDLE);
                        },
                        error -> {
                            // A failure clears suggestions and marks the toggle ERROR, which
                            // retryAfterError acts on; the previous selectedLocation is kept.
                            cities.postValue(Collections.emptyList());
                            toggleState.postValue(ToggleState.ERROR);
                            loadingState.postValue(Loading.GEOLOCATION_ERROR);
                        });
    }

    public final void fetchCityByName(String input) {
        // The length is taken before trimming: "  ab" passes with length 4 and the use case then
        // gets "ab". A short input returns without disposing a running lookup.
        if (input.length() < 3) {
            cities.setValue(Collections.emptyList());
            return;
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        loadingState.setValue(Loading.MANUAL);

        // This timeout runs on the main thread, so both callbacks can use setValue.
        disposable = fetchCityFromNameUseCase.execute(input.trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            cities.setValue(result);
                            loadingState.setValue(Loading.IDLE);
                        },
                        error -> {
                            // Errors, including the five-second timeout, end as an empty list with
                            // IDLE; a name search shows no separate error state.
                            cities.setValue(Collections.emptyList());
                            loadingState.setValue(Loading.IDLE);
                        });
    }

    /**
     * A null location becomes an empty MANUAL one, so selectedLocation is not null after this
     * call. A lookup starts only when enabled is true and the location is of GEOLOCATION type; any
     * other case leaves DISABLED.
     */
    public final void configure(Mode mode, boolean enabled, int index, DeviceSettingsData location) {
        ToggleState targetState = ToggleState.DISABLED;
        if (location == null) {
            location = new DeviceSettingsData(LocationType.MANUAL, null, null, null, null);
        }
        this.mode = mode;

        if (enabled && location.getLocationType() == LocationType.GEOLOCATION) {
            // With location services off the toggle goes to ERROR without raising the permission
            // flag; with GPS off it goes to ERROR and raises it, unlike applyEnabledState, where
            // GPS off gives PENDING.
            if (!locationManager.isLocationEnabled()) {
                targetState = ToggleState.ERROR;
            } else if (LocationServicesChecker.Companion.from(getAppContext()).isGpsEnabled()) {
                targetState = ToggleState.ENABLED;
                // requestGeolocation sets loadingState at once, while the values below are posted
                // and reach observers on a later main-loop pass.
                requestGeolocation();
            } else {
                targetState = ToggleState.ERROR;
                locationPermissionError.setValue(Boolean.TRUE);
            }
        }

        // Example: mode SETTINGS with enabled false gives false; mode QUICK_SETTINGS gives true
        // either way.
        boolean quickSettings = mode == Mode.QUICK_SETTINGS ? true : enabled;
        quickSettingsMode.postValue(quickSettings);
        selectedIndex.postValue(index);
        toggleState.postValue(targetState);
        selectedLocation.postValue(location);
    }

    public final void clearCities() {
        // postValue lets this be called from any thread; the empty list is delivered on the main
        // thread later.
        cities.postValue(Collections.emptyList());
    }

    public final void setSelectedIndex(int index) {
        // setValue here and in setQuickSettingsMode must be called on the main thread.
        selectedIndex.setValue(index);
    }

    public final void setQuickSettingsMode(boolean value) {
        quickSettingsMode.setValue(value);
    }
}
