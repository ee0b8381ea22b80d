package unnamed;

public final class KoinModules {
    /**
     * Both modules are built once at class load and shared by every initialization.
     */
    public static final KoinModule authModule = ModuleFactory.createModule(false, AuthModuleDefinition.INSTANCE, 1, null);
    public static final KoinModule dataModule = ModuleFactory.createModule(false, CoreModuleDefinition.INSTANCE, 1, null);

    public static final KoinModule getAuthModule() {
        return authModule;
    }

    public static final KoinModule getDataModule() {
        return dataModule;
    }
}
