/*
 * One shared INSTANCE with a private constructor exposes init, which switches Instabug's crash
 * reporting feature on and configures nothing else.
 */
package unnamed;

import com.instabug.library.Feature;

/**
 * Crash reporting of the app: started by the Application once Instabug is built, it turns on
 * Instabug's crash reports.
 */
public final class CrashReporting {

    public static final CrashReporting INSTANCE = new CrashReporting();

    private CrashReporting() {
    }

    public void init() {
        // Fully qualified because this class has the same name, CrashReporting, as Instabug's own
        // class.
        com.instabug.crash.CrashReporting.setState(Feature.State.ENABLED);
    }
}
