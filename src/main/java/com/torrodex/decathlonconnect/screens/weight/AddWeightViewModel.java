/*
 * Validates a weighing typed in the user's unit: it converts the weight to kilograms for the range
 * check and to grams for saving. One LiveData of ViewState drives the screen. submit either builds
 * every error message at once and stops at FORM_ERROR, or publishes SAVING and hands the values to
 * SaveWeightUseCase on an io thread. Success publishes FINISHED, and onSaveError picks
 * NETWORK_ERROR or OTHER_ERROR. A network failure also sets pendingSubmit, which the screen reads
 * with hasPendingSubmit and clears with consumePendingSubmit.
 */
package com.torrodex.decathlonconnect.screens.weight;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.PreferencesAppManager;
import unnamed.SaveWeightUseCase;
import unnamed.UnitFormatter;

/**
 * State of the add-weight form: checks the entered values, saves a valid weighing and reports
 * each step as a ViewState (idle, saving, form error, network or other error, finished).
 */
public final class AddWeightViewModel extends ViewModel {

    public static final String TAG = "AddWeightViewModel";

    /** Same bounds as the weight picker of the account setup, in kilograms. */
    public static final int MIN_WEIGHT_KG = 20;
    public static final int MAX_WEIGHT_KG = 300;
    /**
     * The optional measures are valid from 0 to 100 inclusive.
     */
    public static final float MAX_PERCENTAGE = 100f;

    /**
     * IDLE is the initial state, SAVING lasts while a save runs, and FINISHED follows a successful
     * save.
     */
    public enum State {
        IDLE,
        SAVING,
        FORM_ERROR,
        NETWORK_ERROR,
        OTHER_ERROR,
        FINISHED
    }

    /**
     * The valid flags tell the screen which fields to mark. The one-argument constructor marks
     * every field valid, with no errors.
     */
    public static final class ViewState {
        public final State state;
        public final List<String> errors;
        public final boolean weightValid;
        public final boolean fatValid;
        public final boolean boneValid;
        public final boolean waterValid;
        public final boolean muscleValid;

        public ViewState(State state, List<String> errors, boolean weightValid, boolean fatValid,
                         boolean boneValid, boolean waterValid, boolean muscleValid) {
            this.state = state;
            this.errors = errors;
            this.weightValid = weightValid;
            this.fatValid = fatValid;
            this.boneValid = boneValid;
            this.waterValid = waterValid;
            this.muscleValid = muscleValid;
        }

        public ViewState(State state) {
            this(state, Collections.emptyList(), true, true, true, true, true);
        }

        public State getState() {
            return state;
        }

        public List<String> getErrors() {
            return errors;
        }

        public boolean isWeightValid() {
            return weightValid;
        }

        public boolean isFatValid() {
            return fatValid;
        }

        public boolean isBoneValid() {
            return boneValid;
        }

        public boolean isWaterValid() {
            return waterValid;
        }

        public boolean isMuscleValid() {
            return muscleValid;
        }
    }

    public final Application application;
    public final PreferencesAppManager preferences;
    public final SaveWeightUseCase saveWeightUseCase;
    public final MutableLiveData<ViewState> viewState = new MutableLiveData<>(new ViewState(State.IDLE));
    /**
     * Set only by onSaveError on an IOException and cleared only by consumePendingSubmit, so a
     * later successful save does not clear it.
     */
    public boolean pendingSubmit;
    /**
     * Holds the single running save; a new submit and onCleared dispose it.
     */
    public Disposable saveDisposable;

    public AddWeightViewModel(Application application, PreferencesAppManager preferences, SaveWeightUseCase saveWeightUseCase) {
        this.application = application;
        this.preferences = preferences;
        this.saveWeightUseCase = saveWeightUseCase;
    }

    /**
     * The user's unit system: 1 is imperial (weight in pounds).
     */
    public int getWeightUnit() {
        return preferences.getUnitSystem();
    }

    public void observe(LifecycleOwner owner, Function1<? super ViewState, Unit> observer) {
        viewState.observe(owner, new AddWeightObserverWrapper(observer));
    }

