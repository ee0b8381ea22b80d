/*
 * Support explanation screen whose button initialises the Zendesk manager in the background and
 * then opens its request list. The caller's EXTRA_SOURCE is kept and sent with the analytics event
 * logged before opening. The toolbar back control is routed to normal back handling.
 */
package com.torrodex.decathlonconnect.screens.support

import android.os.Bundle
import android.widget.Toast
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AnalyticsParam
import unnamed.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SupportExplanationActivityBinding
import unnamed.ZendeskSupportManager

@Suppress("LateinitUsage")
class SupportExplanationActivity : BaseActivity(), DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener {
    @Inject
    lateinit var zendeskManager: ZendeskSupportManager

    private val binding: SupportExplanationActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        SupportExplanationActivityBinding.inflate(layoutInflater)
    }

    private val disposables = CompositeDisposable()
    /**
     * Falls back to "Unknown" when the launching intent carries no EXTRA_SOURCE extra.
     */
    private var source: String = "Unknown"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        source = intent.extras?.getString("EXTRA_SOURCE") ?: source
        binding.toolbar.setTitle(resources.getString(R.string.generic_button_back))
        (application as DecathlonConnectApplication).getScreenInjector().inject(this)

        binding.supportButton.setOnClickListener { initZendeskAndOpenTicket() }
        binding.toolbar.setClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any init still in flight, so its callbacks cannot open Zendesk after the screen is
        // gone.
        disposables.clear()
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    private fun openZendeskTicket() {
        analytics.logEvent(
            "support_ticketcomponent_opened",
            AnalyticsParam("source", source)
        )
        zendeskManager.startRequestListActivity(this)
    }

    private fun initZendeskAndOpenTicket() {
        // Clearing first disposes a previous init, so repeated taps leave at most one subscription
        // running.
        disposables.clear()
        disposables.add(zendeskManager.initAsync(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                openZendeskTicket()
            }, {
                Logger.logThrowable("SupportExplanationActivity", "ZendeskManager.init() : Error", it)
                // An IllegalArgumentException gets an error toast; any other failure still opens
                // the request list, skipping the analytics event that openZendeskTicket would log.
                if (it is IllegalArgumentException) {
                    Toast.makeText(this, R.string.zendesk_error_message, Toast.LENGTH_LONG).show()
                } else {
                    zendeskManager.startRequestListActivity(this)
                }
            })
        )
    }
}
