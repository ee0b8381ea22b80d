/*
 * Dagger factory for PeriodDetailsPresenter: each get() builds a new presenter from the current
 * context and view providers. newInstance does the same construction from values passed in
 * directly.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodDetailsPresenterFactory implements Factory<PeriodDetailsPresenter> {
  public final Provider<Context> contextProvider;
  public final Provider<NightDetailsPeriodWeekMonthYearView> viewProvider;

  public PeriodDetailsPresenterFactory(Provider<Context> contextProvider, Provider<NightDetailsPeriodWeekMonthYearView> viewProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PeriodDetailsPresenter get() {
    // The providers are read on every call, so each presenter gets whatever they supply at that
    // moment.
    return newInstance(contextProvider.get(), viewProvider.get());
  }

  public static PeriodDetailsPresenter newInstance(Context context, NightDetailsPeriodWeekMonthYearView model) {
    return new PeriodDetailsPresenter(context, model);
  }
}
