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
import dagger.internal.Preconditions;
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
            this.activityModule = Preconditions.b(module);
            return this;
        }

        public Builder setParentComponent(AppComponent2 parentComponent) {
            this.parentComponent = Preconditions.b(parentComponent);
            return this;
        }

        public HomeProductDisplayModeActivityComponent build() {
            // Both the module and the parent component are required; building without either fails
            // here.
            Preconditions.a(activityModule, HomeProductDisplayModeModule.class);
            Preconditions.a(parentComponent, AppComponent2.class);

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
            return new HomeProductDisplayModePresenter(HomeProductDisplayModeModuleViewFactory.provideView(activityModule), Preconditions.d(parentComponent.getAuthService()), Preconditions.d(parentComponent.getAccountProvider()));
        }

        /**
         * Base activity dependencies are injected before the presenter, in the same order the base
         * class expects them to be set.
         */
        public final HomeProductDisplayModeActivity injectActivity(HomeProductDisplayModeActivity instance) {
            BaseActivityInjector.injectFirebaseAnalyticsManager(instance, Preconditions.d(parentComponent.getLoggingService()));
            BaseActivityInjector.injectEventBus(instance, Preconditions.d(parentComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, Preconditions.d(parentComponent.getUserConsentManager()));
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
            return Preconditions.d(parentComponent.getContext());
        }

        @Override
        public AccountService getAccountService() {
            return Preconditions.d(parentComponent.getAccountService());
        }

        @Override
        public Application getApplication() {
            return Preconditions.d(parentComponent.getApplication());
        }

        @Override
        public UserRecordLoader getHealthService() {
            return Preconditions.d(parentComponent.getHealthService());
        }

        @Override
        public DatabaseService getDatabaseService() {
            return Preconditions.d(parentComponent.getDatabaseService());
        }

        @Override
        public PaymentService getPaymentService() {
            return Preconditions.d(parentComponent.getPaymentService());
        }

        @Override
        public AppImageLoader getImageLoader() {
            return Preconditions.d(parentComponent.getImageLoader());
        }

        @Override
        public CameraService getCameraService() {
            return Preconditions.d(parentComponent.getCameraService());
        }

        @Override
        public OrderService getOrderService() {
            return Preconditions.d(parentComponent.getOrderService());
        }

        @Override
        public RemoteConfigManager getRemoteConfig() {
            return Preconditions.d(parentComponent.getRemoteConfig());
        }

        @Override
        public NotificationService getNotificationService() {
            return Preconditions.d(parentComponent.getNotificationService());
        }

        @Override
        public WalletService getWalletService() {
            return Preconditions.d(parentComponent.getWalletService());
        }

        @Override
        public DeviceService getDeviceService() {
            return Preconditions.d(parentComponent.getDeviceService());
        }

        @Override
        public CrashReporter getCrashReporter() {
            return Preconditions.d(parentComponent.getCrashReporter());
        }

        @Override
        public SettingsService getSettingsService() {
            return Preconditions.d(parentComponent.getSettingsService());
        }

        @Override
        public UpdateService getUpdateService() {
            return Preconditions.d(parentComponent.getUpdateService());
        }

        @Override
        public StorageService getStorageService() {
            return Preconditions.d(parentComponent.getStorageService());
        }

        /**
         * The preference service getter returns an UploadWallpaperIDOUseCase, as declared by the
         * parent component.
         */
        @Override
        public UploadWallpaperIDOUseCase getPreferenceService() {
            return Preconditions.d(parentComponent.getPreferenceService());
        }

        @Override
        public AuthService getAuthService() {
            return Preconditions.d(parentComponent.getAuthService());
        }

        @Override
        public AppEventBus getEventBus() {
            return Preconditions.d(parentComponent.getEventBus());
        }

        @Override
        public Client getNetworkService() {
            return Preconditions.d(parentComponent.getNetworkService());
        }

        @Override
        public SportEventBus getTrackingService() {
            return Preconditions.d(parentComponent.getTrackingService());
        }

        @Override
        public FirebaseAnalyticsManager getLoggingService() {
            return Preconditions.d(parentComponent.getLoggingService());
        }

        @Override
        public ActivityModifier getActivityModifier() {
            return Preconditions.d(parentComponent.getActivityModifier());
        }

        @Override
        public SyncService getSyncService() {
            return Preconditions.d(parentComponent.getSyncService());
        }

        @Override
        public GeoService getGeoService() {
            return Preconditions.d(parentComponent.getGeoService());
        }

        /**
         * The map renderer is typed as LocationHelper, matching the parent component's getter.
         */
        @Override
        public LocationHelper getMapRenderer() {
            return Preconditions.d(parentComponent.getMapRenderer());
        }

        @Override
        public LocationService getLocationService() {
            return Preconditions.d(parentComponent.getLocationService());
        }

        /**
         * The config service is typed as DatabaseUserManager, matching the parent component.
         */
        @Override
        public DatabaseUserManager getConfigService() {
            return Preconditions.d(parentComponent.getConfigService());
        }

        @Override
        public BluetoothService getBluetoothService() {
            return Preconditions.d(parentComponent.getBluetoothService());
        }

        @Override
        public MapService getMapService() {
            return Preconditions.d(parentComponent.getMapService());
        }

        @Override
        public AppJobScheduler getJobScheduler() {
            return Preconditions.d(parentComponent.getJobScheduler());
        }

        @Override
        public SensorService getSensorService() {
            return Preconditions.d(parentComponent.getSensorService());
        }

        @Override
        public RouteService getRouteService() {
            return Preconditions.d(parentComponent.getRouteService());
        }

        @Override
        public UserConsentManager getUserConsentManager() {
            return Preconditions.d(parentComponent.getUserConsentManager());
        }

        @Override
        public ProductService getProductService() {
            return Preconditions.d(parentComponent.getProductService());
        }

        @Override
        public NotificationScheduler getNotificationScheduler() {
            return Preconditions.d(parentComponent.getNotificationScheduler());
        }

        @Override
        public DatabaseNotificationsManager getDatabaseNotificationsManager() {
            return Preconditions.d(parentComponent.getDatabaseNotificationsManager());
        }

        @Override
        public DeviceUseCases getDeviceUseCases() {
            return Preconditions.d(parentComponent.getDeviceUseCases());
        }

        @Override
        public AccountProvider getAccountProvider() {
            return Preconditions.d(parentComponent.getAccountProvider());
        }

        @Override
        public com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager getFirmwareManager() {
            return Preconditions.d(parentComponent.getFirmwareManager());
        }

        @Override
        public GeonauteSdkManager getGeonauteSdkManager() {
            return Preconditions.d(parentComponent.getGeonauteSdkManager());
        }

        @Override
        public TrainingService getTrainingService() {
            return Preconditions.d(parentComponent.getTrainingService());
        }

        @Override
        public UserService getUserService() {
            return Preconditions.d(parentComponent.getUserService());
        }
    }
}
