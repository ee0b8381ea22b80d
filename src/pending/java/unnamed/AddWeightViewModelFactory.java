package unnamed;

import dagger.internal.Factory;

import android.app.Application;

import com.torrodex.decathlonconnect.screens.weight.AddWeightViewModel;

public final class AddWeightViewModelFactory implements Factory<AddWeightViewModel> {

  public static AddWeightViewModel provideViewModel(ViewModelModule abstractSavedStateViewModelFactory,
                                                    Application application, PreferencesAppManager preferencesAppManager, DatabaseUserManager databaseUserManager,
                                                    ConnectionManager connectionManager, ServerConfigManager serverConfigManager) {
    return ClientPreconditions.checkNonNullProvides(abstractSavedStateViewModelFactory.provideAddWeightViewModel(application, preferencesAppManager, databaseUserManager, connectionManager, serverConfigManager));
  }
}
