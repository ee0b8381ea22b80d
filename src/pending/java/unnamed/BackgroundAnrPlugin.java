/*
 * Drives background ANR capture through the plugin lifecycle, and every entry point does nothing
 * when FeatureFlags2.isSupported() is false. init registers watcher id 3 on three watched
 * directories. start, wake, stop and SDK core events wrap their work in zero-arity Action3 tasks
 * handed to runOnWorker. The enabled field gates flushing and wake work; start sets it from the
 * SDK feature state, and applyEnabledState flips it when features change. Enabling redoes session
 * incident, watcher config, incident migration and watchers, while disabling undoes them. Static
 * Action methods let tasks outside the instance reach its members.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.Context;

import com.instabug.commons.models.Incident;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class BackgroundAnrPlugin implements BackgroundPlugin {
    /**
     * Starts true, is overwritten by start's task, and is toggled by applyEnabledState; read by
     * flushWatchers, wake and start's task.
     */
    public boolean enabled;

    public BackgroundAnrPlugin() {
        this.enabled = true;
    }

    public static final void checkSessionAction(BackgroundAnrPlugin plugin) {
        plugin.flushWatchers();
    }

    public static final void clearWatcherAction(BackgroundAnrPlugin plugin) {
        plugin.clearWatcherConfig();
    }

    /**
     * Called after migration and on network activation; only an enabled plugin flushes the ANR
     * watchdog.
     */
    private final void flushWatchers() {
        if (enabled) {
            InstabugSdk.INSTANCE.getBackgroundAnrIssueManager().flushAnrWatchDog();
        }
    }

    public static final MigrationResult migrateIncidentsAction(BackgroundAnrPlugin plugin, Context context) {
        return plugin.migrateIncidents(context);
    }

    public static final void grantCleansingConsentAction(BackgroundAnrPlugin plugin) {
        plugin.grantCleansingConsent();
    }

    public static final void setEnabledState(BackgroundAnrPlugin plugin, boolean enabled) {
        plugin.enabled = enabled;
    }

    @Override
    public void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!FeatureFlags2.isSupported()) {
            return;
        }
        // Local zero-arity task; invoke runs execute and returns Unit, which is the shape
        // runOnWorker accepts as an Action3.
        final class InitialStateTask extends Lambda implements Action3 {
            public InitialStateTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                BackgroundAnrPlugin plugin = BackgroundAnrPlugin.this;
                InstabugSdk sdk = InstabugSdk.INSTANCE;
                // Replaces the default true with the SDK feature state before this task reads it.
                BackgroundAnrPlugin.setEnabledState(plugin, sdk.getFeatureState().isEnabled());
                ResultUtilsKt.logWarning("BG ANRs-> Initial state = " + BackgroundAnrPlugin.isEnabledFor(BackgroundAnrPlugin.this));
                if (!BackgroundAnrPlugin.isEnabledFor(BackgroundAnrPlugin.this)) {
                    // init added watchers on every supported device, so a disabled initial state
                    // removes them here.
                    BackgroundAnrPlugin.removeWatchersAction(BackgroundAnrPlugin.this);
                }
                // Availability is checked apart from the enabled state, so this message can log
                // even when the plugin stays enabled.
                if (!sdk.getFeatureState().isAvailable()) {
                    ResultUtilsKt.logInfo("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
                }
            }
        }

        runOnWorker(new InitialStateTask());
    }

    public static final boolean isEnabledFor(BackgroundAnrPlugin plugin) {
        return plugin.enabled;
    }

    @Override
    public void wake() {
        if (!FeatureFlags2.isSupported()) {
            return;
        }
        ResultUtilsKt.logWarning("BG ANRs-> Plugin is waking..");
        // Only an enabled plugin redoes the session incident, the watcher config and, when an app
        // context exists, incident migration.
        final class WakeTask extends Lambda implements Action3 {
            public WakeTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                if (BackgroundAnrPlugin.isEnabledFor(BackgroundAnrPlugin.this)) {
                    reportSessionIncidentAction(BackgroundAnrPlugin.this);
                    applyFeatureConfigAction(BackgroundAnrPlugin.this);
                    InstabugSdk sdk = InstabugSdk.INSTANCE;
                    Context context = sdk.getAppContext();
                    // A null app context skips migration but keeps the incident and config steps
                    // already done.
                    if (context != null) {
                        BackgroundAnrPlugin.migrateIncidentsAction(BackgroundAnrPlugin.this, context);
                    }
                }
            }
        }
        runOnWorker(new WakeTask());
    }

    @Override
    public void sleep() {
    }

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // On unsupported devices init only logs, and the other entry points return early, so no
        // watcher is ever registered there.
        if (!FeatureFlags2.isSupported()) {
            ResultUtilsKt.logInfo("Instabug Background ANR is disabled because It's supported starting from Android 11.");
        } else {
            addWatchers();
        }
    }

    @Override
    public void stop() {
        if (!FeatureFlags2.isSupported()) {
            return;
        }
        final class StopTask extends Lambda implements Action3 {
            public StopTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            /**
             * The watcher config is cleared before cleansing consent is granted; enabled is left
             * unchanged.
             */
            public final void execute() {
                BackgroundAnrPlugin.clearWatcherAction(BackgroundAnrPlugin.this);
                BackgroundAnrPlugin.grantCleansingConsentAction(BackgroundAnrPlugin.this);
            }
        }
        runOnWorker(new StopTask());
    }

    @Override
    public void handleSdkCoreEvent(SdkStateKey sdkCoreEvent) {
        Intrinsics.checkNotNullParameter(sdkCoreEvent, "sdkCoreEvent");
        if (!FeatureFlags2.isSupported()) {
            return;
        }
        // Only these three event types cause work; any other event is ignored.
        if (sdkCoreEvent instanceof SdkStateKey.FeaturesFetchedState) {
            ResultUtilsKt.logWarning("BG ANRs-> received features fetched");
            // The task receives the event itself because it casts it back to read the fetched
            // response.
            runOnWorker(new FeaturesFetchedTask(sdkCoreEvent, this));
        } else if (sdkCoreEvent instanceof SdkStateKey.FeaturesState) {
            ResultUtilsKt.logWarning("BG ANRs-> received features");
            runOnWorker(new FeatureStateCallback(this));
        } else if (sdkCoreEvent instanceof SdkStateKey.NetworkState) {
            ResultUtilsKt.logWarning("BG ANRs-> received network activated");
            final class NetworkActivatedTask extends Lambda implements Action3 {
                public NetworkActivatedTask() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    BackgroundAnrPlugin.checkSessionAction(BackgroundAnrPlugin.this);
                }
            }
            runOnWorker(new NetworkActivatedTask());
        }
    }

    public final void runOnWorker(Action3 action) {
        // invokeSafely only checks the task for null and calls it, so an exception thrown by a
        // task propagates out of the submitted lambda.
        Context2.execute("", () -> invokeSafely(action));
    }

    public final void applyMigrationSession(MigrationResult result) {
        // With incidents, the identity filter is preferred and the merged filter is used when it
        // is null; with none, the merged filter is used directly.
        boolean hasIncidents = !result.getIncidents().isEmpty();
        Session session = null;
        if (hasIncidents) {
            session = SessionFiltersKt.getIdentityFilter();
            if (session == null) {
                session = SessionFiltersKt.getMergedFilter();
            }
        } else {
            session = SessionFiltersKt.getMergedFilter();
        }
        Clock.applySessionFilter(session);
    }

    public final void reportMigratedIncidents(MigrationResult result) {
        // Each migrated incident updates the incident manager with its user email, details message
        // and type.
        Iterator iterator = result.getIncidents().iterator();
        while (iterator.hasNext()) {
            AnrIncident incident = (AnrIncident) iterator.next();
            IncidentManager manager = InstabugSdk.INSTANCE.getIncidentManager();
            String email = incident.getUserEmail();
            String message = incident.getDetails().getMessage();
            Incident.Type type = incident.getType();
            Intrinsics.checkNotNullExpressionValue(type, "");
            manager.updateIncident(email, message, type);
        }
        Iterable incidents = result.getIncidents();
        // Presized to the incident count, or to 10 when the incidents are not a Collection.
        Collection emails = new ArrayList(CollectionsKt.collectionSizeOrDefault(incidents, 10));
        Iterator incidentsIterator = incidents.iterator();
        while (incidentsIterator.hasNext()) {
            AnrIncident incident = (AnrIncident) incidentsIterator.next();
            emails.add(incident.getUserEmail());
        }
        // Emails with no migrated incident get a BG_ANR update with a null message. For example,
        // all emails {a, b, c} against incident emails {a} updates b and c.
        Iterator duplicateEmailsIterator = CollectionsKt.minus(result.getAllUserEmails(), CollectionsKt.toSet(emails)).iterator();
        while (duplicateEmailsIterator.hasNext()) {
            String email = (String) duplicateEmailsIterator.next();
            InstabugSdk.INSTANCE.getIncidentManager().updateIncident(email, null, Incident.Type.BG_ANR);
        }
    }

    public final MigrationResult migrateIncidents(Context context) {
        // Steps run in a fixed order: migrate, grant cleansing consent, report incidents, apply
        // the session filter, then flush the watchdog, which only happens when enabled.
        MigrationResult result = InstabugSdk.INSTANCE.getMigrationHandler().migrate(context);
        ResultUtilsKt.logWarning("BG ANRs-> migration result " + result);
        grantCleansingConsent();
        reportMigratedIncidents(result);
        applyMigrationSession(result);
        flushWatchers();
        return result;
    }

    public final void addWatchers() {
        InstabugSdk sdk = InstabugSdk.INSTANCE;
        // Watcher id 3 is also used by removeWatchers and grantCleansingConsent, so the three
        // methods must change together to keep the directories consistent.
        sdk.getPrimaryWatchedDirectory().addWatcher(3);
        sdk.getSecondaryWatchedDirectory().addWatcher(3);
        sdk.getTertiaryWatchedDirectory().addWatcher(3);
    }

    public final void grantCleansingConsent() {
        InstabugSdk sdk = InstabugSdk.INSTANCE;
        sdk.getPrimaryWatchedDirectory().consentOnCleansing(3);
        sdk.getSecondaryWatchedDirectory().consentOnCleansing(3);
        sdk.getTertiaryWatchedDirectory().consentOnCleansing(3);
    }

    public final void reportSessionIncident() {
        // Without a current session nothing is registered.
        SessionRequest session = Clock.getCurrentSession();
        if (session != null) {
            IncidentManager manager = InstabugSdk.INSTANCE.getIncidentManager();
            String id = session.getId();
            Intrinsics.checkNotNullExpressionValue(id, "session.id");
            manager.registerIncident(id, Incident.Type.BG_ANR);
        }
    }

    public final void removeWatchers() {
        InstabugSdk sdk = InstabugSdk.INSTANCE;
        sdk.getPrimaryWatchedDirectory().removeWatcher(3);
        sdk.getSecondaryWatchedDirectory().removeWatcher(3);
        sdk.getTertiaryWatchedDirectory().removeWatcher(3);
    }

    public final void setFeatureConfig() {
        InstabugSdk.INSTANCE.getWatcherConfigs().setConfig(3, ((FeatureConfig.Factory) null).create(null, null, null, null, null, 31, null));
    }

    private void clearSessionIncidents() {
        SessionRequest session = Clock.getCurrentSession();
        if (session != null) {
            InstabugSdk.INSTANCE.getIncidentManager().updateIncident(session.getId(), null, Incident.Type.BG_ANR);
        }
    }

    private void clearWatcherConfig() {
        InstabugSdk.INSTANCE.getWatcherConfigs().clearConfig(3, 1);
    }

    private final void applyEnabledState() {
        InstabugSdk sdk = InstabugSdk.INSTANCE;
        // Returns early when the field already matches the feature state, so repeated feature
        // events do not redo enable or disable work. For example, enabled true and feature enabled
        // true does nothing.
        if (sdk.getFeatureState().isEnabled() == enabled) {
            return;
        }
        if (sdk.getFeatureState().isEnabled()) {
            // Enabling sets the field first, repeats wake's work, and finally re-adds the watchers
            // that disabling removed.
            enabled = true;
            ResultUtilsKt.logWarning("");

            reportSessionIncidentAction(BackgroundAnrPlugin.this);
            applyFeatureConfigAction(BackgroundAnrPlugin.this);
            Context context = sdk.getAppContext();
            if (context != null) {
                migrateIncidentsAction(BackgroundAnrPlugin.this, context);
            }

            addWatchers();
        } else {
            // Disabling clears the session incident and watcher config and deletes the SDK
            // directory's files before removing the watchers.
            enabled = false;
            ResultUtilsKt.logWarning("");

            clearSessionIncidents();
            clearWatcherConfig();
            sdk.getDirectory().deleteFileDir();
            removeWatchers();
            if (!sdk.getFeatureState().isAvailable()) {
                ResultUtilsKt.logInfo("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
            }
        }
    }

    public static final void invokeSafely(Action3 block) {
        Intrinsics.checkNotNullParameter(block, "");
        block.invoke();
    }

    /**
     * Static delegates like this one let the local tasks, FeatureStateCallback and
     * FeaturesFetchedTask reach instance methods, including the private applyEnabledState.
     */
    public static final void reportSessionIncidentAction(BackgroundAnrPlugin plugin) {
        plugin.reportSessionIncident();
    }

    public static final void toggleEnabledAction(BackgroundAnrPlugin plugin) {
        plugin.applyEnabledState();
    }

    public static final void removeWatchersAction(BackgroundAnrPlugin plugin) {
        plugin.removeWatchers();
    }

    public static final void applyFeatureConfigAction(BackgroundAnrPlugin plugin) {
        plugin.setFeatureConfig();
    }

}
