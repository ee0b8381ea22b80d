/*
 * Backs the sleep objective step of setup. loadValues reads the stored objective into hours and
 * minutes and fills the view's pickers, the selection callbacks overwrite those two fields, and
 * nextScreenObservable saves them as seconds and then asks the flow for the next step. attachView
 * must come before loadValues, which calls the view. The load blocks the calling thread, while the
 * save waits for a subscriber.
 */
package unnamed;

import androidx.core.util.Pair;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;

import io.reactivex.Observable;

/**
 * The setup step of the user's sleep objective (seconds, kept with the account's measures): hours
 * from 0 to 23 and minutes from 0 to 59, eight hours when none is stored yet.
 */
public class SetupSleepPresenter {

    public final DatabaseUserManager databaseUserManager;
    public final PreferencesAppManager preferencesAppManager;
    public final AccountProvider accountProvider;
    public final NightSettingsUseCase nightSettingsUseCase;

    public SetupSleepView view;

    public int hours;
    public int minutes;

    public SetupSleepPresenter(DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, NightSettingsUseCase nightSettingsUseCase) {
        this.databaseUserManager = databaseUserManager;
        this.preferencesAppManager = preferencesAppManager;
        this.accountProvider = accountProvider;
        this.nightSettingsUseCase = nightSettingsUseCase;
    }

    public void attachView(SetupSleepView view) {
        this.view = view;
    }

    /**
     * Shows the stored objective on the pickers.
     */
    public void loadValues() {
        UserMeasures measures = databaseUserManager.getUserMeasures(accountProvider.getKey()).blockingGet();
        // An empty read yields null, and a stored objective of 0 or less also falls back to the
        // goal type's default.
        long objective = measures != null && measures.readSleepObjective() > 0
                ? measures.readSleepObjective() : GOAL_TYPE.SLEEP.getDefaultValue();
        // Hours are capped at 23 to fit the 24-entry picker, while minutes come from the
        // remainder: 30600 s gives 8 h 30 min, and 90000 s gives 23 h 0 min.
        hours = (int) Math.min(23, objective / 3600);
        minutes = (int) (objective % 3600 / 60);
        // The entries run from "0" to "23" and from "0" to "59", so each entry's position equals
        // the value it shows.
        view.showSleepPickers(numbers(24), numbers(60), hours, minutes,
                accountProvider.application.getString(R.string.params_unit_time_label_hour),
                accountProvider.application.getString(R.string.params_unit_time_label_minute));
    }

    private static String[] numbers(int count) {
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = String.valueOf(i);
        }
        return items;
    }

    public void onHoursSelected(int hours) {
        this.hours = hours;
    }

    public void onMinutesSelected(int minutes) {
        this.minutes = minutes;
    }

    /**
     * Stores the picked objective, then goes on with the flow.
     */
    public Observable<Pair<SetupActivity.SCREEN, Integer>> nextScreenObservable() {
        return Observable.fromCallable(() -> {
            String key = accountProvider.getKey();
            // When no measures exist for the account, a new empty one for the key is filled and
            // saved instead, so the write never meets null.
            UserMeasures measures = databaseUserManager.getUserMeasures(key)
                    .switchIfEmpty(DatabaseUserManager.createEmptyMeasures(key))
                    .blockingGet();
            // The long literals keep the sum in long: 7 h 45 min stores 27900 s.
            measures.writeSleepObjective(hours * 3600L + minutes * 60L);
            databaseUserManager.saveUserMeasures(measures);
            return SetupActivity.ScreenFlow.next(SetupActivity.SCREEN.SLEEP);
        });
    }

    public Observable<Pair<SetupActivity.SCREEN, Integer>> previousScreenObservable() {
        // Going back saves nothing, and the picked values stay only in the fields.
        return Observable.fromCallable(() -> SetupActivity.ScreenFlow.previous(SetupActivity.SCREEN.SLEEP));
    }
}
