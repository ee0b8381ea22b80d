/*
 * Dagger factory that supplies a FirmwareUpgradeManager by resolving a Context from its provider
 * and handing it to the module's createFirmwareManager.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

public final class FirmwareProviderFactory implements Factory<FirmwareUpgradeManager> {
    public final FirmwareModule module;
    public final Provider<Context> contextProvider;

    public FirmwareProviderFactory(FirmwareModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static FirmwareProviderFactory create(FirmwareModule module, Provider<Context> contextProvider) {
        return new FirmwareProviderFactory(module, contextProvider);
    }

    public static FirmwareUpgradeManager provideFirmware(FirmwareModule instance, Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null manager.
        return Preconditions.checkNotNullFromProvides(instance.createFirmwareManager(context));
    }

    @Override
    public FirmwareUpgradeManager get() {
        // The Context is fetched anew on each get call and nothing is cached, so every call asks
        // the module for a new manager.
        return provideFirmware(this.module, this.contextProvider.get());
    }
}
