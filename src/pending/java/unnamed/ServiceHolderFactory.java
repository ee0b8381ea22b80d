/*
 * Provider of ServiceHolder fed by three DependencyProviders, for a Context, a String and an
 * Integer. get() reads each provider once per call and passes the values to newInstance, which
 * calls the ServiceHolder constructor directly. create and newInstance offer static entry points
 * to the same construction, so generated or test code can skip the providers.
 */
package unnamed;

import android.content.Context;

/**
 * Builds a new ServiceHolder from the three providers on every get(); nothing is cached.
 */
public final class ServiceHolderFactory implements ProviderFactory<ServiceHolder> {
   public final DependencyProvider<Context> contextProvider;
   public final DependencyProvider<String> nameProvider;
   public final DependencyProvider<Integer> valueProvider;

   public ServiceHolderFactory(
      DependencyProvider<Context> contextProvider, DependencyProvider<String> nameProvider, DependencyProvider<Integer> valueProvider
   ) {
      this.contextProvider = contextProvider;
      this.nameProvider = nameProvider;
      this.valueProvider = valueProvider;
   }

   public static ServiceHolderFactory create(
      DependencyProvider<Context> contextProvider, DependencyProvider<String> nameProvider, DependencyProvider<Integer> valueProvider
   ) {
      return new ServiceHolderFactory(contextProvider, nameProvider, valueProvider);
   }

   public static ServiceHolder newInstance(Context context, String name, int value) {
      return new ServiceHolder(context, name, value);
   }

   @Override
   public ServiceHolder get() {
      // The providers are called left to right: context, then name, then value. The Integer is
      // unboxed for the int parameter, so a null from valueProvider throws NullPointerException
      // here.
      return newInstance
         (
            this.contextProvider.get(), this.nameProvider.get(), (Integer)this.valueProvider.get()
         );
   }
}
