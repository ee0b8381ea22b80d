/*
 * Builds an ActivationListView by passing the context and every repository and manager straight to
 * the module's provideSession, then returning that result through jd6.e.
 */
package unnamed;

import android.content.Context;

public final class SessionProviderFactory2 implements ClientSupplier<ActivationListView> {
  public static ActivationListView provideSession(SessionProvider module, Context context,
      LoggedDeviceManager loggedDeviceManager, DatabaseActivitiesManager databaseActivitiesManager,
      LinkdataRepository linkdataRepository, AccountProvider accountManager,
      SchedulerProvider schedulerProvider, SportChoiceRepository sportChoiceRepository,
      SportEventBus sportEventBus) {
    return jd6.e(module.provideSession(context, loggedDeviceManager, databaseActivitiesManager, linkdataRepository, accountManager, schedulerProvider, sportChoiceRepository, sportEventBus));
  }
}
