/*
 * Dagger members injector for the heart-rate settings activity. The instance entry point pulls a
 * fresh view model from the provider on every call and hands it to the static overload, which
 * writes it into the activity's heartRateViewModel field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HeartRateSettingsInjector implements MembersInjector<HeartRateSettingsActivity> {
   private final Provider<HeartRateSettingsViewModel> membersProvider;

   public HeartRateSettingsInjector(Provider<HeartRateSettingsViewModel> membersProvider) {
      this.membersProvider = membersProvider;
   }

   @Override
   public void injectMembers(HeartRateSettingsActivity instance) {
      injectMembers(instance, membersProvider.get());
   }

   /**
    * Does the actual assignment, so a caller that already holds a view model can inject it without
    * going through a provider.
    */
   public static void injectMembers(HeartRateSettingsActivity instance, HeartRateSettingsViewModel heartRateViewModel) {
      instance.heartRateViewModel = heartRateViewModel;
   }
}
