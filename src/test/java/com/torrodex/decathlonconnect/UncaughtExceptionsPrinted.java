/*
 * A JUnit run listener that installs a default uncaught-exception handler printing each stack
 * trace when the run starts.
 */
package com.torrodex.decathlonconnect;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * A phone's runtime always has a default uncaught-exception handler; a test JVM has none. Crash
 * reporters the Application installs (Crashlytics, Instabug) hand every uncaught exception on to
 * the default handler they found and fail when there is none, so the test run gets one that prints
 * the exception, as the JVM does without a handler.
 */
public class UncaughtExceptionsPrinted extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        // An existing handler is kept, so a handler installed before the run still receives the
        // exceptions.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> throwable.printStackTrace());
        }
    }
}
