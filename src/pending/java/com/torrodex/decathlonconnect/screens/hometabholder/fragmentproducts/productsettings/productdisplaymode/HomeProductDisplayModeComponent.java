package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.productdisplaymode;

import android.app.Application;
import android.content.Context;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

import unnamed.AccountProvider;
import unnamed.AccountService;
import unnamed.ActivityModifier;
import unnamed.AppComponent2;
import unnamed.AppEventBus;
import unnamed.AppImageLoader;
import unnamed.AppJobScheduler;
import unnamed.AuthService;
import unnamed.BaseActivityInjector;
import unnamed.BluetoothService;
import unnamed.CameraService;
import unnamed.Client;
import unnamed.CrashReporter;
import unnamed.DatabaseNotificationsManager;
import unnamed.DatabaseService;
import unnamed.DatabaseUserManager;
import unnamed.DeviceService;
import unnamed.DeviceUseCases;
import unnamed.FirebaseAnalyticsManager;
import unnamed.GeoService;
import unnamed.HomeProductDisplayModeActivityComponent;
import unnamed.HomeProductDisplayModeActivityInjector;
import unnamed.HomeProductDisplayModeModule;
import unnamed.HomeProductDisplayModeModuleViewFactory;
import unnamed.HomeProductDisplayModePresenter;
import unnamed.LocationHelper;
import unnamed.LocationService;
import unnamed.MapService;
import unnamed.NotificationScheduler;
import unnamed.NotificationService;
import unnamed.OrderService;
import unnamed.PaymentService;
import unnamed.ProductService;
import unnamed.RemoteConfigManager;
import unnamed.RouteService;
import unnamed.SensorService;
import unnamed.SettingsService;
import unnamed.SportEventBus;
import unnamed.StorageService;
import unnamed.SyncService;
import unnamed.TrainingService;
import unnamed.UpdateService;
import unnamed.UploadWallpaperIDOUseCase;
import unnamed.UserRecordLoader;
import unnamed.UserService;
import unnamed.WalletService;
import unnamed.jd6;

/**
 * Hand-written component that wires the display mode activity from the app-wide component and its
 * module.
 */
