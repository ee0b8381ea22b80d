/*
 * Wires the dependencies of DayDetailsPeriodDayFragment by hand. A builder collects a SourceModel
 * and a CoreComponent, build returns an injector, and inject fills the fragment's presenter and
 * settings fields. The presenter is created from the parent component's context and the mapped
 * SourceModel, then receives five more services from the parent component before it is handed to
 * the fragment. Both builder setters must be called before build.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodday;

import dagger.internal.Preconditions;

import unnamed.CoreComponent;
import unnamed.DayDetailsPeriodDayFragmentInjector;
import unnamed.DayDetailsPeriodDayInjector;
import unnamed.DayDetailsPeriodDayPresenter;
import unnamed.DayDetailsPeriodDayPresenterFactory;
import unnamed.DayDetailsPeriodDayPresenterInjector;
import unnamed.ModelMapper;
import unnamed.SourceModel;

/**
 * Builds the dependencies of {@link DayDetailsPeriodDayFragment}.
 */
public final class DayDetailsPeriodDayComponent {

    public static DayDetailsPeriodDayComponentBuilder builder() {
        return new DayDetailsPeriodDayComponentBuilder();
    }

    public static final class DayDetailsPeriodDayComponentBuilder {
        /**
         * {@link SourceModel} build dependency.
         */
        public SourceModel module;
        /**
         * {@link CoreComponent} build dependency.
         */
        public CoreComponent parentComponent;

        /**
         * Rejects null at once, so a missing parent component shows up here rather than at build.
         */
        public DayDetailsPeriodDayComponentBuilder setParentComponent(CoreComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        public DayDetailsPeriodDayInjector build() {
            // Each check throws if its setter was never called; the order in which the setters
            // were called does not matter.
            Preconditions.checkBuilderRequirement(module, SourceModel.class);
            Preconditions.checkBuilderRequirement(parentComponent, CoreComponent.class);
            return new DayDetailsPeriodDayComponentImpl(
                    module,
                    parentComponent
            );
        }

        /**
         * Like setParentComponent, this stores the module only if it is non-null and returns the
         * builder for chaining.
         */
        public DayDetailsPeriodDayComponentBuilder setModule(SourceModel module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    public static final class DayDetailsPeriodDayComponentImpl implements DayDetailsPeriodDayInjector {

        public final DayDetailsPeriodDayComponentImpl self = this;

        public final CoreComponent parentComponent;

        public final SourceModel module;

        /**
         * Creates a fresh presenter on every call, so each inject gives the fragment its own
         * instance; checkNotNullFromComponent throws if the parent component returns null for the
         * context.
         */
        public final DayDetailsPeriodDayPresenter providePresenter() {
            return injectPresenter(DayDetailsPeriodDayPresenterFactory.newInstance(
                    Preconditions.checkNotNullFromComponent(parentComponent.getContext()),
                    ModelMapper.map(module)
                    )
            );
        }

        /**
         * Sets the presenter's injected members one by one from the parent component's services,
         * checking each for null, and returns the same presenter object it was given.
         */
        public final DayDetailsPeriodDayPresenter injectPresenter(DayDetailsPeriodDayPresenter presenter) {
            DayDetailsPeriodDayPresenterInjector.injectUserSettings(
                    presenter,
                    Preconditions.checkNotNullFromComponent(parentComponent.getConfigService())
            );
            DayDetailsPeriodDayPresenterInjector.injectApplication(
                    presenter,
                    Preconditions.checkNotNullFromComponent(parentComponent.getApplication())
            );
            DayDetailsPeriodDayPresenterInjector.injectDeviceSession(
                    presenter,
                    Preconditions.checkNotNullFromComponent(parentComponent.getUpdateService())
            );
            DayDetailsPeriodDayPresenterInjector.injectEventBus(
                    presenter,
                    Preconditions.checkNotNullFromComponent(parentComponent.getEventBus())
            );
            DayDetailsPeriodDayPresenterInjector.injectCrashReporter(
                    presenter,
                    Preconditions.checkNotNullFromComponent(parentComponent.getStoreService())
            );
            return presenter;
        }

        public DayDetailsPeriodDayComponentImpl(
                SourceModel module,
                CoreComponent parentComponent) {
            this.parentComponent = parentComponent;
            this.module = module;
        }

        @Override
        public void inject(
                DayDetailsPeriodDayFragment dayDetailsPeriodDayFragment
        ) {
            injectFragment(dayDetailsPeriodDayFragment);
        }

        /**
         * The presenter is fully injected by providePresenter before the fragment receives it, so
         * the fragment never holds a half-built presenter.
         */
        public final DayDetailsPeriodDayFragment injectFragment(
                DayDetailsPeriodDayFragment fragment
        ) {
            DayDetailsPeriodDayFragmentInjector.injectPresenter(
                    fragment,
                    providePresenter()
            );
            DayDetailsPeriodDayFragmentInjector.injectSettings(
                    fragment,
                    Preconditions.checkNotNullFromComponent(parentComponent.getEventBus())
            );
            return fragment;
        }
    }


}
