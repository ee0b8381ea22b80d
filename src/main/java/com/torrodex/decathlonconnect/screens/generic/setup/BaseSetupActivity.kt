/*
 * Hosts a multi-step setup flow in which each step is a fragment. The view model holds the ordered
 * screens and the current index. On resume the activity picks the starting screen from the
 * SCREEN_EXTRA extra, or the first screen, and every index change replaces the shown fragment.
 * Next asks the current fragment to apply its changes, then advances; on the last screen the
 * activity finishes with RESULT_OK and the fragment's extras. Back discards the fragment's changes
 * before stepping back, and an empty flow finishes with RESULT_CANCELED.
 */
package com.torrodex.decathlonconnect.screens.generic.setup

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.log.Logger
import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import unnamed.ActivitySetupBinding
import unnamed.BaseActivity
import unnamed.BaseSetupFragment

abstract class BaseSetupActivity : BaseActivity() {
    abstract val viewModel: BaseSetupViewModel
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySetupBinding.inflate(layoutInflater) }
    private val disposables = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Index the flow started at; the back button is shown only on steps beyond it.
     */
    var currentStep = 0
    /**
     * Keeps a later onResume from resetting the flow to the starting screen.
     */
    private var screenInitialized = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already true while the base class's onCreate runs.
        isSetupActivity = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * System back does nothing on the first screen, because super is never called there.
     */
    override fun onBackPressed() {
        if (viewModel.getCurrentIndex() > 0) {
            goBack()
        }
    }

    override fun onResume() {
        super.onResume()
        if(viewModel.screens.isEmpty()){
            Logger.info("SetupActivity", "onResume() : Activity have an empty flow")
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        // For example, with no extra in the intent, the flow [HEIGHT, WEIGHT] starts at HEIGHT.
        val targetScreen = (intent.getSerializableExtra(SCREEN_EXTRA) as SCREEN?) ?: viewModel.getScreenAt(0)

        // Requesting a screen that is not part of this flow throws instead of showing it.
        if (targetScreen == null || !viewModel.screens.contains(targetScreen)) {
            throw IllegalArgumentException("Invalid screen requested")
        }

        if (!screenInitialized) {
            viewModel.setScreen(targetScreen)

            currentStep = viewModel.getCurrentIndex()
            screenInitialized = true
        }

        binding.nextButton.setOnClickListener { onNextButtonClicked() }
        binding.backButton.setOnClickListener { goBack() }
        viewModel.observeIndex(this) {
            Logger.info("SetupActivity", "Step changed to : $it")
            selectScreen(it)
        }
    }

    private fun onNextButtonClicked() {
        // selectScreen tags each fragment with its screen name, so this finds the shown step; the
        // cast fails if no fragment is found.
        val fragment = supportFragmentManager.findFragmentByTag(viewModel.currentScreen?.name)
        val screen = fragment as BaseSetupFragment
        // Drops any earlier apply or discard subscription so only this one is tracked.
        disposables.clear()
        binding.progressBar.visibility = View.VISIBLE
        screen.applyChanges().subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onComplete() {
                // Posted to the main looper because applyChanges may complete on another thread.
                postHideProgressBar()
                viewModel.createNextStep().doOnComplete {
                    // isLastScreen is checked only after createNextStep completes.
                    if (viewModel.isLastScreen) {
                        val intent = Intent()
                        val extras = screen.resultExtras()
                        if (extras != null) {
                            intent.putExtras(extras)
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }.subscribe()
            }

            override fun onError(e: Throwable) {
                postHideProgressBar()
                Logger.logThrowable("SetupActivity", "onNextButtonClicked() error :", e)
            }
        })
    }

    private fun goBack() {
        val currentFragment = supportFragmentManager.findFragmentByTag(viewModel.currentScreen?.name) as BaseSetupFragment
        disposables.clear()
        // The view model steps back only once discardChanges completes.
        disposables.add(currentFragment.discardChanges().subscribe { viewModel.goBack() })
    }

    private fun selectScreen(step: Int) {
        // For example, with currentStep 1, step 2 shows the back button and step 1 hides it; it is
        // also hidden when the previous screen is CGU.
        binding.backButton.visibility = if (step > currentStep && viewModel.previousScreen != SCREEN.CGU) View.VISIBLE else View.GONE
        val screen = viewModel.getScreenAt(step)
        if (screen != null) {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = SetupScreenFactory.factory.create(screen)
            // Each step fragment receives the activity's intent extras as its arguments.
            fragment.arguments = intent.extras
            try {
                transaction.replace(R.id.fragment_setup_holder, fragment, screen.name)
                transaction.commit()
            } catch (exception: Exception) {
                Logger.logThrowable("SetupActivity", "selectScreen() transaction failed", exception)
            }
        }
    }

    /**
     * Posts the progress bar hiding to UI Thread.
     */
    private fun postHideProgressBar() {
        handler.post {
            binding.progressBar.visibility = View.GONE
        }
    }

    companion object {
        const val SCREEN_EXTRA = "EXTRA_SCREEN"
    }

    enum class SCREEN {
        CGU,
        HEIGHT,
        WEIGHT,
        SCALE_PROFILE
    }


}
