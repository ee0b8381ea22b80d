package unnamed;

/**
 * Module given to a root AppComponent's builder (AppComponent.RootBuilder.serviceModule).
 */
public final class ServiceModule {
}
