/*
 * Startup screen that shows the app version, waits for device linking to finish, and then routes
 * the user by the view model's state. onCreate injects dependencies and subscribes to the linking
 * Completable. Only once that completes does the activity start observing ViewState, so no
 * navigation happens before then. Terminal states start the next screen and finish this one. The
 * CGU and HEIGHT setup steps instead go through an activity-result launcher whose callback tells
 * the view model to re-evaluate. Pause and resume are forwarded to the view model.
 */
package com.torrodex.decathlonconnect.screens.splashscreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity
import com.torrodex.decathlonconnect.screens.generic.setup.AccountSetupActivity
import com.torrodex.decathlonconnect.screens.generic.setup.BaseSetupActivity
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity
import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenViewModel.ViewState
import com.torrodex.login.ui.SDKCompleteProfileActivity
import javax.inject.Inject
import androidx.activity.result.ActivityResultLauncher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import unnamed.DeviceLinkingManager
import unnamed.IntentResultContract
import io.reactivex.schedulers.Schedulers
import unnamed.SplashscreenActivityBinding

@Suppress("LateinitUsage")
class SplashscreenActivity : AppCompatActivity() {
    companion object {
        private val TAG = SplashscreenActivity::class.java.simpleName
    }

    // Injected variables
    @Inject
    lateinit var viewModel: SplashscreenViewModel

    @Inject
    lateinit var deviceLinkingManager: DeviceLinkingManager

    /**
     * Created on first access from onCreate; NONE synchronization is enough because the activity
     * only touches it on the main thread.
     */
    private val binding: SplashscreenActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        SplashscreenActivityBinding.inflate(layoutInflater)
    }
    /**
     * Registered while the activity is being constructed, since registerForActivityResult has to
     * be called before the activity reaches STARTED; the callback reads viewModel, which onCreate
     * has injected by the time any result arrives.
     */
    private val accountSetupLauncher: ActivityResultLauncher<Intent> = createAccountSetupLauncher()

    /**
     * Holds the linking subscription made in onCreate and disposed in onDestroy.
     */
    private lateinit var serviceDisposable: Disposable

    // Notifies the view model whenever the account setup screen returns
    private fun createAccountSetupLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(IntentResultContract()) {
            viewModel.onAccountSetupResult()
        }
    }

    override fun onPause() {
        viewModel.onPaused()
        super.onPause()
    }

    override fun onResume() {
        viewModel.onResumed()
        super.onResume()
    }

    // Observe ViewModel changes implementation
    private fun observeViewState() {
        viewModel.observe(this) {
            Logger.debug(TAG, "viewModel changed state : $it")
            // HOME, PAIRING and LOGIN replace this screen; CGU and HEIGHT keep it alive so the
            // launcher result can reach the view model; IDENTITY starts the profile screen without
            // finishing and without waiting for a result.
            when (it) {
                ViewState.HOME -> openHomeScreen()
                ViewState.PAIRING -> openPairingScreen()
                ViewState.LOGIN -> openConnectionScreen()
                ViewState.CGU -> this.openCguScreen(viewModel.getCguStorageId())
                ViewState.HEIGHT -> this.openHeightScreen()
                ViewState.IDENTITY -> this.startProfileActivity()
                ViewState.CLOSE -> finish()
            }
        }
    }

    private fun updateVersionLabel() {
        if ("1.45.5".isNotEmpty()) {
            binding.splashscreenTextviewVersion.text =
                resources.getString(R.string.splashscreen_textview_version, "1.45.5")
            binding.splashscreenTextviewVersion.visibility = View.VISIBLE
        } else {
            binding.splashscreenTextviewVersion.visibility = View.GONE
        }
    }

    private fun openCguScreen(storageId: Int) {
        val intent = Intent(this, AccountSetupActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.CGU_STORAGE_ID", storageId)
        intent.putExtra("EXTRA_SCREEN", BaseSetupActivity.SCREEN.CGU)
        accountSetupLauncher.launch(intent)
    }

    private fun openHeightScreen() {
        val intent = Intent(this, AccountSetupActivity::class.java)
        intent.putExtra("EXTRA_SCREEN", BaseSetupActivity.SCREEN.HEIGHT)
        accountSetupLauncher.launch(intent)
    }

    private fun openHomeScreen() {
        val intent = Intent(this, HomeTabHolderActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun openPairingScreen() {
        val intent = Intent(this, PairingSelectProductActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun openConnectionScreen() {
        val intent = Intent(this, ConnectionActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun startProfileActivity() {
        startActivity(Intent(this, SDKCompleteProfileActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (application as DecathlonConnectApplication).getScreenInjector().let {
            it.inject(this)
            deviceLinkingManager = it.provideAudioManager()
        }
        updateVersionLabel()
        // observeViewState is chained with doOnComplete so view-state routing starts only after
        // linking completes; observeOn places that call on the main thread. An error is only
        // logged, and in that case the state is not observed.
        serviceDisposable = initMusicService()
            .doOnComplete(this::observeViewState)
            .subscribe({
                Logger.debug(TAG, "initMusicService :: service started")
            }, {
                Logger.logThrowable(TAG, "initMusicService :: error while starting service", it)
            })
    }

    override fun onDestroy() {
        serviceDisposable.dispose()
        super.onDestroy()
    }

    private fun initMusicService(): Completable {
        // observeDeviceLinking(true) runs on the io scheduler, with completion delivered on the
        // main thread for the UI work that follows.
        return deviceLinkingManager
            .observeDeviceLinking(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
