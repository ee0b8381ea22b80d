package unnamed;

import android.content.Context;

public final class PeriodDetailsPresenterFactory implements z72<PeriodDetailsPresenter> {
  /**
   * Both arguments are passed to the presenter as they are.
   */
  public static PeriodDetailsPresenter newInstance(Context context, PeriodDetailsModel model) {
    return new PeriodDetailsPresenter(context, model);
  }
}
