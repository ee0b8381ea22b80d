/*
 * Process-wide login settings held in static fields behind Kotlin-style property accessors. Each
 * getter returns the stored value, or throws UninitializedPropertyAccessException naming the
 * property while the value is still null. Each setter refuses null, so a value once set can be
 * replaced but not cleared. The single instance exists to reach the accessors, since every
 * instance touches the same statics.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is static, so values are process-wide and shared no matter which LoginSdkConfig is used.
 * Nothing here sets them, so each starts null.
 */
public final class LoginSdkConfig {
    public static String authClientId;
    public static String authRedirectScheme;
    public static String authRedirectHostLogin;
    public static String authRedirectHostLogout;
    public static String aiaBffApiKey;
    public static final LoginSdkConfig instance = new LoginSdkConfig();

    /**
     * Example: before setAiaBffApiKey("k") this throws; after it, it returns "k".
     */
    public final String getAiaBffApiKey() {
        String apiKey = aiaBffApiKey;
        if (apiKey != null) {
            return apiKey;
        }
        // Reached only when the setter has not run yet. Intrinsics.throwUninitializedPropertyAccessException is given the property name
        // before the null fallback.
        Intrinsics.throwUninitializedPropertyAccessException("aiaBffApiKey");
        // Never reached: the call above always throws, so this getter never returns null.
        return null;
    }

    public final String getAuthClientId() {
        String clientId = authClientId;
        if (clientId != null) {
            return clientId;
        }
        // Same pattern as getAiaBffApiKey: a null field throws, naming authClientId.
        Intrinsics.throwUninitializedPropertyAccessException("authClientId");
        return null;
    }

    public final String getAuthRedirectHostLogin() {
        String host = authRedirectHostLogin;
        if (host != null) {
            return host;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authRedirectHostLogin");
        return null;
    }

    public final String getAuthRedirectHostLogout() {
        String host = authRedirectHostLogout;
        if (host != null) {
            return host;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authRedirectHostLogout");
        return null;
    }

    public final String getAuthRedirectScheme() {
        String scheme = authRedirectScheme;
        if (scheme != null) {
            return scheme;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authRedirectScheme");
        return null;
    }

    public final void setAiaBffApiKey(String apiKey) {
        // Every setter hands the value to Intrinsics.checkNotNullParameter before storing it. All five properties
        // follow this pattern.
        Intrinsics.checkNotNullParameter(apiKey, "<set-?>");
        // A later call overwrites the value; passing null throws before anything is stored, so the
        // previous value stays.
        aiaBffApiKey = apiKey;
    }

    public final void setAuthClientId(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "<set-?>");
        authClientId = clientId;
    }

    public final void setAuthRedirectHostLogin(String host) {
        Intrinsics.checkNotNullParameter(host, "<set-?>");
        authRedirectHostLogin = host;
    }

    public final void setAuthRedirectHostLogout(String host) {
        Intrinsics.checkNotNullParameter(host, "<set-?>");
        authRedirectHostLogout = host;
    }

    public final void setAuthRedirectScheme(String scheme) {
        Intrinsics.checkNotNullParameter(scheme, "<set-?>");
        authRedirectScheme = scheme;
    }
}
