package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.Context;

import net.openid.appauth.AuthorizationService;

/**
 * Builds LoginManager from dependencies in the same scope; AuthStateStore comes from the data
 * module, which must also be loaded.
 */
public final class AuthServiceFactory extends Lambda<LoginManager> implements Function2<DependencyScope, InjectionParameters, LoginManager> {
    public static final AuthServiceFactory INSTANCE = new AuthServiceFactory();

    public AuthServiceFactory() {
        super(2);
    }

    @Override
    public final LoginManager invoke(DependencyScope scope, InjectionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // LoginApi and Context are not defined in the modules here; resolution fails unless
        // another loaded module provides them.
        return new LoginManager((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AuthStateStore) scope.get(Reflection.getOrCreateKotlinClass(AuthStateStore.class), null, null), (LoginApi) scope.get(Reflection.getOrCreateKotlinClass(LoginApi.class), null, null), (AuthorizationService) scope.get(Reflection.getOrCreateKotlinClass(AuthorizationService.class), null, null));
    }
}
