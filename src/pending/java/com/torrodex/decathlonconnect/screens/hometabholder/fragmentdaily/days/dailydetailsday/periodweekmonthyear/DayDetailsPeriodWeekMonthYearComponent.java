package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear;

import unnamed.AppComponent;
import unnamed.ClientPreconditions;
import unnamed.DayDetailsPeriodFragmentInjector;
import unnamed.DayDetailsPeriodFragmentModule;
import unnamed.DayDetailsPeriodPresenter;
import unnamed.FragmentInjector;
import unnamed.ModuleViewProvider;
import unnamed.PresenterFactory;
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
     * Both setters reject null. build() also checks that each setter was called, whatever order
     * they were called in.
     */
    public static final class Builder {
        public DayDetailsPeriodFragmentModule fragmentModule;
        public AppComponent appComponent;

        public Builder setParentComponent(AppComponent parentComponent) {
            appComponent = ClientPreconditions.checkNotNull(parentComponent);
            return this;
        }

        public DayDetailsPeriodFragmentInjector build() {
            ClientPreconditions.checkBuilderRequirement(fragmentModule, DayDetailsPeriodFragmentModule.class);
            ClientPreconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(fragmentModule, appComponent);
        }

        public Builder setFragmentModule(DayDetailsPeriodFragmentModule module) {
            fragmentModule = ClientPreconditions.checkNotNull(module);
            return this;
        }

        public Builder() {}
    }

    public static final class ComponentImpl implements DayDetailsPeriodFragmentInjector {
        /**
         * Self-reference, which is always this instance.
         */
        public final ComponentImpl componentImpl = this;
        public final AppComponent appComponent;
        public final DayDetailsPeriodFragmentModule fragmentModule;

        @Override
        public void inject(DayDetailsPeriodWeekMonthYearFragment fragment) {
            injectFragment(fragment);
        }

        public final DayDetailsPeriodPresenter createPresenter() {
            // Each injection builds a new presenter. It gets the activity data repository and the
            // fragment's view from the module, and then receives field injection.
            return injectPresenter(PresenterFactory.newInstance(
                    ClientPreconditions.checkNotNullFromComponent(appComponent.activityDataRepository()),
                    ModuleViewProvider.provideView(fragmentModule)));
        }

        public final DayDetailsPeriodWeekMonthYearFragment injectFragment(DayDetailsPeriodWeekMonthYearFragment fragment) {
            // The presenter is injected before the unit provider. Both values come from the app
            // component, and any null causes a failure.
            FragmentInjector.injectPresenter(fragment, createPresenter());
            FragmentInjector.injectSystemUnitProvider(fragment,
                    ClientPreconditions.checkNotNullFromComponent(appComponent.preferencesAppManager()));
            return fragment;
        }

        public final DayDetailsPeriodPresenter injectPresenter(DayDetailsPeriodPresenter presenter) {
            // User repository, scheduler provider and date provider are set on the presenter after
            // it is constructed.
            PresenterInjector.injectUserRepository(presenter,
                    ClientPreconditions.checkNotNullFromComponent(appComponent.userRepository()));
            PresenterInjector.injectSchedulerProvider(presenter,
                    ClientPreconditions.checkNotNullFromComponent(appComponent.schedulerProvider()));
            PresenterInjector.injectDateProvider(presenter,
                    ClientPreconditions.checkNotNullFromComponent(appComponent.dateProvider()));
            return presenter;
        }

        public ComponentImpl(DayDetailsPeriodFragmentModule fragmentModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            this.fragmentModule = fragmentModule;
        }
    }
}
