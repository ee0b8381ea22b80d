/*
 * Sets up the whole app process when Android creates it. onCreate opens the Realm store first,
 * then configures the downloader, bug and crash reporting, Firebase, logging and the support SDKs.
 * Only after that does it publish the static application context and build the dependency graph
 * whose modules seed the injector kept in appComponent. It then starts activity tracking, BLE, the
 * consent SDK and the SDK hub. The instance also observes the process lifecycle so a process-wide
 * resume sets the tracker's static foreground flag, clears the link-data cache on low memory, and
 * stops the device linking service when a pairing scan is requested.
 */
package com.torrodex.decathlonconnect.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.torrodex.DecathlonStore;
import com.torrodex.component.coredata.config.Environment;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.RealmModule;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.DeviceLinkingService;
import com.vallelia.ble.BLEManager;
import com.instabug.bug.BugReporting;
import com.google.firebase.FirebaseApp;
import com.instabug.library.Instabug;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import io.didomi.sdk.Didomi;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import unnamed.DatabaseModule;
import unnamed.LoggingModule;
import unnamed.ComponentGraph;
import unnamed.ComponentBuilder;
import unnamed.SensorModule;
import unnamed.EnvironmentConfig;
import unnamed.AnalyticsModule;
import unnamed.ConnectivityModule;
import unnamed.ApplicationHolder;
import unnamed.AppModule;
import unnamed.BluetoothModule;
import unnamed.SdkHub;
import unnamed.DeviceModule;
import unnamed.ActivityLinkdataCache;
import unnamed.NetworkModule;
import unnamed.PreferencesModule;
import unnamed.ScreenInjector;
import unnamed.AppComponentFactory;
import unnamed.ForegroundTracker;
import unnamed.ContextModule;
import unnamed.NotificationModule;
import unnamed.LogTags;
import unnamed.CrashReporting;
import unnamed.DatabaseMigration;

import zendesk.core.Zendesk;
import zendesk.support.Support;

public class DecathlonConnectApplication extends Application implements LifecycleObserver {


    /**
     * Null until onCreate assigns it, which happens only after the Realm, downloader, reporting
     * and support SDKs are set up, so code run by those earlier steps cannot rely on it.
     */
    public static Context appContext;

    /**
     * Injector built from the dependency graph in onCreate; it stays null until then.
     */
    public ScreenInjector appComponent;


    /**
     * Registered for activity lifecycle callbacks in onCreate; the foreground flag it goes with is
     * static on ForegroundTracker, not held by this instance.
     */
    public ForegroundTracker activityTracker;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Initializes the Didomi consent SDK if it is not ready yet.
     */
    public final void initDidomi() {
        try {
            if (!Didomi.getInstance().isReady()) {
                Didomi.getInstance().initialize(
                        DecathlonConnectApplication.this,
                        new DecathlonStore().key3(),
                        null,
                        null,
                        null,
                        false
                );
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed so start-up carries on without the consent SDK;
            // a later call retries, because the ready check is made again each time.
            Logger.logError("DecathlonConnectApplication", "Error while initializing the Didomi SDK", e);
        }
    }

    /**
     * Must run before any Realm instance is opened, which is why onCreate calls it right after the
     * night-mode setting. A file stored with a lower schema version is upgraded through
     * DatabaseMigration, so changing a class in RealmModule needs 17 raised and a matching
     * migration step. Queries and writes are both allowed on the main thread.
     */
    public final void initRealm() {
        Realm.init(getApplicationContext());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("decathlonconnect.realm")
                .schemaVersion(17)
                .migration(new DatabaseMigration())
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new RealmModule())
                .build()
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("DecathlonConnectApplication", "onCreate()");

        // Forces the light theme for every AppCompat screen, whatever the system dark-mode
        // setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        initRealm();

        // Both values are milliseconds: 30_000 gives a download 30 seconds to connect and 30
        // seconds between reads.
        final PRDownloaderConfig okHttpConfig = PRDownloaderConfig.newBuilder()
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();
        PRDownloader.initialize(getApplicationContext(), okHttpConfig);

        new Instabug.Builder(DecathlonConnectApplication.this, "YOUR_INSTABUG_TOKEN").build();
        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED);
        BugReporting.setReportTypes(0, 1);
        CrashReporting.INSTANCE.init();
        // FirebaseInitProvider (manifest) starts Firebase before onCreate and this returns that app;
        // where no content provider was installed it starts here, so
        // FirebaseCrashlytics.getInstance() finds the default app.
        FirebaseApp.initializeApp(this);

