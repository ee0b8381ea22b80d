/*
 * Shows the stats chart full screen by placing a StatsFragment in this activity and having the
 * presenter load the sport details for it. The fragment receives the activity's own launch extras
 * as its arguments. The presenter is injected and attached, then given an activity-scoped
 * SportsDetailsViewModel before any load is requested.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.zoom

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportsDetailsViewModel
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.StatsFragment
import javax.inject.Inject
import unnamed.ZoomChartPresenter
import unnamed.ZoomChartView

class ZoomChartActivity : AppCompatActivity(), ZoomChartView {

    @Inject
    lateinit var presenter: ZoomChartPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature and fullscreen flags are set before setContentView, because Android
        // requires window features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_full_stats_chart)
        // The ViewModel is scoped to this activity, so it survives configuration changes.
        val viewModel = ViewModelProvider(this)[SportsDetailsViewModel::class.java]
        val fragmentFull = StatsFragment()
        fragmentFull.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_full_chart, fragmentFull)
            .commit()
        (application as DecathlonConnectApplication).appComponent().inject(this)
        presenter.attachView(this)
        presenter.setViewModel(viewModel)
        //get argument for create view
        intent.extras?.let {
            val activityId = it.getString("com.torrodex.decathlonconnect.extra.ACTIVITY_ID")
            // Without an activity ID no details are loaded, but the fragment is still shown.
            if (activityId != null) {
                presenter.loadSportDetails(activityId)
            }
        }
    }
}
