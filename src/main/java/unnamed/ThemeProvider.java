/*
 * Holds process-wide login configuration: locale, environment, theme, client identifiers, an
 * enabled flag and four timeouts. Every field is static, so the getters and setters on INSTANCE or
 * on any other instance read and write the same shared state. The timeouts get defaults in the
 * static initializer, while the object-typed fields stay null until their setter runs, so setters
 * must be called before the matching getters.
 */
package unnamed;

import com.torrodex.component.coredata.config.Environment;
import com.torrodex.login.config.VitaminTheme;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeProvider {
    /**
     * Created in the static initializer; since every field is static, it carries no state of its
     * own.
     */
    public static final ThemeProvider INSTANCE;

    /**
     * appLocale, environment and vitaminTheme have no default. Reading them before their setter
     * has run goes to the Intrinsics.throwUninitializedPropertyAccessException path.
     */
    public final Locale getAppLocale() {
        var tmp = appLocale;
        if (tmp != null) {
            return tmp;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appLocale");
            return null;
        }
    }


    public final boolean isEnabled() {
        return enabled;
    }

    public final Environment getEnvironment() {
        var tmp = environment;
        if (tmp != null) {
            return tmp;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("environment");
            return null;
        }
    }

    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    public final long getWriteTimeout() {
        return writeTimeout;
    }

    public final long getConnectTimeout() {
        return connectTimeout;
    }

    public final long getReadTimeout() {
        return readTimeout;
    }

    public final VitaminTheme getVitaminTheme() {
        var tmp = vitaminTheme;
        if (tmp != null) {
            return tmp;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vitaminTheme");
            return null;
        }
    }

    /**
     * Object-typed setters such as this one reject null through checkNotNullParameter, so a field
     * once set cannot be cleared back to null through its setter.
     */
    public final void setRedirectUri(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        redirectUri = value;
    }

    public final void setAppLocale(Locale value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        appLocale = value;
    }

    public final void setClientId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        clientId = value;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final void setEnvironment(Environment value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        environment = value;
    }

    /**
     * The timeout setters take any long, including zero or negative values, with no range check.
     */
    public final void setTimeoutMillis(long value) {
        timeoutMillis = value;
    }

    public final void setWriteTimeout(long value) {
        writeTimeout = value;
    }

    public final void setConnectTimeout(long value) {
        connectTimeout = value;
    }

    public final void setReadTimeout(long value) {
        readTimeout = value;
    }

    public final void setVitaminTheme(VitaminTheme value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        vitaminTheme = value;
    }

    public ThemeProvider() {
    }

    /**
     * Static rather than instance fields, so a new ThemeProvider() shares these values with
     * INSTANCE.
     */
    public static String clientId;
    public static String redirectUri;
    public static Locale appLocale;
    public static boolean enabled;
    public static Environment environment;
    public static long timeoutMillis;
    public static long writeTimeout;
    public static long connectTimeout;
    public static long readTimeout;

    static {
        ThemeProvider instance = new ThemeProvider();
        INSTANCE = instance;
        // connectTimeout, readTimeout and writeTimeout start from one shared value and
        // timeoutMillis from a separate one; each can be replaced later through its setter.
        timeoutMillis = (long) '\uafc8';
        connectTimeout = (long) '\u2710';
        readTimeout = (long) '\u2710';
        writeTimeout = (long) '\u2710';
    }

    public static VitaminTheme vitaminTheme;
}
