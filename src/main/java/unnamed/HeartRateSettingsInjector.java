package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsViewModel;

public final class HeartRateSettingsInjector {
   /**
    * Assigns the view model straight to the activity's field; nothing is checked, so null is
    * stored as is.
    */
   public static void injectMembers(HeartRateSettingsActivity instance, HeartRateSettingsViewModel heartRateViewModel) {
      instance.heartRateViewModel = heartRateViewModel;
   }
}
