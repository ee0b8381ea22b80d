/*
 * Provider of ProfileRepository. get() passes the stored module to provideNonNull, which asks the
 * module for a repository on every call, so any caching belongs to the module. The result then
 * goes through ClientPreconditions.checkNotNull, together with the message for non-@Nullable
 * @Provides methods.
 */
package unnamed;

public final class ProfileRepositoryProviderFactory implements Factory<ProfileRepository> {
    public final ProfileModule module;
    
    @Override
    public ProfileRepository get() {
        return provideNonNull(module);
    }

    public ProfileRepositoryProviderFactory(ProfileModule module) {
        super();
        this.module = module;
    }
    
    /**
     * Same result as the constructor; gives callers a static entry point.
     */
    public static ProfileRepositoryProviderFactory create(ProfileModule module) {
        return new ProfileRepositoryProviderFactory(module);
    }

    public static ProfileRepository provideNonNull(ProfileModule module) {
        return ClientPreconditions.checkNotNull(module.provideProfileRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
