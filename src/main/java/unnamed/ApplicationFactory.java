/*
 * Supplies the Application held by an ApplicationHolder to Dagger. Both get() and the static
 * provideApplication read module.getApplication() and pass it through
 * ClientPreconditions.checkNonNullProvides before returning it.
 */
package unnamed;

import dagger.internal.Factory;

import android.app.Application;

public final class ApplicationFactory implements Factory<Application> {
   public final ApplicationHolder module;

   public ApplicationFactory(ApplicationHolder module) {
      this.module = module;
   }

   public static ApplicationFactory create(ApplicationHolder module) {
      return new ApplicationFactory(module);
   }

   public static Application provideApplication(ApplicationHolder module) {
      return ClientPreconditions.checkNonNullProvides(module.getApplication());
   }

   @Override
   public Application get() {
      return provideApplication(this.module);
   }
}
