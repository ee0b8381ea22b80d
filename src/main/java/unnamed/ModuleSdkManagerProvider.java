/*
 * Dagger factory that builds an UpgradeFastFixIdoUseCase by passing a GeonauteSdkManager, taken
 * from its provider, to FeatureModule.createSdkDeviceManager; get resolves the provider on every
 * call and caches nothing itself.
 */
package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

public final class ModuleSdkManagerProvider implements Factory<UpgradeFastFixIdoUseCase> {
    public final FeatureModule module;
    public final Provider<GeonauteSdkManager> sdkManagerProvider;

    public ModuleSdkManagerProvider(
            FeatureModule module,
            Provider<GeonauteSdkManager> sdkManagerProvider) {
        super();
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static ModuleSdkManagerProvider create(FeatureModule module,
                                                  Provider<GeonauteSdkManager> sdkManagerProvider) {
        return new ModuleSdkManagerProvider(module, sdkManagerProvider);
    }

    public static UpgradeFastFixIdoUseCase provideSdk(
            FeatureModule module,
            GeonauteSdkManager sdkManager) {
        // checkNotNull throws a NullPointerException if the module method returns null, so callers
        // never receive null.
        return Preconditions.checkNotNull(module.createSdkDeviceManager(sdkManager));
    }

    @Override
    public UpgradeFastFixIdoUseCase get() {
        return provideSdk(module, sdkManagerProvider.get());
    }
}
