/*
 * Runs an ANR watchdog thread while the repository setting is enabled, ContextHolder3 allows ANR
 * detection and a session exists, and stops it on pause or when the setting turns off. Lifecycle
 * callbacks and SDK events funnel into refreshWatchdog or startWatchdogIfEligible. watchdogThread
 * is the shared state: null means no thread, and only then can a new one start. Incidents from
 * onData are stored and flushed at once, while the other flush paths check the setting first.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class AnrWatchdogController implements BackgroundPlugin, OnDataListener {

    public Context appContext;
    /**
     * Null whenever no watchdog runs; every stop path resets it so that shouldStartWatchdog can
     * allow a new thread.
     */
    public AnrWatchdogThread watchdogThread;

    /**
     * Read through getValue in getFeatureStore and getSettingsRepo; FeatureStoreFactory supplies
     * the EventSink2.
     */
    public final Lazy featureStore = LazyFactory.create(FeatureStoreFactory.INSTANCE);
    public final Lazy settingsRepo = LazyFactory.create(SettingsFactory.INSTANCE);

    @Override
    public void onStartup(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context2.post(() -> {
            checkAnrOnStart(this);
        });
    }

    @Override
    public void onResume() {
        startWatchdogIfEligible();
    }

    @Override
    public void onPause() {
        if (watchdogThread != null) {
            // Interrupted before the reference is dropped, so the old thread is signalled rather
            // than merely forgotten; onResume can then start a new one.
            watchdogThread.interrupt();
        }
        watchdogThread = null;
    }

    @Override
    public void onDestroy() {
        // Drops the reference without interrupting the thread.
        watchdogThread = null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
        getFeatureStore().initialize();
    }

    // --- SDK event handling ---

    @Override
    public void onSdkEvent(SdkStateKey sdkCoreEvent) {
        Intrinsics.checkNotNullParameter(sdkCoreEvent, "sdkCoreEvent");
        // Network events lead to a flush, fetched features are applied, and feature-state changes
        // re-check the thread; any other event is ignored.
        if (Intrinsics.areEqual(sdkCoreEvent, SdkStateKey.NetworkState.INSTANCE)) {
            flushIfEnabled();
        } else if (sdkCoreEvent instanceof SdkStateKey.FeaturesFetchedState) {
            onFeaturesResponse(((SdkStateKey.FeaturesFetchedState) sdkCoreEvent).getResponse());
        } else if (sdkCoreEvent instanceof SdkStateKey.FeaturesState) {
            refreshWatchdog();
        }
    }

    @Override
    public void onData(AnrIncident anr) {
        Intrinsics.checkNotNullParameter(anr, "anr");
        // Priority is set before storing, and this flush skips the settings check that
        // flushIfEnabled and flushIfActive apply.
        anr.setPriority(1);
        AnrReportStore.add(anr);
        AnrFlusher.getInstance().flush();
    }

    public final void onFeaturesResponse(String featuresResponse) {
        Context2.post(() -> {
            applyFeaturesResponse(this, featuresResponse);
        });
    }

    public final boolean shouldStartWatchdog() {
        return watchdogThread == null && isEnabled() && hasActiveSession();
    }

    public final EventSink2 getFeatureStore() {
        return (EventSink2) this.featureStore.getValue();
    }

    public final SettingsRepository getSettingsRepo() {
        return (SettingsRepository) this.settingsRepo.getValue();
    }

    public final void refreshWatchdog() {
        if (isEnabled()) {
            startWatchdogIfEligible();
        } else {
            if (watchdogThread != null) {
                watchdogThread.interrupt();
            }
            watchdogThread = null;
        }
    }

    public final boolean hasActiveSession() {
        return Clock.getSessionCount() > 0;
    }

    public final boolean isEnabled() {
        return this.getSettingsRepo().isEnabled();
    }

    public final void startWatchdog() {
        if (ContextHolder3.isAnrEnabled()) {
            AnrIncident.AnrFactory factory = new AnrIncident.AnrFactory();
            ProcessErrorInfoReader reader = new ProcessErrorInfoReader();
            // The controller itself, as this class's OnDataListener side, is handed to the thread.
            // If isAnrEnabled is false nothing starts and watchdogThread stays null, so a later
            // resume or event tries again.
            this.watchdogThread = new AnrWatchdogThread(this, factory, reader);
            this.watchdogThread.start();
        }
    }

    public final void startWatchdogIfEligible() {
        if (shouldStartWatchdog()) {
            startWatchdog();
        }
    }

    public final void flushIfEnabled() {
        if (getSettingsRepo().isEnabled()) {
            Context2.post(() -> flushAnrReports());
        }
    }

    public static final void flushAnrReports() {
        WatchdogHelper.prepare();
        if (AnrReportStore.count() > 0) {
            AnrFlusher.getInstance().flush();
        }
    }

    public static final void checkAnrOnStart(AnrWatchdogController anrWatchdogController) {
        Intrinsics.checkNotNullParameter(anrWatchdogController, "this$0");
        anrWatchdogController.flushIfActive();
    }

    public final void flushIfActive() {
        if (isEnabled() && AnrReportStore.count() > 0) {
            AnrFlusher.getInstance().flush();
        }
    }

    public static final void applyFeaturesResponse(AnrWatchdogController anrWatchdogController, String featuresResponse) {
        Intrinsics.checkNotNullParameter(anrWatchdogController, "this$0");
        Intrinsics.checkNotNullParameter(featuresResponse, "$featuresResponse");
        // The store is updated before refreshWatchdog, so the re-check runs after the new response
        // is stored.
        anrWatchdogController.getFeatureStore().update(featuresResponse);
        anrWatchdogController.refreshWatchdog();
    }
}
