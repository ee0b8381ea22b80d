/*
 * Dagger-style component that injects the week, month and year night fragment. The Builder
 * collects a fragment module and the app-wide CoreComponent, and build checks that both were set.
 * ComponentImpl.injectMembers builds a new PeriodDetailsPresenter from the core context and the
 * view supplied by the module. It fills that presenter's three service fields from the
 * CoreComponent, then hands the fragment the presenter and the event bus.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear;

import dagger.internal.Preconditions;

import unnamed.CoreComponent;
import unnamed.NightDetailsPeriodWeekMonthYearModule;
import unnamed.PeriodDetailsPresenter;
import unnamed.PeriodDetailsPresenterFactory;
import unnamed.PeriodDetailsPresenterMembersInjector;
import unnamed.NightDetailsFragmentMembersInjector;
import unnamed.PeriodWeekMonthYearInjector;
import unnamed.PeriodWeekMonthYearViewFactory;

public final class NightDetailsPeriodWeekMonthYearComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public NightDetailsPeriodWeekMonthYearModule fragmentModule;
        public CoreComponent appComponent;

        public Builder setAppComponent(CoreComponent appComponent) {
            // Null is rejected here, when the setter is called, and not later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PeriodWeekMonthYearInjector build() {
            // Throws if setFragmentModule was never called; the next line does the same for
            // setAppComponent.
            Preconditions.checkBuilderRequirement(fragmentModule, NightDetailsPeriodWeekMonthYearModule.class);
            Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
            return new ComponentImpl(fragmentModule, appComponent);
        }

        public Builder setFragmentModule(NightDetailsPeriodWeekMonthYearModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder() {}
    }

    public static final class ComponentImpl implements PeriodWeekMonthYearInjector {
        /**
         * Reference to this instance.
         */
        public final ComponentImpl componentImpl = this;
        public final CoreComponent appComponent;
        public final NightDetailsPeriodWeekMonthYearModule fragmentModule;

        @Override
        public void injectMembers(NightDetailsPeriodWeekMonthYearFragment fragment) {
            injectFragment(fragment);
        }

        public final NightDetailsPeriodWeekMonthYearFragment injectFragment(NightDetailsPeriodWeekMonthYearFragment fragment) {
            // Each injection creates a new presenter through periodDetailsPresenter(); nothing is
            // cached between calls.
            NightDetailsFragmentMembersInjector.injectPresenter(fragment, periodDetailsPresenter());
            NightDetailsFragmentMembersInjector.injectViewModel(fragment,
                    Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
            return fragment;
        }

        public final PeriodDetailsPresenter injectPresenter(PeriodDetailsPresenter presenter) {
            // Fields are set after construction, so the presenter must not use these services
            // inside its constructor.
            PeriodDetailsPresenterMembersInjector.injectActivityRepository(presenter,
                    Preconditions.checkNotNullFromComponent(appComponent.getUpdateService()));
            PeriodDetailsPresenterMembersInjector.injectPreferences(presenter,
                    Preconditions.checkNotNullFromComponent(appComponent.getStoreService()));
            PeriodDetailsPresenterMembersInjector.injectProfile(presenter,
                    Preconditions.checkNotNullFromComponent(appComponent.getConfigService()));
            return presenter;
        }

        // Builds the presenter from the app component's context and the module's view
        public final PeriodDetailsPresenter periodDetailsPresenter() {
            // The view comes from the module, which the fragment constructs with itself, so the
            // presenter calls back into that same fragment.
            return injectPresenter(PeriodDetailsPresenterFactory.newInstance(
                    Preconditions.checkNotNullFromComponent(appComponent.getContext()),
                    PeriodWeekMonthYearViewFactory.provideView(fragmentModule)));
        }

        public ComponentImpl(NightDetailsPeriodWeekMonthYearModule fragmentModule, CoreComponent appComponent) {
            this.appComponent = appComponent;
            this.fragmentModule = fragmentModule;
        }
    }
}
