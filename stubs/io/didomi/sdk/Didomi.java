/* Stand-in for the Didomi consent SDK 1.x (io.didomi.sdk:android, not served by Maven Central): only the members the app calls. It reaches no network and answers as when no consent notice is needed. */
package io.didomi.sdk;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Didomi {
    private static Didomi instance;

    private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private boolean ready;

    public static synchronized Didomi getInstance() {
        if (instance == null) {
            instance = new Didomi();
        }
        return instance;
    }

    /** Reads no configuration from anywhere: the SDK is ready at once, with no consent given. */
    public void initialize(Application application, String apiKey, String localConfigurationPath, String remoteConfigurationUrl, String providerId, Boolean disableDidomiRemoteConfig) throws Exception {
        if (application == null || apiKey == null) {
            throw new IllegalArgumentException("application and apiKey are required");
        }
        List<DidomiCallable> callbacks;
        // Ready is set before initialize returns, and callbacks already waiting run on the calling
        // thread inside this call; the Didomi SDK finishes initializing in the background, so
        // right after its initialize, isReady can still be false.
        synchronized (this) {
            ready = true;
            callbacks = new ArrayList<>(readyCallbacks);
            readyCallbacks.clear();
        }
        for (DidomiCallable callback : callbacks) {
            callback.call();
        }
    }

    public synchronized boolean isReady() {
        return ready;
    }

    /** Runs the callback now if the SDK is ready, else once initialize has run. */
    public void onReady(DidomiCallable callback) throws Exception {
        synchronized (this) {
            if (!ready) {
                readyCallbacks.add(callback);
                return;
            }
        }
        callback.call();
    }

    /** No consent notice is shown here, so the consent never changes and no listener is called. */
    public void addEventListener(EventListener listener) {
    }

    /** Shows the consent notice when one is needed; none is needed here. */
    public void setupUI(FragmentActivity activity) {
    }

    /** No consent is given: no purpose is enabled. */
    public Set<String> getEnabledPurposeIds() {
        return new HashSet<>();
    }

    /** No consent is given: no vendor is enabled. */
    public Set<String> getEnabledVendorIds() {
        return new HashSet<>();
    }
}
