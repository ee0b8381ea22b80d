/*
 * Hosts the body details screen as an activity. A lazily inflated view binding supplies the tab
 * bar, the date navigation bar, the toolbar and a content container, and onCreate hands the three
 * bars to the base activity before the base onCreate runs. It then observes the view model's
 * selected position. Each value either moves the tab bar to that period or, once the tab bar
 * already shows it, swaps in the matching child fragment. The fragment last shown is kept in
 * currentFragment so that updateUi can forward refreshes to it.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay.BodyDetailsPeriodDayFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear.BodyDetailsPeriodWeekMonthYearFragment;
import com.torrodex.decathlonconnect.views.navigation.datenavigationbar.DecathlonConnectDateNavigationBar;
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

import kotlin.LazyThreadSafetyMode;

import unnamed.BodyFragment;
import unnamed.BodyViewModel;
import unnamed.DailyDetailsBaseActivity;
import kotlin.jvm.functions.Function1;
import unnamed.HomeBodyDetailsBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.FunctionObserver;
import kotlin.Unit;

public final class HomeBodyDetailsActivity extends DailyDetailsBaseActivity {
   /**
    * Built by ViewBindingFactory on the first getBinding call. NONE mode skips locking, so all
    * access must stay on one thread, as Android UI code already does.
    */
   public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this));
   public final String tag = HomeBodyDetailsActivity.class.getSimpleName();
   /**
    * Null until the first period fragment is shown; while it is null, updateUi forwards nothing.
    */
   public BodyFragment currentFragment;

   public final HomeBodyDetailsBinding getBinding() {
      return (HomeBodyDetailsBinding) binding.getValue();
   }

   /**
    * Period 3 path. Unlike the other three paths, the day fragment gets neither the view model nor
    * an arguments bundle, and it is stored before the transaction instead of after.
    */
   public final void showSummaryFragment() {
      currentFragment = new BodyDetailsPeriodDayFragment();
      this.getSupportFragmentManager().beginTransaction().replace(this.getBinding().linearlayoutHomeDailydetailBodyContent.getId(), currentFragment).commit();
   }

   public final void showWeekFragment() {
      BodyDetailsPeriodWeekMonthYearFragment fragment = new BodyDetailsPeriodWeekMonthYearFragment();
      fragment.setViewModel(this.getCallbacks());
      // Period type 1 goes into a fresh arguments bundle set before the transaction, so the
      // fragment has it once it is added.
      fragment.setArguments(this.createArguments(1));
      this.getSupportFragmentManager().beginTransaction().replace(this.getBinding().linearlayoutHomeDailydetailBodyContent.getId(), fragment).commit();
      currentFragment = fragment;
   }

   public final void showMonthFragment() {
      BodyDetailsPeriodWeekMonthYearFragment fragment = new BodyDetailsPeriodWeekMonthYearFragment();
      fragment.setViewModel(this.getCallbacks());
      fragment.setArguments(this.createArguments(2));
      this.getSupportFragmentManager().beginTransaction().replace(this.getBinding().linearlayoutHomeDailydetailBodyContent.getId(), fragment).commit();
      currentFragment = fragment;
   }

   /**
    * Period 0 path reuses the week/month/year fragment with type 0. BodyDetailsPeriodDayFragment
    * is used only by showSummaryFragment.
    */
   public final void showDayFragment() {
      BodyDetailsPeriodWeekMonthYearFragment fragment = new BodyDetailsPeriodWeekMonthYearFragment();
      fragment.setViewModel(this.getCallbacks());
      fragment.setArguments(this.createArguments(0));
      this.getSupportFragmentManager().beginTransaction().replace(this.getBinding().linearlayoutHomeDailydetailBodyContent.getId(), fragment).commit();
      currentFragment = fragment;
   }

   @Override
   public void updateUi() {
      Logger.debug(tag, "DailyDetails updateUi");
      BodyFragment fragment = currentFragment;
      if (fragment != null) {
         fragment.updateUi();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // This first getBinding call inflates the layout. The three bars are handed to the base
      // class before super.onCreate, so they are already set when the base onCreate runs.
      DecathlonConnectTabBarDailyDetails tabBar = this.getBinding().tabbarHomeDailydetailBodyTabs;
      Intrinsics.checkNotNullExpressionValue(tabBar, "tabbarHomeDailydetailBodyTabs");
      this.setTabBar(tabBar);
      DecathlonConnectDateNavigationBar dateNavigationBar = this.getBinding().dateNavigationBar;
      Intrinsics.checkNotNullExpressionValue(dateNavigationBar, "dateNavigationBar");
      this.setDateNavigationBar(dateNavigationBar);
      DecathlonConnectToolbarCenterTitle toolbar = this.getBinding().dktcToolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "dktcToolbar");
      this.setToolbar(toolbar);
      super.onCreate(savedInstanceState);
      this.getMPresenter().init();
      this.setToolbarTitle(R.string.nav_tabs_body);
      // The root was inflated earlier by the lazy binding; it becomes the content view only here,
      // after the bars are registered and the presenter is initialised.
      this.setContentView(this.getBinding().getRoot());
      BodyViewModel viewModel = this.getCallbacks();
      viewModel.setDataType(181);
      LiveData selectedPosition = viewModel.getSelectedPosition();

      // Syncs the tab bar with the selected period, or shows the matching fragment once in sync
      final class PeriodSelector extends Lambda implements Function1 {
         public final void onPeriodSelected(int period) {
            // Example: with the tab bar at 0 and period 2 arriving, only selectPeriod(2) runs and
            // no fragment changes. A later value 2 with the tab bar at 2 reaches
            // showMonthFragment. Values outside 0 to 3 show nothing.
            if (HomeBodyDetailsActivity.this.getTabBar().getCurrentPosition() != period) {
               HomeBodyDetailsActivity.this.getTabBar().selectPeriod(period);
            } else if (period != 0) {
               if (period != 1) {
                  if (period != 2) {
                     if (period == 3) {
                        HomeBodyDetailsActivity.this.showSummaryFragment();
                     }
                  } else {
                     HomeBodyDetailsActivity.this.showMonthFragment();
                  }
               } else {
                  HomeBodyDetailsActivity.this.showWeekFragment();
               }
            } else {
               HomeBodyDetailsActivity.this.showDayFragment();
            }

         }

         @Override
         public Object invoke(Object value) {
            // LiveData hands the value over as Object, so it is unboxed through Number before the
            // period logic runs.
            onPeriodSelected(((Number) value).intValue());
            return Unit.INSTANCE;
         }

         public PeriodSelector() {
            super(1);
         }
      }

      PeriodSelector periodSelector = new PeriodSelector();
      FunctionObserver observer = new FunctionObserver(periodSelector);
      // With the activity as owner, values arrive only while it is at least started, and the
      // observer is removed when it is destroyed. A value already set is delivered once the
      // observer becomes active.
      selectedPosition.observe(this, observer);
   }

   /**
    * Period types passed in are 0 for day, 1 for week and 2 for month. Each call builds a new
    * bundle, so fragments never share arguments.
    */
   public final Bundle createArguments(int bodyPeriodType) {
      Bundle arguments = new Bundle();
      arguments.putInt("FRAGMENT_ARGUMENT_KEY_BODYPERIODTYPE", bodyPeriodType);
      return arguments;
   }

}
