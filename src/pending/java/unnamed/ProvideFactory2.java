package unnamed;

public final class ProvideFactory2 implements DependencyProvider
{
    public final AppModule module;
    public ProvideFactory2(AppModule module)
    {
        this.module = module;
    }

    public static ProvideFactory2 create(AppModule module)
    {
        return new ProvideFactory2(module);
    }

    public static AppDependency provideNonNull(AppModule module)
    {
        return NullGuard.checkNotNull(module.provideDependency(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppDependency get()
    {
        return provideNonNull(module);
    }
}
