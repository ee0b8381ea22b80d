/*
 * Defines two Play Services Api descriptors for sign-in. The public one uses SignInOptions and the
 * internal one takes no options, and each has its own client key and builder. It also defines the
 * profile and email scopes.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApiConstants {
    public static final Api<SignInOptions> signInApi;
    public static final Api<NoApiOptions> signInInternalApi;
    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");
    public static final Api.ClientKey<SignInClient> clientKey = new Api.ClientKey<>();
    public static final Api.ClientKey<SignInClient> internalClientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<SignInClient, SignInOptions> clientBuilder = new SignInClientBuilder();
    public static final Api.AbstractClientBuilder<SignInClient, NoApiOptions> internalClientBuilder = new InternalClientBuilder();

    static {
        // The static block runs after the field initializers above it, so the builders and keys
        // are already set when each Api is built.
        Api<SignInOptions> api = new Api<>("SignIn.API", clientBuilder, clientKey);
        signInApi = api;
        Api<NoApiOptions> internalApi = new Api<>("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);
        signInInternalApi = internalApi;
    }
}
