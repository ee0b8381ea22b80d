/*
 * Provider over AppModule: every get calls provideDependency again and passes the result through
 * NullGuard.checkNotNull with a fixed message, keeping nothing between calls.
 */
package unnamed;

public final class AppDependencyFactory implements DependencyProvider
{
    public final AppModule module;
    public AppDependencyFactory(AppModule module)
    {
        this.module = module;
    }

    /**
     * Does the same as the constructor, as a static entry point.
     */
    public static AppDependencyFactory create(AppModule module)
    {
        return new AppDependencyFactory(module);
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
