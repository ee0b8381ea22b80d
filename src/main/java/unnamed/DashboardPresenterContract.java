/*
 * Calls the dashboard page makes on its presenter: lifecycle hooks, reload, navigation and
 * weighing actions. It also exposes a LiveData the page can observe for the refreshing state.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

/**
 * The dashboard page's presenter as the page calls it.
 */
public interface DashboardPresenterContract {

    void attachView(DashboardView view);

    LiveData<Boolean> getRefreshingLiveData();

    void handleActivityResult(boolean resultOk);

    void onResume();

    void onPause();

    void openActivity(IActivityLinkdata activityLink);

    void reload();

    void startWeighing();

    void onStop();

    void scrollToBodyWidget();
}
