/*
 * Provider3 of ProfileRepository built from a JvmStorage. get() passes the stored object to
 * provideDependency, which calls getProfileRepository on every request, so nothing is cached here.
 * The result then goes through NullChecks2.requireProvided. create is a static twin of the
 * constructor.
 */
package unnamed;

public final class StorageProfileRepositoryFactory implements Provider3<ProfileRepository> {
    public final JvmStorage module;

    public StorageProfileRepositoryFactory(JvmStorage providerModule) {
        this.module = providerModule;
    }

    public static StorageProfileRepositoryFactory create(JvmStorage providerModule) {
        return new StorageProfileRepositoryFactory(providerModule);
    }

    public static ProfileRepository provideDependency(JvmStorage providerModule) {
        // Rejects a null from the module, because the provides method is declared non-nullable.
        return NullChecks2.requireProvided(providerModule.getProfileRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProfileRepository get() {
        return provideDependency(this.module);
    }
}