    /**
     * Set when a save failed for lack of network; the screen submits again when it comes back.
     */
    public boolean hasPendingSubmit() {
        return pendingSubmit;
    }

    public void consumePendingSubmit() {
        pendingSubmit = false;
    }

    /**
     * The weight is in the user's unit and required; fat, bone, water and muscle are optional
     * percentages. Invalid values give a FORM_ERROR state naming each one; valid ones are saved.
     * Called on the main thread.
     */
    public void submit(Float weight, Float fat, Float bone, Float water, Float muscle) {
        int unit = getWeightUnit();
        List<String> errors = new ArrayList<>();

        // Any unit other than 1 is taken as kilograms. In pounds, 154 / 2.2046225 gives about
        // 69.85 kg.
        Float weightKg = weight == null ? null : (unit == 1 ? weight / 2.2046225f : weight);
        // Both bounds are inclusive, and a missing weight is invalid. For example, 44 lb converts
        // to about 19.96 kg, which is below 20 and rejected.
        boolean weightValid = weightKg != null && weightKg >= MIN_WEIGHT_KG && weightKg <= MAX_WEIGHT_KG;
        if (!weightValid) {
            UnitFormatter formatter = UnitFormatter.getInstance();
            // The message gives both bounds, run through the formatter with the user's unit,
            // together with that unit's weight label.
            errors.add(application.getString(R.string.add_weight_error_weight,
                    formatter.applyWeightUnitInt(MIN_WEIGHT_KG, unit),
                    formatter.applyWeightUnitInt(MAX_WEIGHT_KG, unit),
                    formatter.getWeightLabel(application, unit)));
        }
        // The percentages are checked even when the weight fails, so errors lists every problem at
        // once, in the order weight, fat, bone, water, muscle.
        boolean fatValid = isPercentageValid(fat, R.string.body_main_measure_fat_mass_short, errors);
        boolean boneValid = isPercentageValid(bone, R.string.body_main_measure_bone_mass_short, errors);
        boolean waterValid = isPercentageValid(water, R.string.body_main_measure_water_mass_short, errors);
        boolean muscleValid = isPercentageValid(muscle, R.string.body_main_measure_muscle_mass_short, errors);

        if (!errors.isEmpty()) {
            viewState.setValue(new ViewState(State.FORM_ERROR, errors, weightValid, fatValid, boneValid, waterValid, muscleValid));
            return;
        }

        // Publishing SAVING before the call starts, and disposing any earlier save, means only the
        // latest submit's result reaches the state.
        viewState.setValue(new ViewState(State.SAVING));
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        // weightKg cannot be null here, because an empty error list implies weightValid. The
        // weight is sent as rounded grams: 69.85 kg gives 69850. The date is the moment of submit.
        saveDisposable = saveWeightUseCase.execute(Math.round(weightKg * 1000f), fat, bone, water, muscle, new Date())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> viewState.setValue(new ViewState(State.FINISHED)), this::onSaveError);
    }

    /**
     * A null value means the field was left empty and counts as valid. NaN fails both comparisons,
     * so it is reported. Each invalid value adds one message naming its measure.
     */
    public boolean isPercentageValid(Float value, int nameResId, List<String> errors) {
        if (value == null || (value >= 0f && value <= MAX_PERCENTAGE)) {
            return true;
        }
        errors.add(application.getString(R.string.add_weight_error_percentage, application.getString(nameResId)));
        return false;
    }

    /**
     * Only an IOException is treated as a network failure that the screen may submit again; any
     * other error gives OTHER_ERROR.
     */
    public void onSaveError(Throwable error) {
        Logger.logThrowable(TAG, "Weighing not saved", error);
        if (error instanceof IOException) {
            pendingSubmit = true;
            viewState.setValue(new ViewState(State.NETWORK_ERROR));
        } else {
            viewState.setValue(new ViewState(State.OTHER_ERROR));
        }
    }

    @Override
    public void onCleared() {
        // Disposing here stops a save that finishes after the view model is cleared from setting
        // the state.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }
}
