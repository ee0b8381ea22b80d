package unnamed

import android.os.Bundle
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.views.navigation.datenavigationbar.DecathlonConnectDateNavigationBar
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@Suppress("DEPRECATION")
abstract class DailyDetailsBaseActivity:BaseActivity2(), DailyDetailsView,DateListener{

    @Inject lateinit var mPresenter: DailyDetailsPresenter

    val callbacks = DailyDetailsCallbacks()

    override fun onRefresh() {
          reloadData()
    }

    override fun onPreviousDate () {
        val previousDate = SelectedDateHolder.getInstance().date
        // Moves one unit of the current display mode backwards. The shared holder is updated
        // before the bar and the reload read it.
        val newDate = DecathlonConnectDateNavigationBar.shiftDate(previousDate, -1, dateNavigationBar.dateDisplayMode)
        SelectedDateHolder.getInstance().setDate(newDate)
        dateNavigationBar.setDate(newDate)
        onRefresh()
    }

    override fun onNextDate () {
        val previousDate = SelectedDateHolder.getInstance().date
        // Moves one unit of the current display mode forwards, in the same order as
        // onPreviousDate.
        val newDate = DecathlonConnectDateNavigationBar.shiftDate(previousDate, 1, dateNavigationBar.dateDisplayMode)
        SelectedDateHolder.getInstance().setDate(newDate)
        dateNavigationBar.setDate(newDate)
        onRefresh()
    }

    // ---------------------------------------------------------------------------------------------
    // Period change
    // ---------------------------------------------------------------------------------------------

    override fun onTabSelected(tab: Int) {
        // Tab values outside 1 to 3 are ignored.
        when (tab) {
            1, 2, 3 ->
            {
                tabs.selectPeriod(tab)
            }
        }

    }

    override fun setupTabBarListener() {

        tabs.setTabBarListener( object:DecathlonConnectTabBarDailyDetails.TabBarListener{

            override fun onPeriodClicked(periodIndex: Int) {
                // Selecting a period resets the shared date to the current time.
                SelectedDateHolder.getInstance().setDate(Calendar.getInstance().time)
            }

            override fun onPeriodChanged(periodIndex: Int) {
                // The bar is switched to the new mode using the shared date before the callbacks
                // are notified.
                dateNavigationBar.setDisplayModeAndDate(periodIndex, SelectedDateHolder.getInstance().date)
                callbacks.notifyPeriodChanged(periodIndex)
            }
        })

    }

    lateinit var tabs:DecathlonConnectTabBarDailyDetails
    lateinit var dateNavigationBar:DecathlonConnectDateNavigationBar
    lateinit var dktcToolbar:DecathlonConnectToolbarCenterTitle

    // ---------------------------------------------------------------------------------------------
    // BaseActivity
    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // dateNavigationBar must be assigned by the time this returns; otherwise reading the
        // lateinit below throws.
        super.onCreate(savedInstanceState)
        // Inject dependencies
        (application as DecathlonConnectApplication).component().inject(this)
        // View <-> Presenter
        mPresenter.attachView(this)

        //initialize the selected date
        val navBar = dateNavigationBar
        // Every creation resets the shared selected date to now, discarding any earlier selection.
        SelectedDateHolder.getInstance().setDate(Date() )
        navBar.setDate(SelectedDateHolder.getInstance().getDate())
        navBar.setDateListener(this)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    fun setToolbarTitle(titleRes : Int)
    {
        dktcToolbar.setTitle(getString(titleRes))
        dktcToolbar.setBackButton { onBackPressed() }
    }
}
