package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoreFactory extends Lambda<AuthStateStore> implements Function2<DependencyScope, InjectionParameters, AuthStateStore> {
    public static final CoreFactory INSTANCE = new CoreFactory();

    public CoreFactory() {
        super(2);
    }

    @Override
    public final AuthStateStore invoke(DependencyScope scope, InjectionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Needs the Android context registered in the scope, or resolution fails.
        return new AuthStateStore(ScopeContexts.androidContext(scope));
    }
}
