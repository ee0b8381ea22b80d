/*
 * Shows the weighing welcome screen and hands the scale profiles passed in the intent to the
 * injected presenter. Injection must come before attachView, because the presenter is a lateinit
 * field. The start button forwards to the presenter. When the presenter calls back with
 * onProfilesReady, the activity finishes with RESULT_OK.
 */
package com.torrodex.decathlonconnect.screens.pairing.scale.welcome

import android.os.Bundle
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import dec.geo.sdk.businesslayer.data.ScaleProfile
import javax.inject.Inject
import unnamed.BaseActivity
import unnamed.ConnectWeightingWelcomeBinding
import unnamed.WelcomeWeighingPresenter
import unnamed.WelcomeWeighingView

class WelcomeWeighingActivity : BaseActivity(), WelcomeWeighingView {

    @Inject
    lateinit var mPresenter: WelcomeWeighingPresenter

    private lateinit var binding: ConnectWeightingWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSystemUiVisible(false)

        binding = ConnectWeightingWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as? DecathlonConnectApplication)?.screenInjector?.inject(this)

        mPresenter.attachView(this)
        binding.startButton.setOnClickListener { mPresenter.onContinueClicked() }

        // A missing extra gives an empty array. Any element that is not a ScaleProfile makes the
        // cast throw ClassCastException.
        val profiles = intent?.extras?.getParcelableArray("com.torrodex.decathlonconnect.extra.PROFILES")
            ?.map { it as ScaleProfile }
            ?.toTypedArray() ?: emptyArray()

        mPresenter.setProfiles(profiles)
    }

    override fun onProfilesReady(profiles: Array<ScaleProfile>) {
        setResult(RESULT_OK)
        finish()
    }
}