        Logger.register(LogTags.INSTANCE);
        Zendesk zendesk = Zendesk.INSTANCE;
        zendesk.init(
                this,
                getString(R.string.zendesk_url),
                getString(R.string.zendesk_app_id),
                getString(R.string.zendesk_client_id));
        // Support is initialised with the Zendesk instance configured just above, so these two
        // calls must keep this order.
        Support.INSTANCE.init(zendesk);

        DecathlonConnectApplication.appContext = DecathlonConnectApplication.this.getApplicationContext();

        // build the graph
        ComponentGraph component = ComponentBuilder.builder()
                .applicationModule(new ApplicationHolder(this))
                .contextModule(new ContextModule())
                .networkModule(new NetworkModule())
                .deviceModule(new DeviceModule())
                .sensorModule(new SensorModule())
                .loggingModule(new LoggingModule())
                .bluetoothModule(new BluetoothModule())
                .preferencesModule(new PreferencesModule())
                .analyticsModule(new AnalyticsModule())
                .connectivityModule(new ConnectivityModule())
                .databaseModule(new DatabaseModule())
                .notificationModule(new NotificationModule())
                .build();

        // create and cache the component holder
        appComponent = DaggerAppComponent.builder().coreComponent(AppComponentFactory.builder()
                .appModule(component.applicationModule)
                .storageModule(new AppModule())
                .databaseModule(component.databaseModule)
                .build()).build();


        // Registered inside Application.onCreate, before any activity exists, so the tracker
        // receives callbacks from the very first screen.
        activityTracker = new ForegroundTracker();
        registerActivityLifecycleCallbacks(activityTracker);

        // BLEManager is told about application creation only on API 22 (LOLLIPOP_MR1) and above;
        // on older systems this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            BLEManager.onApplicationCreate(this);
        }

        initDidomi();
        // Adding this observer is what makes onEnterForeground run; ON_RESUME reaches it once the
        // first activity resumes.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        EnvironmentConfig environmentConfig = new EnvironmentConfig(
                Environment.PROD,
                "YOUR_CLIENT_ID",
                "decathlonconnect",
                "oauth/",
                "logout/",
                "YOUR_APP_ID",
                null
        );
        // The SDK hub is started last, with the production environment and the identifiers above.
        SdkHub.Companion.getInstance().init(this, environmentConfig);

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onEnterForeground() {
        // Runs on a process-level resume from ProcessLifecycleOwner, which reports the app as a
        // whole, not on every activity switch.
        Logger.debug("DecathlonConnectApplication", "App enter in foreground");
        // The foreground state lives in the tracker registered above; no component holds it.
        ForegroundTracker.foreground = true;
    }


    @Override
    public void onLowMemory() {
        // The cache is emptied before the framework's own handling, so anything later read from
        // ActivityLinkdataCache must be reloadable.
        ActivityLinkdataCache.getInstance().clear();
        super.onLowMemory();
    }

    /**
     * This and the four accessors below return the same injector; which name a caller uses makes
     * no difference, and each returns null before onCreate.
     */
    public ScreenInjector getAppComponent() {
        return appComponent;
    }

    public ScreenInjector appComponent() {
        return appComponent;
    }

    public ScreenInjector getApplicationComponent() {
        return appComponent;
    }

    public ScreenInjector getScreenInjector() {
        return appComponent;
    }

    public ScreenInjector getComponent() {
        return appComponent;
    }

    /**
     * The old scan screen is about to scan for a device to pair: the application stops the device
     * linking service, so the favourite device's background link leaves the radio to the scan (the
     * pairing links the device again once it ends).
     */
    public void handlePairingScanRequest() {
        Logger.debug("DecathlonConnectApplication", "Pairing scan requested");
        // The stop goes through startService, so DeviceLinkingService receives the ACTION_STOP
        // intent as a start command and performs the stop itself.
        startService(new Intent(this, DeviceLinkingService.class).setAction(DeviceLinkingService.ACTION_STOP));
    }

}
