/*
 * Builds the dependency graph for the connection activity. A builder collects a required
 * CoreComponent and an optional ConnectionModule, and the resulting component injects services and
 * a newly built ConnectionViewModel into a ConnectionActivity. Every service is pulled from the
 * CoreComponent at injection time. The three helper objects the view model needs are constructed
 * fresh for each view model, so nothing is cached between inject calls.
 */
package com.torrodex.decathlonconnect.screens.firstconnection;

import dagger.internal.Preconditions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ActivityViewInjector;
import unnamed.CoreComponent;
import unnamed.ConnectionActivityComponent;
import unnamed.ConnectionActivity_MembersInjector;
import unnamed.ConnectionModule;
import unnamed.ConnectionViewModelFactory;
import unnamed.MeasureSaveRepository;
import unnamed.UserAccountSyncUseCase;
import unnamed.UserInfoRepository;

public final class ConnectionComponent {
   /**
    * The builder starts with neither the module nor the dependencies set.
    */
   public static ConnectionComponentBuilder builder() {
      return new ConnectionComponentBuilder(null);
   }

   public static final class ConnectionComponentImpl implements ConnectionActivityComponent {
      public final CoreComponent dependencies;
      public final ConnectionModule module;
      public final ConnectionComponentImpl self = this;

      /**
       * This is the marker overload the builder calls; the marker is ignored and construction goes
       * to the two-argument constructor.
       */
      public ConnectionComponentImpl(ConnectionModule module, CoreComponent dependencies, DefaultConstructorMarker marker) {
         this(module, dependencies);
      }

      @Override
      public void inject(ConnectionActivity target) {
         this.injectActivity(target);
      }

      public final ConnectionViewModel createViewModel() {
         // Passes the module plus twelve arguments in the order provideConnectionViewModel
         // expects. Each CoreComponent getter is wrapped in checkNotNullFromComponent, so a
         // provider returning null fails here with a NullPointerException rather than later inside
         // the view model.
         return ConnectionViewModelFactory.provideConnectionViewModel(this.module, Preconditions.checkNotNullFromComponent(this.dependencies.getRemoteConfig()), Preconditions.checkNotNullFromComponent(this.dependencies.getLoggingService()), Preconditions.checkNotNullFromComponent(this.dependencies.getMapService()), Preconditions.checkNotNullFromComponent(this.dependencies.getStoreService()), Preconditions.checkNotNullFromComponent(this.dependencies.getConfigService()), Preconditions.checkNotNullFromComponent(this.dependencies.getAuthService()), Preconditions.checkNotNullFromComponent(this.dependencies.getEventBus()), this.provideViewModelFactory(), this.provideSessionStore(), Preconditions.checkNotNullFromComponent(this.dependencies.getStorageService()), Preconditions.checkNotNullFromComponent(this.dependencies.getCrashReporter()), this.provideTracker());
      }

      /**
       * Sets the base-activity fields first, then the activity's own. The view model is created
       * inside this call, so each injected activity gets its own instance.
       */
      public final ConnectionActivity injectActivity(ConnectionActivity instance) {
         ActivityViewInjector.injectLoggingService(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getLoggingService()));
         ActivityViewInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getEventBus()));
         ActivityViewInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getUserConsentManager()));
         ConnectionActivity_MembersInjector.injectViewModel(instance, this.createViewModel());
         ConnectionActivity_MembersInjector.injectAuthService(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getAuthService()));
         ConnectionActivity_MembersInjector.injectStoreService(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getStoreService()));
         return instance;
      }

      /**
       * Builds a new UserAccountSyncUseCase from the map, store and config services on each call.
       */
      public final UserAccountSyncUseCase provideViewModelFactory() {
         return new UserAccountSyncUseCase(Preconditions.checkNotNullFromComponent(this.dependencies.getMapService()), Preconditions.checkNotNullFromComponent(this.dependencies.getStoreService()), Preconditions.checkNotNullFromComponent(this.dependencies.getConfigService()));
      }

      /**
       * Builds a new UserInfoRepository on each call from the config, store and remote-config
       * providers.
       */
      public final UserInfoRepository provideSessionStore() {
         return new UserInfoRepository(Preconditions.checkNotNullFromComponent(this.dependencies.getConfigService()), Preconditions.checkNotNullFromComponent(this.dependencies.getStoreService()), Preconditions.checkNotNullFromComponent(this.dependencies.getRemoteConfig()));
      }

      /**
       * Builds a new MeasureSaveRepository on each call from the config service alone.
       */
      public final MeasureSaveRepository provideTracker() {
         return new MeasureSaveRepository(Preconditions.checkNotNullFromComponent(this.dependencies.getConfigService()));
      }

      public ConnectionComponentImpl(ConnectionModule module, CoreComponent dependencies) {
         this.dependencies = dependencies;
         this.module = module;
      }
   }

   public static final class ConnectionComponentBuilder {
      public ConnectionModule module;
      public CoreComponent dependencies;

      public ConnectionComponentBuilder(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * This setter is required; a null argument throws at once rather than at build time.
       */
      public final ConnectionComponentBuilder setDependencies(CoreComponent dependencies) {
         this.dependencies = Preconditions.checkNotNull(dependencies);
         return this;
      }

      /**
       * A missing module is replaced with a default ConnectionModule. Missing dependencies make
       * checkBuilderRequirement throw an IllegalStateException naming CoreComponent.
       */
      public final ConnectionActivityComponent build() {
         if (this.module == null) {
            this.module = new ConnectionModule();
         }

         Preconditions.checkBuilderRequirement(this.dependencies, CoreComponent.class);
         return new ConnectionComponentImpl(this.module, this.dependencies, null);
      }

      /**
       * This is an optional override of the default module; null throws.
       */
      public final ConnectionComponentBuilder setModule(ConnectionModule module) {
         this.module = Preconditions.checkNotNull(module);
         return this;
      }

      public ConnectionComponentBuilder() {
      }
   }
}
