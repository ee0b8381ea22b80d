package unnamed;

/**
 * Module given to a root AppComponent's builder (AppComponent.RootBuilder.providerModule).
 */
public final class ProviderModule {
}
