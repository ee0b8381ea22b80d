/*
 * Dagger factory that yields an AccountRepository: get takes an AccountProvider from the injected
 * Provider and asks the NetworkModule to build the repository from it. create and the constructor
 * only store the two inputs. The static provideInstance does the work and passes the module's
 * result through ClientPreconditions.checkNonNullProvides before returning it.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleProviderFactory implements Factory<AccountRepository>
{
	public final NetworkModule module;
	public final Provider<AccountProvider>          provider;

	public ModuleProviderFactory(NetworkModule module, Provider<AccountProvider> provider) {
		this.module = module;
		this.provider = provider;
    }

	public static ModuleProviderFactory create(NetworkModule module, Provider<AccountProvider> provider) {
		return new ModuleProviderFactory(module, provider);
	}

	public static AccountRepository provideInstance(NetworkModule module, AccountProvider repository) {
		return ClientPreconditions.checkNonNullProvides(module.provideAccountRepository(repository));
	}

	@Override
	public AccountRepository get() {
		// The AccountProvider is fetched on every get, so each call builds the AccountRepository from the
		// provider's current value.
		return provideInstance(this.module, this.provider.get());
	}
}
