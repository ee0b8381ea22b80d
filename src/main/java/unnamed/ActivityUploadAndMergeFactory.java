/*
 * Dagger factory that builds the upload-and-merge service. get pulls one value from each of the
 * six providers, in the order context, activities database, remote repository, device database,
 * account, user database, and passes them with the module to the static provide. provide calls the
 * module's creation method and throws a NullPointerException if it returned null, so a null result
 * surfaces at injection time. create and the constructor only store their arguments, and no
 * provider is touched until get runs.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link ActivityUploadAndMerge} built by {@link ComponentFactory#createActivityUploadAndMerge}; nothing is cached here.
 */
public final class ActivityUploadAndMergeFactory implements Factory<ActivityUploadAndMerge> {
    /**
     * The module whose createActivityUploadAndMerge does the actual construction; it is called on
     * every get.
     */
    public final ComponentFactory module;
    public final Provider<Context> contextProvider;
    public final Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;
    public final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;
    public final Provider<AccountProvider> accountProviderProvider;
    public final Provider<DatabaseUserManager> databaseUserManagerProvider;

    public ActivityUploadAndMergeFactory(ComponentFactory module, Provider<Context> contextProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider, Provider<AccountProvider> accountProviderProvider, Provider<DatabaseUserManager> databaseUserManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.databaseActivitiesManagerProvider = databaseActivitiesManagerProvider;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
        this.accountProviderProvider = accountProviderProvider;
        this.databaseUserManagerProvider = databaseUserManagerProvider;
    }

    public static ActivityUploadAndMergeFactory create(ComponentFactory module, Provider<Context> contextProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider, Provider<AccountProvider> accountProviderProvider, Provider<DatabaseUserManager> databaseUserManagerProvider) {
        return new ActivityUploadAndMergeFactory(module, contextProvider, databaseActivitiesManagerProvider, linkdataRepositoryProvider, databaseDeviceManagerProvider, accountProviderProvider, databaseUserManagerProvider);
    }

    /**
     * Static, so callers that already hold the six values can build the service without going
     * through the providers.
     */
    public static ActivityUploadAndMerge provide(ComponentFactory instance, Context context, DatabaseActivitiesManager databaseActivitiesManager, LinkdataRepository linkdataRepository, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider, DatabaseUserManager databaseUserManager) {
        return Preconditions.checkNotNullFromProvides(instance.createActivityUploadAndMerge(context, databaseActivitiesManager, linkdataRepository, databaseDeviceManager, accountProvider, databaseUserManager));
    }

    @Override
    public ActivityUploadAndMerge get() {
        // Each provider is asked once per get, so how long a value lives is decided by the
        // providers, not here.
        return provide(module, contextProvider.get(), databaseActivitiesManagerProvider.get(), linkdataRepositoryProvider.get(), databaseDeviceManagerProvider.get(), accountProviderProvider.get(), databaseUserManagerProvider.get());
    }
}
