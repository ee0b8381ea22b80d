/*
 * Hosts a daily-details screen where a tab bar picks a period and a date bar moves through time,
 * with the chosen date kept in the shared SelectedDateHolder singleton. Each date action follows
 * the same order: update the singleton, show the new date on the bar, then call onRefresh, which
 * calls updateUi. Tab changes switch the date bar's display mode, and the callbacks model is told
 * the new period. onCreate injects the presenter, attaches this view, resets the date to now and
 * registers this activity as the date bar's listener, so the bar must already be assigned by then.
 */
package unnamed

import android.os.Bundle
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.views.navigation.datenavigationbar.DecathlonConnectDateNavigationBar
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The suppression covers the deprecated onBackPressed call used for the toolbar back button.
 */
@Suppress("DEPRECATION")
abstract class DailyDetailsBaseActivity:ComponentBaseActivity(), DailyDetailsView,DateNavigationListener{

    @Inject lateinit var mPresenter: DailyDetailsPresenter

    val callbacks = BodyViewModel()

    override fun onRefresh() {
          updateUi()
    }

    override fun onPreviousDateClicked () {
        val previousDate = SelectedDateHolder.getInstance().date
        // Moves one unit of the current display mode backwards; the singleton is written before
        // the bar so that updateUi reads the new date.
        val newDate = DecathlonConnectDateNavigationBar.shiftDate(previousDate, -1, dateNavigationBar.dateDisplayMode)
        SelectedDateHolder.getInstance().setDate(newDate)
        dateNavigationBar.setDate(newDate)
        onRefresh()
    }

    override fun onNextDateClicked () {
        val previousDate = SelectedDateHolder.getInstance().date
        // Moves one unit of the current display mode forwards, in the same order as
        // onPreviousDateClicked.
        val newDate = DecathlonConnectDateNavigationBar.shiftDate(previousDate, 1, dateNavigationBar.dateDisplayMode)
        SelectedDateHolder.getInstance().setDate(newDate)
        dateNavigationBar.setDate(newDate)
        onRefresh()
    }

    override fun onDateClicked() {
        // The date label brings the shared date back to now.
        SelectedDateHolder.getInstance().setDate(Date())
        dateNavigationBar.setDate(SelectedDateHolder.getInstance().date)
        onRefresh()
    }

    // ---------------------------------------------------------------------------------------------
    // Period change
    // ---------------------------------------------------------------------------------------------

    override fun onTabSelected(tab: Int) {
        // Only tabs 1, 2 and 3 reach the tab bar; any other index is ignored without error.
        when (tab) {
            1, 2, 3 ->
            {
                tabBar.selectPeriod(tab)
            }
        }

    }

    override fun setupTabBarListener() {

        tabBar.setTabBarListener( object:DecathlonConnectTabBarDailyDetails.TabBarListener{

            override fun onPeriodClicked(periodIndex: Int) {
                // A period click resets the shared date to now, but the date bar is only updated
                // by onPeriodChanged.
                SelectedDateHolder.getInstance().setDate(Calendar.getInstance().time)
            }

            override fun onPeriodChanged(periodIndex: Int) {
                dateNavigationBar.setDisplayModeAndDate(periodIndex, SelectedDateHolder.getInstance().date)
                callbacks.setSelectedPeriod(periodIndex)
            }
        })

    }

    /**
     * These lateinit views must be assigned before use, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabBar:DecathlonConnectTabBarDailyDetails
    lateinit var dateNavigationBar:DecathlonConnectDateNavigationBar
    lateinit var toolbar:DecathlonConnectToolbarCenterTitle

    // ---------------------------------------------------------------------------------------------
    // BaseActivity
    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject dependencies
        (application as DecathlonConnectApplication).appComponent.inject(this)
        // View <-> Presenter
        mPresenter.attachView(this)

        //initialize the selected date
        val navBar = dateNavigationBar
        // The date is reset on every creation, so a date chosen before the activity is recreated
        // is not kept.
        SelectedDateHolder.getInstance().setDate(Date() )
        navBar.setDate(SelectedDateHolder.getInstance().getDate())
        navBar.setDateListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is told after the platform resume has finished.
        mPresenter.onResume()
    }

    fun setToolbarTitle(titleRes : Int)
    {
        toolbar.setTitle(getString(titleRes))
        toolbar.setBackButton { onBackPressed() }
    }
}
