/*
 * Singleton that keeps two preferences through property delegates: whether token mapping is
 * enabled, and a mapped app token. It uses them to choose the app token. getAppToken returns the
 * mapped token only when mapping is enabled and the stored token is non-empty; otherwise it falls
 * back to ThemeManager's token. In delegatedProperties, index 0 is the enabled flag and index 1 is
 * the token, so each getter and setter must pass the matching entry.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;

public final class TokenMappingConfig implements TokenMappingProvider {

    public static final KProperty[] delegatedProperties = {
            Reflection.e(new MutablePropertyReference1Impl(TokenMappingConfig.class, "isTokenMappingEnabled", "isTokenMappingEnabled()Z", 0)),
            Reflection.e(new MutablePropertyReference1Impl(TokenMappingConfig.class, "mappedAppToken", "getMappedAppToken()Ljava/lang/String;", 0))};

    public static final TokenMappingConfig INSTANCE = new TokenMappingConfig();

    public static final PreferenceDelegate isTokenMappingEnabledPref;

    public static final PreferenceDelegate mappedAppTokenPref;

    static {
        AttributeLimits attributeLimits = AttributeLimits.INSTANCE;
        // With these defaults, mapping is off and the token is empty, so getAppToken falls back to
        // ThemeManager until both are set.
        isTokenMappingEnabledPref = attributeLimits.preference("ib_is_token_mapping_enabled", Boolean.FALSE);
        mappedAppTokenPref = attributeLimits.preference("ib_mapped_app_token", "");
    }

    // Token Mapping getter
    @Override
    public String getAppToken() {
        String mappedAppToken;
        boolean useMappedToken = INSTANCE.isTokenMappingEnabled2()
                && (mappedAppToken = INSTANCE.getMappedAppToken2()) != null && mappedAppToken.length() > 0;
        if (useMappedToken) {
            // The preference is read again here rather than reusing the value checked above.
            mappedAppToken = INSTANCE.getMappedAppToken2();
            if (mappedAppToken != null) {
                return mappedAppToken;
            }
        }
        return ThemeManager.getInstance().getAppToken();
    }

    // Token Mapping getter
    @Override
    public String getMappedAppToken2() {
        return (String) mappedAppTokenPref.getValue(this, delegatedProperties[1]);
    }

    // Token Mapping setter
    @Override
    public void setMappedAppToken(String str) {
        mappedAppTokenPref.setValue(this, delegatedProperties[1], str);
    }

    // Only Token Mapping Enabled/Disabled getter
    @Override
    public boolean isTokenMappingEnabled2() {
        return (Boolean) isTokenMappingEnabledPref.getValue(this, delegatedProperties[0]);
    }

    // Only Token Mapping Enabled/Disabled setter
    @Override
    public void setTokenMappingEnabled(boolean z) {
        isTokenMappingEnabledPref.setValue(this, delegatedProperties[0], z);
    }

}
