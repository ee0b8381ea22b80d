/* Stand-in for the Didomi consent SDK 1.x (io.didomi.sdk:android, not served by Maven Central): only the members the app calls. It reaches no network and answers as when no consent notice is needed. */
package io.didomi.sdk;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Didomi {
    private static Didomi instance;

    private final List<EventListener> eventListeners = new ArrayList<>();
    private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private final Set<String> enabledPurposeIds = new HashSet<>();
    private final Set<String> enabledVendorIds = new HashSet<>();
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

    public synchronized void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public synchronized void removeEventListener(EventListener listener) {
        eventListeners.remove(listener);
    }

    /** Shows the consent notice when one is needed; none is needed here. */
    public void setupUI(FragmentActivity activity) {
    }

    public boolean shouldConsentBeCollected() {
        return false;
    }

    public synchronized Set<String> getEnabledPurposeIds() {
        return new HashSet<>(enabledPurposeIds);
    }

    public synchronized Set<String> getEnabledVendorIds() {
        return new HashSet<>(enabledVendorIds);
    }

    /**
     * Applies a user status: enabled ids are granted, disabled ones withdrawn (legitimate-interest
     * ids are granted and withdrawn the same way), then listeners hear of the change.
     */
    public boolean updateUserStatus(Set<String> enabledPurposes, Set<String> disabledPurposes, Set<String> enabledVendors, Set<String> disabledVendors, Set<String> enabledLegIntPurposes, Set<String> disabledLegIntPurposes, Set<String> enabledLegIntVendors, Set<String> disabledLegIntVendors, boolean sendApiEvent) {
        List<EventListener> listeners;
        synchronized (this) {
            apply(enabledPurposeIds, enabledPurposes, disabledPurposes);
            apply(enabledPurposeIds, enabledLegIntPurposes, disabledLegIntPurposes);
            apply(enabledVendorIds, enabledVendors, disabledVendors);
            apply(enabledVendorIds, enabledLegIntVendors, disabledLegIntVendors);
            listeners = new ArrayList<>(eventListeners);
        }
        ConsentChangedEvent event = new ConsentChangedEvent();
        for (EventListener listener : listeners) {
            listener.consentChanged(event);
        }
        return true;
    }

    private static void apply(Set<String> target, Set<String> enabled, Set<String> disabled) {
        if (enabled != null) {
            target.addAll(enabled);
        }
        if (disabled != null) {
            target.removeAll(disabled);
        }
    }
}
