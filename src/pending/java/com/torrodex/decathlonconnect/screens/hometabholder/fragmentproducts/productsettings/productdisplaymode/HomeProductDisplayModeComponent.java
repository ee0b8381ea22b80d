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
            this.activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setParentComponent(AppComponent2 parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        public HomeProductDisplayModeActivityComponent build() {
            // Both the module and the parent component are required; building without either fails
            // here.
            Preconditions.checkBuilderRequirement(activityModule, HomeProductDisplayModeModule.class);
            Preconditions.checkBuilderRequirement(parentComponent, AppComponent2.class);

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
            return new HomeProductDisplayModePresenter(HomeProductDisplayModeModuleViewFactory.provideView(activityModule), Preconditions.checkNotNullFromComponent(parentComponent.getAuthService()), Preconditions.checkNotNullFromComponent(parentComponent.getAccountProvider()));
        }

        /**
         * Base activity dependencies are injected before the presenter, in the same order the base
         * class expects them to be set.
         */
        public final HomeProductDisplayModeActivity injectActivity(HomeProductDisplayModeActivity instance) {
            BaseActivityInjector.injectFirebaseAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(parentComponent.getLoggingService()));
            BaseActivityInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(parentComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(parentComponent.getUserConsentManager()));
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
            return Preconditions.checkNotNullFromComponent(parentComponent.getContext());
        }

        @Override
        public AccountService getAccountService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getAccountService());
        }

        @Override
        public Application getApplication() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getApplication());
        }

        @Override
        public UserRecordLoader getHealthService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getHealthService());
        }

        @Override
        public DatabaseService getDatabaseService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getDatabaseService());
        }

        @Override
        public PaymentService getPaymentService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getPaymentService());
        }

        @Override
        public AppImageLoader getImageLoader() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getImageLoader());
        }

        @Override
        public CameraService getCameraService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getCameraService());
        }

        @Override
        public OrderService getOrderService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getOrderService());
        }

        @Override
        public RemoteConfigManager getRemoteConfig() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getRemoteConfig());
        }

        @Override
        public NotificationService getNotificationService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getNotificationService());
        }

        @Override
        public WalletService getWalletService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getWalletService());
        }

        @Override
        public DeviceService getDeviceService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getDeviceService());
        }

        @Override
        public CrashReporter getCrashReporter() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getCrashReporter());
        }

        @Override
        public SettingsService getSettingsService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getSettingsService());
        }

        @Override
        public UpdateService getUpdateService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getUpdateService());
        }

        @Override
        public StorageService getStorageService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getStorageService());
        }

        /**
         * The preference service getter returns an UploadWallpaperIDOUseCase, as declared by the
         * parent component.
         */
        @Override
        public UploadWallpaperIDOUseCase getPreferenceService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getPreferenceService());
        }

        @Override
        public AuthService getAuthService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getAuthService());
        }

        @Override
        public AppEventBus getEventBus() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getEventBus());
        }

        @Override
        public Client getNetworkService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getNetworkService());
        }

        @Override
        public SportEventBus getTrackingService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getTrackingService());
        }

        @Override
        public FirebaseAnalyticsManager getLoggingService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getLoggingService());
        }

        @Override
        public ActivityModifier getActivityModifier() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getActivityModifier());
        }

        @Override
        public SyncService getSyncService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getSyncService());
        }

        @Override
        public GeoService getGeoService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getGeoService());
        }

        /**
         * The map renderer is typed as LocationHelper, matching the parent component's getter.
         */
        @Override
        public LocationHelper getMapRenderer() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getMapRenderer());
        }

        @Override
        public LocationService getLocationService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getLocationService());
        }

        /**
         * The config service is typed as DatabaseUserManager, matching the parent component.
         */
        @Override
        public DatabaseUserManager getConfigService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getConfigService());
        }

        @Override
        public BluetoothService getBluetoothService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getBluetoothService());
        }

        @Override
        public MapService getMapService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getMapService());
        }

        @Override
        public AppJobScheduler getJobScheduler() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getJobScheduler());
        }

        @Override
        public SensorService getSensorService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getSensorService());
        }

        @Override
        public RouteService getRouteService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getRouteService());
        }

        @Override
        public UserConsentManager getUserConsentManager() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getUserConsentManager());
        }

        @Override
        public ProductService getProductService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getProductService());
        }

        @Override
        public NotificationScheduler getNotificationScheduler() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getNotificationScheduler());
        }

        @Override
        public DatabaseNotificationsManager getDatabaseNotificationsManager() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getDatabaseNotificationsManager());
        }

        @Override
        public DeviceUseCases getDeviceUseCases() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getDeviceUseCases());
        }

        @Override
        public AccountProvider getAccountProvider() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getAccountProvider());
        }

        @Override
        public com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager getFirmwareManager() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getFirmwareManager());
        }

        @Override
        public GeonauteSdkManager getGeonauteSdkManager() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getGeonauteSdkManager());
        }

        @Override
        public TrainingService getTrainingService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getTrainingService());
        }

        @Override
        public UserService getUserService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getUserService());
        }
    }
}
