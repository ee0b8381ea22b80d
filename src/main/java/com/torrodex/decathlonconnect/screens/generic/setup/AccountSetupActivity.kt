package com.torrodex.decathlonconnect.screens.generic.setup

import android.os.Bundle
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication

/**
 * Setup activity whose steps are given by [MainSetupSteps].
 * The screens then navigate through the view model to open the correct one.
 */
internal class AccountSetupActivity : BaseSetupActivity() {
    /**
     * The step list is fixed here, so the base class navigates through the account setup screens.
     */
    override val viewModel: MainSetupSteps = MainSetupSteps()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs only after super.onCreate returns, so the base setup must not use
        // injected members.
        super.onCreate(savedInstanceState)
        (application as DecathlonConnectApplication).appComponent().inject(this)
    }
}
