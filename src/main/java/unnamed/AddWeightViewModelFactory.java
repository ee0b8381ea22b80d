/*
 * Builds the add-weight view model by passing the application, the preference manager and the
 * save-weight use case to the module's provider, then passing the result through
 * ClientPreconditions.checkNonNullProvides.
 */
package unnamed;

import android.app.Application;

import com.torrodex.decathlonconnect.screens.weight.AddWeightViewModel;

public final class AddWeightViewModelFactory implements ClientSupplier<AddWeightViewModel> {

  public static AddWeightViewModel provideViewModel(ViewModelModule abstractSavedStateViewModelFactory,
                                                    Application application, PreferencesAppManager preferencesAppManager,
                                                    SaveWeightUseCase saveWeightUseCase) {
    return ClientPreconditions.checkNonNullProvides(abstractSavedStateViewModelFactory.provideAddWeightViewModel(application, preferencesAppManager, saveWeightUseCase));
  }
}
