/*
 * Presenter contract: it is given a view model and a view to attach, then loads one activity's
 * details by id.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportsDetailsViewModel;

/**
 * What the full-screen chart screen asks of its presenter.
 */
public interface SportsZoomChartContract {

    void setViewModel(SportsDetailsViewModel viewModel);

    void loadSportDetails(String activityID);

    void attachView(ZoomChartView view);
}
