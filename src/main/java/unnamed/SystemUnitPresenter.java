/*
 * attachView must be called before onResume. onResume reads the stored unit system into value and
 * hands the view the unit names with that index selected, and setValue records the user's pick.
 * observeNext and observeBack defer their work until they are subscribed, so the preference is
 * written, and the target screen worked out, only when a subscriber runs them.
 */
package unnamed;

import android.content.Context;

import androidx.core.util.Pair;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;

import io.reactivex.Observable;

/**
 * The setup step where the unit system is picked (index 0 metric, 1 imperial); "next" stores it in
 * the app's preferences.
 */
public class SystemUnitPresenter {

    public final PreferencesAppManager preferencesAppManager;
    public final Context context;

    public SystemUnitView view;

    public int value;

    public SystemUnitPresenter(PreferencesAppManager preferencesAppManager, Context context) {
        this.preferencesAppManager = preferencesAppManager;
        this.context = context;
    }

    public void attachView(SystemUnitView view) {
        this.view = view;
    }

    public void onResume() {
        value = preferencesAppManager.getUnitSystem();
        view.setPickerItems(context.getResources().getStringArray(R.array.unit_types), value);
    }

    public void setValue(int value) {
        this.value = value;
    }

    public Observable<Pair<SetupActivity.SCREEN, Integer>> observeNext() {
        return Observable.fromCallable(() -> {
            preferencesAppManager.setUnitSystem(value);
            // The next screen is computed from the current one at subscription time, after the
            // unit is saved.
            return SetupActivity.ScreenFlow.next(SetupActivity.ScreenFlow.current().first);
        });
    }

    public Observable<Pair<SetupActivity.SCREEN, Integer>> observeBack() {
        return Observable.fromCallable(() -> SetupActivity.ScreenFlow.previous(SetupActivity.ScreenFlow.current().first));
    }
}
