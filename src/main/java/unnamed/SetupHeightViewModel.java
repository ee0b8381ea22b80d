/*
 * View model of the height setup step. refresh loads the current account's stored measures and
 * publishes a HeightSettings through heightLiveData, and the picker callbacks edit that same
 * object and republish it. save converts it to centimeters, writes it locally, then posts it. The
 * unit mode is read from the preferences on every call, so a unit system change shows on the next
 * refresh.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torrodex.decathlonconnect.log.Logger;

import io.reactivex.Completable;

/**
 * State of the account setup's height step: the stored height in centimeters, shown in
 * centimeters or in feet and inches after the unit system (the mode); saved in the local user
 * measures, marking the step done, then posted to Linkdata.
 */
public class SetupHeightViewModel extends BaseViewModel<Object> {

    private static final String TAG = "SetupHeightViewModel";
    /** Linkdata datatype of the height, in centimeters. */
    private static final int DATATYPE_HEIGHT = 27;

    public final DatabaseUserManager databaseUserManager;
    public final PreferencesAppManager preferencesAppManager;
    public final AccountProvider accountProvider;
    public final LinkdataRepository linkdataRepository;
    public final MutableLiveData<HeightSettings> heightLiveData = new MutableLiveData<>();
    public HeightSettings height = new HeightSettings();

    public SetupHeightViewModel(DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager,
                                AccountProvider accountProvider, LinkdataRepository linkdataRepository) {
        this.databaseUserManager = databaseUserManager;
        this.preferencesAppManager = preferencesAppManager;
        this.accountProvider = accountProvider;
        this.linkdataRepository = linkdataRepository;
    }

    /** The unit system: 1 shows feet and inches, any other centimeters. */
    public int getMode() {
        return preferencesAppManager.getUnitSystem();
    }

    public void observe(LifecycleOwner owner, Observer<HeightSettings> observer) {
        heightLiveData.observe(owner, observer);
    }

    /**
     * Reads the stored height (170 cm when none is stored) and shows it in the current mode.
     */
    public void refresh() {
        // blockingGet waits for the database read on the calling thread, and setValue below must
        // run on the main thread, so refresh blocks the main thread until the measures are read.
        UserMeasures measures = databaseUserManager.getUserMeasures(accountProvider.getKey()).blockingGet();
        HeightSettings settings = new HeightSettings();
        // A missing record, or a height of 0 or less, keeps the default of a fresh HeightSettings.
        if (measures != null && measures.readHeight() > 0) {
            settings.setPrimaryValue(measures.readHeight());
        }
        if (getMode() == 1) {
            settings.normalizeToFeetInches();
        }
        // After this, height and the LiveData value are the same object, so the picker callbacks
        // below edit what observers hold.
        height = settings;
        heightLiveData.setValue(settings);
    }

    /** The primary picker's index, counted from the mode's minimum. */
    public void onPrimaryValueChanged(int index) {
        height.setPrimaryValue(HeightSettings.minForUnit(getMode()) + index);
        // The same object is set again so observers are notified of the change.
        heightLiveData.setValue(height);
    }

    /** The inches picker's index, which is the inches. */
    public void onSecondaryValueChanged(int index) {
        height.setSecondaryValue(index);
        heightLiveData.setValue(height);
    }

    /** The height chosen, in centimeters (100 to 250). */
    public int getHeightInCentimeters() {
        if (getMode() == 1) {
            return height.readStoredHeight();
        }
        // In centimeters mode the primary value is clamped to the centimeter bounds, so a value
        // outside them is saved as the nearest bound.
        return Math.min(Math.max(height.getPrimaryValue(), HeightSettings.minForUnit(0)), HeightSettings.maxForUnit(0));
    }

    /**
     * A failed post is logged and dropped: the height stays saved locally.
     */
    public Completable save() {
        // Centimeters and the account key are taken when save is called, not when the Completable
        // is subscribed, so later picker changes don't alter what is saved.
        int centimeters = getHeightInCentimeters();
        String ldid = accountProvider.getKey();
        Completable saveLocal = Completable.fromAction(() -> {
            UserMeasures measures = databaseUserManager.getUserMeasures(ldid).blockingGet();
            // With no stored measures, a new record is created for this account key before the
            // height is written.
            if (measures == null) {
                measures = new UserMeasures();
                measures.writeLdid(ldid);
            }
            measures.writeHeight(centimeters);
            databaseUserManager.saveUserMeasures(measures);
            // The step is marked done only after saveUserMeasures returns; an error thrown by the
            // local save fails the Completable and skips the post.
            accountProvider.setHeightSetupCompleted(true);
        });
        // The post starts only after the local save completes; ignoreElement drops its result.
        return saveLocal.andThen(linkdataRepository.postMeasureInt(DATATYPE_HEIGHT, centimeters).ignoreElement()
                .onErrorComplete(error -> {
                    Logger.logThrowable(TAG, "save() : height post failed", error);
                    return true;
                }));
    }
}
