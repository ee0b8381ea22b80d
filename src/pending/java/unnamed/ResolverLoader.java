package unnamed;

public final class ResolverLoader {

    // Reading the default factory forces the resolver class to initialize.
    static {
        Resolver.Factory resolverFactory = Resolver.DEFAULT;
    }

    /**
     * Always delegates to Resolver.DEFAULT, with no choice of factory per call.
     */
    public static Resolver resolve(ResolveTarget resolveTarget) {
        return Resolver.DEFAULT.resolve(resolveTarget);
    }
}
