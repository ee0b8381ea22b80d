/*
 * Builds the injector for the week/month/year day-details fragment. The Builder collects a
 * fragment module and the app-wide CoreComponent, and build() turns them into a ComponentImpl.
 * When that injector is used, it builds a presenter from the app component's update service and
 * the view the module supplies, sets the store service on that presenter, and then gives the
 * fragment both the presenter and the event bus. Both setters must be called before build().
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear;

import dagger.internal.Preconditions;

import unnamed.CoreComponent;
import unnamed.DayDetailsPeriodFragmentInjector;
import unnamed.DayDetailsPeriodFragmentModule;
import unnamed.DayDetailsPeriodPresenter;
import unnamed.FragmentInjector;
import unnamed.ModuleViewProvider;
import unnamed.PresenterInjector;

// Wires the presenter and the app dependencies into DayDetailsPeriodWeekMonthYearFragment
public final class DayDetailsPeriodWeekMonthYearComponent {

    // --------------------------------------------------------------------------------------
    // Static
    // --------------------------------------------------------------------------------------

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Rejects null as soon as a value is set, and build() rejects a value that was never set, so a
     * half-configured injector cannot be created. The two setters may be called in any order.
     */
    public static final class Builder {
        public DayDetailsPeriodFragmentModule fragmentModule;
        public CoreComponent appComponent;

        public Builder setParentComponent(CoreComponent parentComponent) {
            appComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing class if either
         * setter was skipped.
         */
        public DayDetailsPeriodFragmentInjector build() {
            Preconditions.checkBuilderRequirement(fragmentModule, DayDetailsPeriodFragmentModule.class);
            Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
            return new ComponentImpl(fragmentModule, appComponent);
        }

        public Builder setFragmentModule(DayDetailsPeriodFragmentModule module) {
            fragmentModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder() {}
    }

    /**
     * Holds the two dependencies and creates objects from them on demand. Nothing is cached, so
     * each inject call builds a fresh presenter.
     */
    public static final class ComponentImpl implements DayDetailsPeriodFragmentInjector {
        public final ComponentImpl componentImpl = this;
        public final CoreComponent appComponent;
        public final DayDetailsPeriodFragmentModule fragmentModule;

        @Override
        public void inject(DayDetailsPeriodWeekMonthYearFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Constructor arguments come first: the update service, which must not be null, and the
         * view from the module. injectPresenter then sets the user repository on the new instance
         * before it is returned.
         */
        public final DayDetailsPeriodPresenter createPresenter() {
            return injectPresenter(new DayDetailsPeriodPresenter(
                    Preconditions.checkNotNullFromComponent(appComponent.getUpdateService()),
                    ModuleViewProvider.provideView(fragmentModule)));
        }

        /**
         * The presenter is created and injected before the second dependency. The second
         * dependency is whatever getEventBus returns, passed through injectSystemUnitProvider.
         */
        public final DayDetailsPeriodWeekMonthYearFragment injectFragment(DayDetailsPeriodWeekMonthYearFragment fragment) {
            FragmentInjector.injectPresenter(fragment, createPresenter());
            FragmentInjector.injectSystemUnitProvider(fragment,
                    Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
            return fragment;
        }

        public final DayDetailsPeriodPresenter injectPresenter(DayDetailsPeriodPresenter presenter) {
            // The user repository is set on the presenter after it is constructed.
            PresenterInjector.injectUserRepository(presenter,
                    Preconditions.checkNotNullFromComponent(appComponent.getStoreService()));
            return presenter;
        }

        /**
         * Used only by Builder.build(), which has already checked that both arguments are
         * non-null.
         */
        public ComponentImpl(DayDetailsPeriodFragmentModule fragmentModule, CoreComponent appComponent) {
            this.appComponent = appComponent;
            this.fragmentModule = fragmentModule;
        }
    }
}
