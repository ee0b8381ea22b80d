package com.torrodex.decathlonconnect.screens.generic.setup

import android.os.Bundle
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication

/**
 * Setup activity for the scale, whose steps are given by [ScaleSetupSteps].
 * The screens then navigate through the view model to open the correct one.
 */
internal class ScaleSetupActivity : BaseSetupActivity() {
    /**
     * The step list is fixed here, so the base class navigates through the scale setup screens.
     */
    override val viewModel: ScaleSetupSteps = ScaleSetupSteps()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs only after super.onCreate returns, so the base setup must not use
        // injected members.
        super.onCreate(savedInstanceState)
        (application as DecathlonConnectApplication).appComponent().inject(this)
    }
}
