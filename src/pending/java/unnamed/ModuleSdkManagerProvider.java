package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

/**
 * Supplies the use case built by the module, taking a fresh SDK manager from its provider on each
 * get().
 */
public final class ModuleSdkManagerProvider implements ClientSupplier<UpgradeFastFixIdoUseCase> {
    public final Module module;
    public final DependencyProvider<GeonauteSdkManager> sdkManagerProvider;

    public ModuleSdkManagerProvider(
            Module module,
            DependencyProvider<GeonauteSdkManager> sdkManagerProvider) {
        super();
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static ModuleSdkManagerProvider create(Module module,
                                                  DependencyProvider<GeonauteSdkManager> sdkManagerProvider) {
        return new ModuleSdkManagerProvider(module, sdkManagerProvider);
    }

    public static UpgradeFastFixIdoUseCase provideSdk(
            Module module,
            GeonauteSdkManager sdkManager) {
        // The module's result goes through checkNotNull, so a missing use case fails here rather
        // than later.
        return ClientPreconditions.checkNotNull(module.provideUpgradeFastFixIdoUseCase(sdkManager));
    }

    @Override
    public UpgradeFastFixIdoUseCase get() {
        return provideSdk(module, sdkManagerProvider.get());
    }
}
