/*
 * Runs the onboarding screen where the user either starts pairing a device or skips pairing.
 * onCreate injects the presenter and analytics tracker and attaches this activity to the presenter
 * as its view. Each button logs an analytics event and then hands the click to the presenter. The
 * presenter calls back into the view methods to hide buttons, swap the fragment in the container
 * or open product selection. The add-device fragment is shown first.
 */
package com.torrodex.decathlonconnect.screens.pairing.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import unnamed.AddDeviceFragment
import unnamed.BaseActivity
import unnamed.FirebaseAnalyticsManager
import unnamed.NoDeviceFragment
import unnamed.OnboardingBinding
import unnamed.OnboardingPresenter
import unnamed.OnboardingView

class OnboardingActivity : BaseActivity(), OnboardingView {

    @Inject
    lateinit var mPresenter: OnboardingPresenter

    @Inject
    lateinit var tracker: FirebaseAnalyticsManager

    override val tag: String = "OnboardingActivity"

    /**
     * The binding is inflated on first access without locking, and every later access reuses those
     * same inflated views.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { OnboardingBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before the presenter is attached, so any view callback made
        // during attach finds inflated views.
        setContentView(binding.root)

        (application as DecathlonConnectApplication).appComponent().inject(this)

        // Injection must run first because mPresenter is lateinit, and reading it before injection
        // throws.
        mPresenter.attachView(this)

        binding.addDeviceButton.setOnClickListener {
            tracker.logEvent("onboarding_add_device")

            // The analytics event is logged before the presenter reacts, so it is recorded even if
            // the presenter navigates away.
            mPresenter.onAddDeviceClicked()
        }
        binding.skipPairingButton.setOnClickListener {
            tracker.logEvent("onboarding_no_device")
            mPresenter.onNoDeviceClicked()
        }

        showDefaultFragment()
    }

    override fun hideSkipPairingButton() {
        binding.skipPairingButton.visibility = View.GONE
    }

    override fun hideStartPairingContainer() {
        binding.startPairingContainer.visibility = View.GONE
    }

    override fun showNoDeviceFragment() {
        showFragment(NoDeviceFragment.newInstance())
    }

    override fun openSelectProduct() {
        val intent = Intent(this, PairingSelectProductActivity::class.java)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // do nothing
    }

    private fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Replace removes whatever fragment the container holds, so the no-device fragment swaps
        // out the add-device one, and nothing is added to the back stack.
        fragmentTransaction.replace(R.id.onboarding_fragment_container, fragment)
        fragmentTransaction.commit()
    }

    private fun showDefaultFragment() {
        showFragment(AddDeviceFragment.newInstance())
    }

}
