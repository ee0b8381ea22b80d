package unnamed;

public final class ModuleProviderFactory implements ClientSupplier<Client>
{
	public final NetworkModule module;
	public final DependencyProvider<AccountProvider>          provider;

	public ModuleProviderFactory(NetworkModule module, DependencyProvider<AccountProvider> provider) {
		this.module = module;
		this.provider = provider;
    }

	public static ModuleProviderFactory create(NetworkModule module, DependencyProvider<AccountProvider> provider) {
		return new ModuleProviderFactory(module, provider);
	}

	public static Client provideInstance(NetworkModule module, AccountProvider repository) {
		// The module's result passes through checkNonNullProvides before it is returned.
		return ClientPreconditions.checkNonNullProvides(module.provideAccountRepository(repository));
	}

	@Override
	public Client get() {
		// The AccountProvider is fetched on every get, so each call builds the Client from the
		// provider's current value.
		return provideInstance(this.module, this.provider.get());
	}
}
