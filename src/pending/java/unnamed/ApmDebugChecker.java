/*
 * Decides whether APM is on for the running app by reading a system property through reflection on
 * android.os.SystemProperties and comparing it with the application's package name. Context and
 * logger come from ServiceLocator when the checker is constructed.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ApmDebugChecker implements ApmChecker {

    public Context context = ServiceLocator.t0();
    public ErrorLogSink logger = ServiceLocator.S();

    /**
     * Returns null instead of throwing when the class, its get method or the call fails. Each
     * failure is logged with its message, or with an empty string when the message is null.
     */
    public String getSystemProperty(String key) {
        String defValue = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            try {
                Method getMethod = clazz.getDeclaredMethod("get", String.class);
                try {
                    return (String) getMethod.invoke(null, key);
                } catch (IllegalAccessException e) {
                    logger.d(e.getMessage() == null ? defValue : e.getMessage(), e);
                } catch (InvocationTargetException e) {
                    logger.d(e.getMessage() == null ? defValue : e.getMessage(), e);
                }
            } catch (NoSuchMethodException e) {
                logger.d(e.getMessage() == null ? defValue : e.getMessage(), e);
            }
        } catch (ClassNotFoundException e) {
            logger.d(e.getMessage() == null ? defValue : e.getMessage(), e);
        }
        return null;
    }


    @Override
    public boolean isApmEnabled() {
        String appPackageName = context != null ? context.getApplicationContext().getPackageName() : "";
        String systemPropertyApmEnabledAppPackageName = getSystemProperty("debug.instabug.apm.app");

        // False when context is null, because the name falls back to empty. Also false when the
        // lookup returned null, since equals rejects null.
        return !appPackageName.isEmpty()
                && appPackageName.equals(systemPropertyApmEnabledAppPackageName);
    }
}