public final class HomeProductDisplayModeComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public HomeProductDisplayModeModule activityModule;
        public AppComponent2 parentComponent;

        public Builder() {
        }

        public Builder setActivityModule(HomeProductDisplayModeModule module) {
            // Null arguments are rejected when set rather than at build time.
            this.activityModule = jd6.b(module);
            return this;
        }

        public Builder setParentComponent(AppComponent2 parentComponent) {
            this.parentComponent = jd6.b(parentComponent);
            return this;
        }

        public HomeProductDisplayModeActivityComponent build() {
            // Both the module and the parent component are required; building without either fails
            // here.
            jd6.a(activityModule, HomeProductDisplayModeModule.class);
            jd6.a(parentComponent, AppComponent2.class);

            return new ComponentImpl(activityModule, parentComponent);
        }
    }

    public static final class ComponentImpl implements HomeProductDisplayModeActivityComponent {
        public final HomeProductDisplayModeModule activityModule;
        /**
         * Reference to this instance, not read anywhere in the class.
         */
        public final ComponentImpl self = this;
        public final AppComponent2 parentComponent;

        public ComponentImpl(HomeProductDisplayModeModule activityModuleParam, AppComponent2 parentComponentParam) {
            parentComponent = parentComponentParam;
            activityModule = activityModuleParam;
        }

        /**
         * A new presenter is created on each call, so each injected activity gets its own
         * presenter bound to the module's view.
         */
        public final HomeProductDisplayModePresenter providePresenter() {
            return new HomeProductDisplayModePresenter(HomeProductDisplayModeModuleViewFactory.provideView(activityModule), jd6.d(parentComponent.getAuthService()), jd6.d(parentComponent.getAccountProvider()));
        }

        /**
         * Base activity dependencies are injected before the presenter, in the same order the base
         * class expects them to be set.
         */
        public final HomeProductDisplayModeActivity injectActivity(HomeProductDisplayModeActivity instance) {
            BaseActivityInjector.injectFirebaseAnalyticsManager(instance, jd6.d(parentComponent.getLoggingService()));
            BaseActivityInjector.injectEventBus(instance, jd6.d(parentComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, jd6.d(parentComponent.getUserConsentManager()));
            // The presenter is assigned into the activity here; the activity's presenter field is
            // null until inject runs.
            HomeProductDisplayModeActivityInjector.injectPresenter(instance, providePresenter());
            return instance;
        }

        @Override
        public void inject(HomeProductDisplayModeActivity activity) {
            injectActivity(activity);
        }

        /**
         * All remaining getters forward to the parent component, wrapping each result in jd6.d.
         */
        @Override
        public Context getContext() {
            return jd6.d(parentComponent.getContext());
        }

        @Override
        public AccountService getAccountService() {
            return jd6.d(parentComponent.getAccountService());
        }

        @Override
        public Application getApplication() {
            return jd6.d(parentComponent.getApplication());
        }

        @Override
        public UserRecordLoader getHealthService() {
            return jd6.d(parentComponent.getHealthService());
        }

        @Override
        public DatabaseService getDatabaseService() {
            return jd6.d(parentComponent.getDatabaseService());
        }

        @Override
        public PaymentService getPaymentService() {
            return jd6.d(parentComponent.getPaymentService());
        }

        @Override
        public AppImageLoader getImageLoader() {
            return jd6.d(parentComponent.getImageLoader());
        }

        @Override
        public CameraService getCameraService() {
            return jd6.d(parentComponent.getCameraService());
        }

        @Override
        public OrderService getOrderService() {
            return jd6.d(parentComponent.getOrderService());
        }

        @Override
        public RemoteConfigManager getRemoteConfig() {
            return jd6.d(parentComponent.getRemoteConfig());
        }

        @Override
        public NotificationService getNotificationService() {
            return jd6.d(parentComponent.getNotificationService());
        }

        @Override
        public WalletService getWalletService() {
            return jd6.d(parentComponent.getWalletService());
        }

        @Override
        public DeviceService getDeviceService() {
            return jd6.d(parentComponent.getDeviceService());
        }

        @Override
        public CrashReporter getCrashReporter() {
            return jd6.d(parentComponent.getCrashReporter());
        }

        @Override
        public SettingsService getSettingsService() {
            return jd6.d(parentComponent.getSettingsService());
        }

        @Override
        public UpdateService getUpdateService() {
            return jd6.d(parentComponent.getUpdateService());
        }

        @Override
        public StorageService getStorageService() {
            return jd6.d(parentComponent.getStorageService());
        }

        /**
         * The preference service getter returns an UploadWallpaperIDOUseCase, as declared by the
         * parent component.
         */
        @Override
        public UploadWallpaperIDOUseCase getPreferenceService() {
            return jd6.d(parentComponent.getPreferenceService());
        }

        @Override
        public AuthService getAuthService() {
            return jd6.d(parentComponent.getAuthService());
        }

        @Override
        public AppEventBus getEventBus() {
            return jd6.d(parentComponent.getEventBus());
        }

        @Override
        public Client getNetworkService() {
            return jd6.d(parentComponent.getNetworkService());
        }

        @Override
        public SportEventBus getTrackingService() {
            return jd6.d(parentComponent.getTrackingService());
        }

        @Override
        public FirebaseAnalyticsManager getLoggingService() {
            return jd6.d(parentComponent.getLoggingService());
        }

        @Override
        public ActivityModifier getActivityModifier() {
            return jd6.d(parentComponent.getActivityModifier());
        }

        @Override
        public SyncService getSyncService() {
            return jd6.d(parentComponent.getSyncService());
        }

        @Override
        public GeoService getGeoService() {
            return jd6.d(parentComponent.getGeoService());
        }

        /**
         * The map renderer is typed as LocationHelper, matching the parent component's getter.
         */
        @Override
        public LocationHelper getMapRenderer() {
            return jd6.d(parentComponent.getMapRenderer());
        }

        @Override
        public LocationService getLocationService() {
            return jd6.d(parentComponent.getLocationService());
        }

        /**
         * The config service is typed as DatabaseUserManager, matching the parent component.
         */
        @Override
        public DatabaseUserManager getConfigService() {
            return jd6.d(parentComponent.getConfigService());
        }

        @Override
        public BluetoothService getBluetoothService() {
            return jd6.d(parentComponent.getBluetoothService());
        }

        @Override
        public MapService getMapService() {
            return jd6.d(parentComponent.getMapService());
        }

        @Override
        public AppJobScheduler getJobScheduler() {
            return jd6.d(parentComponent.getJobScheduler());
        }

        @Override
        public SensorService getSensorService() {
            return jd6.d(parentComponent.getSensorService());
        }

        @Override
        public RouteService getRouteService() {
            return jd6.d(parentComponent.getRouteService());
        }

        @Override
        public UserConsentManager getUserConsentManager() {
            return jd6.d(parentComponent.getUserConsentManager());
        }

        @Override
        public ProductService getProductService() {
            return jd6.d(parentComponent.getProductService());
        }

        @Override
        public NotificationScheduler getNotificationScheduler() {
            return jd6.d(parentComponent.getNotificationScheduler());
        }

        @Override
        public DatabaseNotificationsManager getDatabaseNotificationsManager() {
            return jd6.d(parentComponent.getDatabaseNotificationsManager());
        }

        @Override
        public DeviceUseCases getDeviceUseCases() {
            return jd6.d(parentComponent.getDeviceUseCases());
        }

        @Override
        public AccountProvider getAccountProvider() {
            return jd6.d(parentComponent.getAccountProvider());
        }

        @Override
        public com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager getFirmwareManager() {
            return jd6.d(parentComponent.getFirmwareManager());
        }

        @Override
        public GeonauteSdkManager getGeonauteSdkManager() {
            return jd6.d(parentComponent.getGeonauteSdkManager());
        }

        @Override
        public TrainingService getTrainingService() {
            return jd6.d(parentComponent.getTrainingService());
        }

        @Override
        public UserService getUserService() {
            return jd6.d(parentComponent.getUserService());
        }
    }
}
