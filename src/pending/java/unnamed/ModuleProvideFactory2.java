package unnamed;

public final class ModuleProvideFactory2 implements Factory<ProfileRepository> {
    public final ProfileModule module;
    
    @Override
    public ProfileRepository get() {
        return provideNonNull(module);
    }

    public ModuleProvideFactory2(ProfileModule module) {
        super();
        this.module = module;
    }
    
    /**
     * Same result as the constructor; gives callers a static entry point.
     */
    public static ModuleProvideFactory2 create(ProfileModule module) {
        return new ModuleProvideFactory2(module);
    }

    public static ProfileRepository provideNonNull(ProfileModule module) {
        return ClientPreconditions.checkNotNull(module.provideProfileRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
