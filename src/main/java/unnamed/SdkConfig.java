/*
 * Holds process-wide SDK settings in public static fields, read and written through static getters
 * and setters. initialize keeps the application context and monitoring flag and installs a global
 * RxJava error handler. That handler drops undeliverable errors caused by BLE, command or custom
 * exceptions and rethrows anything else. setLogLevel stores the level and pushes matching log
 * options to the RxAndroidBle client. The directory helpers read appContext, so they need
 * initialize to have run first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.exceptions.BleException;

import dec.geo.sdk.generic.exceptions.CommandFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.utils.logger.SdkLog;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

public class SdkConfig {

    public static boolean initialized;
    public static Context appContext;
    public static boolean loggingEnabled;
    public static boolean debugMode;
    public static boolean monitoringEnabled;
    public static boolean analyticsEnabled;
    public static boolean sessionActive;
    /**
     * Only crash handling defaults to on; every other flag starts false and logLevel starts at 0.
     */
    public static boolean crashHandlingEnabled = true;
    public static boolean interceptorEnabled;
    /**
     * Meaningful values are 0 to 4, mapped in setLogLevel; any other value is stored but sets no
     * client log level.
     */
    public static int logLevel;


    /**
     * initialize does not call this, so isInitialized stays false until this is called separately.
     */
    public static void markInitialized() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Application application,
                                  boolean monitoringEnabled) {
        // Until this line runs appContext is null, and getContext returns null while the path
        // helpers throw NullPointerException.
        appContext = application.getApplicationContext();
        SdkConfig.monitoringEnabled = monitoringEnabled;

        // Replaces any RxJava error handler set earlier; RxJava routes errors here that no
        // subscriber could receive.
        RxJavaPlugins.setErrorHandler(exception -> {
            handleUndeliverableException(exception);
        });


    }

    /**
     * Example: an UndeliverableException wrapping a BleException is logged and dropped, while one
     * wrapping an IOException, or a bare IllegalStateException, is wrapped and rethrown out of the
     * handler.
     */
    public static void handleUndeliverableException(Throwable e) throws Exception {
        if ((e instanceof UndeliverableException)
                && (e.getCause() instanceof BleException || e.getCause() instanceof CommandFailedException
                || e.getCause() instanceof CustomException)) {
            SdkLog.e(SdkConfig.class.getSimpleName(), "ignoring " + e.getMessage());
            return;
        }
        throw new RuntimeException("Unexpected Throwable in RxJavaPlugins error handler", e);
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getFilesDirPath() {
        // The trailing slash lets callers append a file name directly.
        return appContext.getFilesDir().getAbsolutePath() + "/";
    }

    public static String getExternalCacheDirPath() {
        // getExternalCacheDir returns null when external storage is unavailable, and this line
        // then throws NullPointerException.
        return appContext.getExternalCacheDir().getAbsolutePath() + "/";
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isMonitoringEnabled() {
        return monitoringEnabled;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static boolean isCrashHandlingEnabled() {
        return crashHandlingEnabled;
    }

    public static boolean isInterceptorEnabled() {
        return interceptorEnabled;
    }

    public static void setDebugMode(boolean debugMode) {
        SdkConfig.debugMode = debugMode;
    }

    public static void setLoggingEnabled(boolean loggingEnabled) {
        SdkConfig.loggingEnabled = loggingEnabled;
    }

    public static void setAnalyticsEnabled(boolean analyticsEnabled) {
        SdkConfig.analyticsEnabled = analyticsEnabled;
    }

    public static void setCrashHandlingEnabled(boolean crashHandlingEnabled) {
        SdkConfig.crashHandlingEnabled = crashHandlingEnabled;
    }

    public static void setInterceptorEnabled(boolean interceptorEnabled) {
        SdkConfig.interceptorEnabled = interceptorEnabled;
    }

    /**
     * The client's log options are rebuilt from scratch on every call, so earlier builder settings
     * do not carry over.
     */
    public static void setLogLevel(int logLevel) {
        SdkConfig.logLevel = logLevel;
        LogOptions.Builder optionsBuilder = new LogOptions.Builder()
                .setMacAddressLogSetting(2)
                .setUuidsLogSetting(2)
                .setShouldLogAttributeValues(true);

        // loggingEnabled is read here, so setLoggingEnabled must run before setLogLevel for the
        // level to reach the client.
        if (isLoggingEnabled()) {
            // Example: setLogLevel(1) selects Log.DEBUG, and setLogLevel(7) matches no case and
            // leaves the builder's level unset.
            switch (logLevel) {
                case 0:
                    optionsBuilder.setLogLevel(android.util.Log.VERBOSE);
                    break;
                case 1:
                    optionsBuilder.setLogLevel(android.util.Log.DEBUG);
                    break;
                case 2:
                    optionsBuilder.setLogLevel(android.util.Log.INFO);
                    break;
                case 3:
                    optionsBuilder.setLogLevel(android.util.Log.WARN);
                    break;
                case 4:
                    optionsBuilder.setLogLevel(android.util.Log.ERROR);
                    break;
            }
        }
        // Options are pushed even when logging is off, only without a log level set.
        RxBleClient.updateLogOptions(optionsBuilder.build());
    }

    public static int getLogLevel() {
        return logLevel;
    }

}
