package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.screens.weight.AddWeightViewModel;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class ViewModelModule {

    public AddWeightViewModel provideAddWeightViewModel(Application application, PreferencesAppManager preferencesAppManager, SaveWeightUseCase saveWeightUseCase) {
        return new AddWeightViewModel(application, preferencesAppManager, saveWeightUseCase);
    }
}
