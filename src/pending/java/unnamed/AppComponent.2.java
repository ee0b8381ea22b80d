package unnamed;

public interface AppComponent {
    /**
     * Root dependency graph built from the modules given to its Builder; build() returns the
     * component.
     */
    EntryPoint getEntryPoint();

    public interface Builder {
        Builder appModule(AppModule appModule);

        Builder databaseModule(DatabaseModule databaseModule);

        AppComponent build();

        Builder providerModule(ProviderModule providerModule);

        Builder serviceModule(ServiceModule serviceModule);

        Builder networkModule(NetworkModule networkModule);
    }
}
