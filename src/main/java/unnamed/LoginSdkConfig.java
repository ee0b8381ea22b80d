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

    public final String getAiaBffApiKey() {
        String str = aiaBffApiKey;
        if (str != null) {
            return str;
        }
        // Reached only when the setter has not run yet. Intrinsics.throwUninitializedPropertyAccessException is given the property name
        // before the null fallback.
        Intrinsics.throwUninitializedPropertyAccessException("aiaBffApiKey");
        return null;
    }

    public final String getAuthClientId() {
        String str = authClientId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authClientId");
        return null;
    }

    public final String getAuthRedirectHostLogin() {
        String str = authRedirectHostLogin;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authRedirectHostLogin");
        return null;
    }

    public final String getAuthRedirectHostLogout() {
        String str = authRedirectHostLogout;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authRedirectHostLogout");
        return null;
    }

    public final String getAuthRedirectScheme() {
        String str = authRedirectScheme;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authRedirectScheme");
        return null;
    }

    public final void setAiaBffApiKey(String str) {
        // Every setter hands the value to Intrinsics.checkNotNullParameter before storing it. All five properties
        // follow this pattern.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        aiaBffApiKey = str;
    }

    public final void setAuthClientId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        authClientId = str;
    }

    public final void setAuthRedirectHostLogin(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        authRedirectHostLogin = str;
    }

    public final void setAuthRedirectHostLogout(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        authRedirectHostLogout = str;
    }

    public final void setAuthRedirectScheme(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        authRedirectScheme = str;
    }
}
